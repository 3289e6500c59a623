/*
 * Lets the user pick an occupation from a list the server supplies. initView sets the row click
 * handler and requests the options. setUserOccupationtem stores the reply and fills the list with
 * each entry's record text only when the reply is non-null, has status 0 and has at least one
 * entry. Tapping row i passes entry i's record number to setData, which sends it with the member's
 * account to the presenter. UpdateUserOccupationSuccess closes the screen on status 0 and shows a
 * toast otherwise.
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
import com.activity.center.presenter.AccountEditWorkPresenter;
import com.activity.center.view.AccountEditWorkView;
import com.base.mvp.MvpActivity;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改职业
 */
public class AccountEditWorkActivity extends MvpActivity<AccountEditWorkPresenter> implements AccountEditWorkView {
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.listview)
    ListView mListView;

    /**
     * Holds the latest option reply. Row position i reads entry i of its data list, so rows and
     * entries must keep the same order.
     */
    private UserSexItem mUserSexItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_select_time;
    }

    @Override
    protected void initView() {
        mTitle.setText("修改职业");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setData(mUserSexItem.getDataList().get(i).getRecordNum());
            }
        });
        mPresenter.getUserOccupationtem();
    }

    /**
     * If no logged-in Member is stored, nothing is sent and the screen closes.
     */
    private void setData(int UserOccupation) {
        Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            finish();
        } else {
            mPresenter.UpdateUserOccupation(member.getUserAccount(), UserOccupation);
        }
    }


    @Override
    public void setUserOccupationtem(UserSexItem userSexItem) {
        mUserSexItem = userSexItem;
        // When the reply is null, has a non-zero status or is empty, no adapter is set. The list
        // then shows no rows, and no click can index the stored item.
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
    public void UpdateUserOccupationSuccess(CommonModel commonModel) {
        // A null reply and a non-zero status both show the same network toast and leave the screen
        // open, so the user can try another choice.
        if (commonModel == null) {
            toast("网络不给力呀~");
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
