/*
 * Collects feedback: the user picks a type from OpinionDialog, writes content and an optional
 * phone number, and submit sends them in a GET request. The dialog writes its choice into mTvType,
 * and submit reads that label back as the type, so the label's current text is what gets sent. A
 * reply with Status 0 shows a thank-you dialog whose button closes the screen; any other outcome
 * only shows a toast and keeps the input.
 */
package com.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.dialog.OpinionDialog;
import com.base.BaseActivity;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.common.CommonModel;

import tools.KeyBoardUtils;
import tools.Utils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

public class OpinionActivity extends BaseActivity {

    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.lyt_type)
    LinearLayout mLytType;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.edit_tel)
    EditText mEditTel;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initView() {
        mTitle.setText("意见反馈");
    }

    @OnClick({R.id.back,R.id.btn_submit,R.id.lyt_type})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_submit:
                // The keyboard is closed first, on both the empty-content path and the sending
                // path.
                KeyBoardUtils keyBoardUtils = new KeyBoardUtils(this);
                keyBoardUtils.closeInputKeyBoard();
                String typeStr = mTvType.getText().toString();
                String contentStr = Utils.editTextToString(mEditContent);
                String telStr = Utils.editTextToString(mEditTel);
                // Only content is checked. When Utils.isNulls reports it empty, a toast is shown
                // and nothing is sent, while an empty phone number is still submitted.
                if(Utils.isNulls(contentStr)){
                    toast("请输入您的反馈内容~");
                    break;
                }
                // Typed values are encoded so they reach the server as typed. For example,
                // Type=X&Content=hello&Phone= is sent when no phone is given.
                String url = "/AddFeedback" + "?" +
                        "Type=" + typeStr + "&" +
                        "Content=" + MyHttp.encode(contentStr) + "&" +
                        "Phone=" + MyHttp.encode(telStr);
                new MyHttp(url, true, this)
                        .doGet(new MyRequest<String>() {
                            @Override
                            public void mSuccess(String mResult) {
                                CommonModel commonModel = new JSONUtil<CommonModel>().
                                        JsonStrToObject(mResult, CommonModel.class);
                                // A reply that JSONUtil cannot turn into a CommonModel is handled
                                // like a failed request.
                                if (commonModel == null) {
                                    toast("网络不给力呀~");
                                } else if (commonModel.getStatus() == 0) {
                                    // The screen closes only after the user presses the dialog's
                                    // single button, not when the reply arrives.
                                    new DialogUtils(OpinionActivity.this).
                                            showOneBtn("感谢您的反馈，祝您购物愉快！", new CustomDialog.OnOneBtnOnClick() {
                                                @Override
                                                public void yes() {
                                                    finish();
                                                }
                                            });
                                } else {
                                    toast("网络不给力呀~");
                                }
                            }

                            @Override
                            public void mFailure(Exception e, String msg) {
                                toast("网络不给力呀~");
                            }
                        });
                break;
            case R.id.back:
                finish();
                break;
            case R.id.lyt_type:
                KeyBoardUtils keyBoardUtils1 = new KeyBoardUtils(this);
                keyBoardUtils1.closeInputKeyBoard();
                // The chooser reports the selected text through IOpinionText, and that text
                // replaces the type label's text.
                OpinionDialog opinionDialog = new OpinionDialog(this, new OpinionDialog.IOpinionText() {
                    @Override
                    public void text(String text) {
                        mTvType.setText(text);
                    }
                });
                opinionDialog.show();
                break;
        }
    }

}
