/*
 * A base screen for reporting a problem with the grab order named by the "GrabNumber" extra.
 * Subclasses supply the title and two endpoint names. initView posts to getErrorInfoMethods and
 * loads the returned reason labels into the spinner, and choosing an item sets PickupErrorCode
 * from the matching record. Submit requires a remark and a chosen code, then sends a GET to
 * getMethods with order number, user id, code and encoded remark, and closes on status 0.
 */
package com.activity.grab;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;

import tools.Utils;

public abstract class GrabWaitErrorBaseActivity extends BaseActivity {
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.spinner1)
    Spinner mSpinner1;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Read once in initView. When the extra is missing the screen closes without loading anything.
     */
    private String GrabNumber;
    /**
     * -1 means no reason has been resolved yet. Otherwise it holds getRecordNum of the selected
     * record.
     */
    private int PickupErrorCode = -1;
    /**
     * Kept after the load so the spinner listener can map a chosen label back to its record
     * number.
     */
    private UserSexItem commonModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_get_error;
    }

    protected abstract String getErrorTitle();

    protected abstract String getErrorInfoMethods();
    protected abstract String getMethods();

    @Override
    protected void initView() {
        GrabNumber = getIntent().getStringExtra("GrabNumber");
        if (Utils.isNulls(GrabNumber)) {
            toast("参数异常");
            finish();
        } else {
            mTitle.setText(getErrorTitle());
            getException();
        }
    }

    private void getException() {
        String url = "/" + getErrorInfoMethods();
        MyParams params = new MyParams();
        new MyHttp(url, true, this, params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                commonModel = new JSONUtil<UserSexItem>().JsonStrToObject(mResult, UserSexItem.class);
                if (commonModel == null || commonModel.getStatus() != 0) {
                    toast("网络不给力呀~");
                } else {
                    // Labels are copied in list order, so spinner position i matches record i of
                    // the data list.
                    String[] arr = new String[commonModel.getDataList().size()];
                    for (int i = 0; i < commonModel.getDataList().size(); i++) {
                        arr[i] = commonModel.getDataList().get(i).getRecordText();
                    }
                    setSpinner1(arr);
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });

    }

    private void setSpinner1(final String[] strings) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.view_spinner, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner1.setAdapter(adapter);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Records are matched by label text and the first match wins, so when two records
                // share a label the earlier one's number is used.
                for (int i = 0; i < strings.length; i++) {
                    String str = commonModel.getDataList().get(i).getRecordText();
                    if (str.equals(strings[pos])) {
                        PickupErrorCode = commonModel.getDataList().get(i).getRecordNum();
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @OnClick({R.id.btn_submit, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitException();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void submitException() {
        String contentStr = Utils.editTextToString(mEditContent);
        if (Utils.isNulls(contentStr)) {
            toast("请输入备注详情说明");
            return;
        }
        // With no reason resolved, the list is requested again and the user is asked to pick one.
        if (PickupErrorCode == -1) {
            getException();
            toast("请先选择异常原因");
            return;
        }
        // Only the remark passes through MyHttp.encode; the order number, user id and code are
        // inserted into the query string as they are.
        String url = "/" + getMethods() + "?GrabNumber=" + GrabNumber + "&UserId=" + LoginHelper.getUId(this) + "&PickupErrorCode=" + PickupErrorCode + "&PickupErrorDetail=" + MyHttp.encode(contentStr);
        new MyHttp(url, true, this).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                if (commonModel == null) {
                    toast("网络不给力呀~");
                } else {
                    toast(commonModel.Message);
                    // The server's message is shown first. On status 0 a confirmation follows and
                    // the screen closes.
                    if (commonModel.Status == 0) {
                        toast("异常信息已经上传");
                        finish();
                    }
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });
    }
}
