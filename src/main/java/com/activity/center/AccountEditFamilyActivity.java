/*
 * Shows a list of family-member options and sends the chosen one to the server. initView sets the
 * click handler and asks the presenter for the options. getSuccess stores the returned UserSexItem
 * and shows the text list the presenter built. Tapping row i sends entry i's record number and the
 * logged-in Member to the presenter. updateSuccess then closes the screen.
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
import com.activity.center.presenter.AccountEditFamilyPresenter;
import com.activity.center.view.AccountEditFamilyView;
import com.base.mvp.MvpActivity;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.UserSexItem;
import com.model.user.Member;

import java.util.List;

/**
 * 修改家庭成员
 */
public class AccountEditFamilyActivity extends MvpActivity<AccountEditFamilyPresenter> implements AccountEditFamilyView {

    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.listview)
    ListView mListView;

    /**
     * Holds the reply from getSuccess. Item clicks index its data list by row position, so the
     * rows must come in the same order as the entries.
     */
    private UserSexItem mUserSexItem;

    @Override
    protected int getLayoutId() {
        // Uses the same list layout as the sex, education and occupation screens. The bound ids
        // back, title and listview must exist in it.
        return R.layout.activity_order_select_time;
    }

    @Override
    protected void initView() {
        mTitle.setText("家庭成员");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The Member is read again on every tap. If none is stored, the screen closes
                // without sending anything.
                Member member = LoginHelper.getMember(mContext);
                if (member == null) {
                    finish();
                } else {
                    mPresenter.updateUserFamily(mUserSexItem.getDataList().get(i).getRecordNum(),
                            member);
                }
            }
        });
        mPresenter.getUserFamily();
    }

    @Override
    public void getSuccess(UserSexItem userSexItem, List<String> mList) {
        mUserSexItem = userSexItem;
        AccountEditSexAdapter adapter = new AccountEditSexAdapter(mContext, mList);
        mListView.setAdapter(adapter);
    }

    @Override
    public void updateSuccess() {

        finish();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
