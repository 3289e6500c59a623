/*
 * Changes the user's password in three chained steps. editPwd checks the three input fields
 * locally. checkOldPwd takes the stored member's id from the local database and fetches that
 * member from the server to compare the old password. updateMemberInfo then posts the new password
 * to the edit endpoint. Each step calls the next only on success, and otherwise shows a toast and
 * stops. The screen closes itself once the server reports State 0.
 */
package com.activity.center;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privario.BaseActivity;
import com.db.DBUtil;
import com.http.JSONUtil;
import com.http.NetworkManager;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.model.a1.Member;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tools.MyHttp;
import tools.MyRequest;
import tools.Utils;

public class AccountEditPsdActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set in onCreate before init. It is used by the database and HTTP helpers, including inside
     * the asynchronous callbacks.
     */
    private Context mContext;
    private EditText passwordInputTxt,passwordNewInputTxt,passwordNewReInputTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_myaccount_psd_edit);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("密码修改");
        Button back = (Button) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        passwordInputTxt = (EditText) findViewById(R.id.password_input_txt);
        passwordNewInputTxt = (EditText) findViewById(R.id.password_new_input_txt);
        passwordNewReInputTxt = (EditText) findViewById(R.id.password_new_re_input_txt);
        Button edit_txt = (Button) findViewById(R.id.edit_txt);
        edit_txt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_txt:
                editPwd();
                break;
            case R.id.back:
                // Besides finishing, this hides the soft keyboard so it does not stay open over
                // the previous screen.
                finish();  Utils.closeInputKeyBoard(this);
                break;
        }
    }

    /**
     * Runs only local checks before any network call. For example, old "a", new "b" and repeat "c"
     * stop at the mismatch toast and send nothing.
     */
    private void editPwd(){
        String oldPwd = Utils.editTexttoString(passwordInputTxt);
        final String newPwd = Utils.editTexttoString(passwordNewInputTxt);
        String reNewPwd = Utils.editTexttoString(passwordNewReInputTxt);
        // An empty repeat field needs no separate check: with newPwd non-empty, "" fails the
        // equals test below.
        if("".equals(oldPwd)||"".equals(newPwd)){
            Utils.MyToast("请填写完整");return;
        }
        if(!newPwd.equals(reNewPwd)){
            Utils.MyToast("两次输入的密码不一致");return;
        }
        checkOldPwd(oldPwd,newPwd);
    }

    /**
     * A database error and a missing stored member (nobody logged in) both end with the same
     * failure toast and no request.
     */
    private void checkOldPwd(final String oldPwd,final String newPwd){
        Member memberDB = null;
        try {
            memberDB = DBUtil.findFirst(mContext,Member.class);
        } catch (DbException e1) { Utils.MyToast("修改失败!"); e1.printStackTrace(); return;}
        if (memberDB == null) { Utils.MyToast("修改失败!"); return; }

        // For user id 42 this builds the request path /member/Find?m=2&query=['id',42].
        String query = "['id',"+memberDB.getUserId()+"]";
        String url = NetworkManager.mUrlHead+"/member/Find?m=2&query="+query;
        MyHttp myHttp = new MyHttp(url,true,mContext);
        myHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(ResponseInfo<String> responseInfo) {
                String t = responseInfo.result;
                Member memberL = (Member) new JSONUtil<Member>().JsonStrToObject(t, Member.class);
                // A null result means the response body could not be parsed into a Member.
                if (memberL == null) {
                    Utils.MyToast("获取信息失败！");
                } else {
                    // The old password is compared against the value the server returned. The new
                    // Member carries only the password, which is the one field updateMemberInfo
                    // reads from it.
                    if(memberL.getUserPassword().equals(oldPwd)){
                        Member member = new Member();
                        member.setUserPassword(newPwd);
                        updateMemberInfo(member);
                    }else{
                        Utils.MyToast("旧密码错误，请重新输入！");
                    }

                }
            }
            @Override
            public void mFailure(HttpException e, String msg) {
                Utils.MyToast(NetworkManager.NET_ERROR);
            }
        });

    }

    /**
     * Wraps one UpdateState in a list, serialises it with JSONUtil and posts it as the query body
     * parameter with m=4. For user 42 the update carries fieldKey 42 and column ["password",
     * newPassword], where the column list holds a field name followed by its value.
     */
    private void updateMemberInfo(Member memberUp) {
        List<UpdateState> updateStates = new ArrayList<UpdateState>();
        UpdateState updateState = new UpdateState();
        try {
            // The member id is read from the local database again here rather than being passed
            // along from checkOldPwd.
            updateState.fieldKey = DBUtil.findFirst(mContext,Member.class).getUserId();
        } catch (DbException e) {Utils.MyToast("不能修改");e.printStackTrace();}
        updateState.column.add("password");
        updateState.column.add(memberUp.getUserPassword() + "");
        updateStates.add(updateState);
        String query = (String) new JSONUtil<>().CollectionToJsonStr(updateStates);

        RequestParams params = new RequestParams();
        params.addBodyParameter("m", "4");
        params.addBodyParameter("query", query);
        String url = NetworkManager.mUrlHead + "/member/Edit";
        MyHttp myHttp = new MyHttp(url, true, mContext,params);
        myHttp.doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(ResponseInfo<String> arg0) {
                State state = (State) new JSONUtil<State>().JsonStrToObject(arg0.result, State.class);
                // Only a parsed State equal to 0 counts as success and closes the screen. A null
                // parse or any other value shows the retry toast and leaves the inputs in place.
                if(state != null && state.State == 0){ Utils.MyToast("修改成功");finish();}
                else Utils.MyToast("修改失败，请重试");		}
            @Override
            public void mFailure(HttpException arg0, String arg1) {
                Utils.MyToast(NetworkManager.NET_ERROR);
            }
        });
    }

    /**
     * Update payload: fieldKey names the member to edit, and column lists a field name followed by
     * its new value.
     */
    class UpdateState implements Serializable {
        public int fieldKey;
        ArrayList<String> column = new ArrayList<String>();
    }
    /**
     * Parsed from the edit response, where State 0 means success. The info field is not read in
     * this class.
     */
    class State implements Serializable{
        public int State;
        public String info;
    }
}
