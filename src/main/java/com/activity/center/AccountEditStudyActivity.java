/*
 * Lets the user pick an education level from a list the server supplies. initView sets the row
 * click handler and requests the options. getUserEducationSuccess stores the reply and shows each
 * entry's record text only when the reply is non-null, has status 0 and has entries. Tapping row i
 * sends the member's account and entry i's record number to the presenter.
 * updateUserEducationSuccess closes the screen on status 0 and shows a toast otherwise.
 */
package com.activity.center;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.adapter.AccountEditSexAdapter;
import com.activity.center.presenter.AccountEditStudyPresenter;
import com.activity.center.view.AccountEditStudyView;
import com.base.mvp.MvpActivity;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;

/**
 * 修改学历
 */
public class AccountEditStudyActivity extends MvpActivity<AccountEditStudyPresenter> implements AccountEditStudyView {
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.listview)
    ListView mListView;

    private UserSexItem mUserSexItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_select_time;
    }

    @Override
    protected void initView() {
        mTitle.setText("修改学历");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The Member is read again on each tap. If none is stored, the screen closes
                // before the stored item is indexed.
                Member member = LoginHelper.getMember(mContext);
                if (member == null) {
                    finish();
                } else {
                    mPresenter.updateUserEducation(member.getUserAccount(),
                            mUserSexItem.getDataList().get(i).getRecordNum());
                }
            }
        });
        mPresenter.getUserEducationItem();

    }

    @Override
    public void getUserEducationSuccess(UserSexItem model) {
        mUserSexItem = model;
        // If any of these checks fails, the list gets no adapter and shows no rows. A rejected
        // reply therefore leaves nothing to tap.
        if (mUserSexItem != null && mUserSexItem.getStatus() == 0 && mUserSexItem.getDataList().size() != 0) {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < mUserSexItem.getDataList().size(); i++) {
                mList.add(mUserSexItem.getDataList().get(i).getRecordText());
            }
            AccountEditSexAdapter adapter = new AccountEditSexAdapter(mContext, mList);
            mListView.setAdapter(adapter);
        }
    }

    @Override
    public void updateUserEducationSuccess(CommonModel commonModel) {
        // Both failure cases show the same text and keep the screen open. The null case uses
        // Utils.MyToast, and the status case uses the base class toast.
        if (commonModel == null) {
            Utils.MyToast("网络不给力呀~");
        } else {
            if (commonModel.getStatus() == 0) {
                finish();
            } else {
                toast("网络不给力呀~");
            }
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
