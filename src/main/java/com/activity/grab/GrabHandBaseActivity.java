/*
 * Base for screens where a code is typed by hand. It shows a title and hint supplied by the
 * subclass. On submit it reads the field, rejects empty input by toasting the hint, and otherwise
 * passes the text to submitHandCode. The layout and click routing are shared, and subclasses only
 * fill in the three abstract methods.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

import tools.Utils;

/**
 * 手动输码的基类
 */

public abstract class GrabHandBaseActivity extends BaseActivity {
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_get;
    }

    @Override
    protected void initView() {
        mTitle.setText(getHandTitle());
        mEditContent.setHint(getEditHide());
    }

    @OnClick({R.id.btn_submit, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // When Utils.isNulls flags the text, the hint string doubles as the error toast
                // and nothing is sent.
                String codeStr = Utils.editTextToString(mEditContent);
                if (Utils.isNulls(codeStr)) {
                    Utils.MyToast(getEditHide());
                    return;
                }
                submitHandCode(codeStr);
                break;

            case R.id.back:
                finish();
                break;
            default:
        }
    }

    protected abstract String getHandTitle();

    /**
     * The return value serves both as the input hint and as the empty-input message.
     */
    protected abstract String getEditHide();

    /**
     * Called only after Utils.isNulls accepted the text, with the typed string.
     */
    protected abstract void submitHandCode(String handCode);
}
