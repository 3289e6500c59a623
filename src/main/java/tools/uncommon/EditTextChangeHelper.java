/*
 * Enables a button only while every watched EditText holds at least one character, re-checking
 * after each text change. One flag per field records whether it is filled. Each flag is indexed by
 * the field's position in the constructor arguments.
 */
package tools.uncommon;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * isButtonEnabled检查每个是否填写满了，填写满了Button可点击
 */
public class EditTextChangeHelper {

    private boolean[] mList;

    private Button mButton;

    /**
     * 自动将传递进来的EditText用addTextChangedListener监听
     */
    public EditTextChangeHelper(Button button, EditText... editTexts) {
        this.mButton = button;
        mList = new boolean[editTexts.length];
        for (int i = 0; i < editTexts.length; i++) {
            // A final copy of the index lets each listener write only its own slot in mList.
            final int j = i;
            editTexts[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 字符串的长度不等于0就表示已填写
                    mList[j] = s.toString().length() != 0;
                    // The button state is set only from here, so it stays as it was until the
                    // first edit in any field.
                    isButtonEnabled();
                }
            });
        }
    }

    private void isButtonEnabled() {
        // Disables the button on the first unfilled field found, and enables it only if no field
        // is empty.
        for (boolean b : mList) {
            if (b == false) {
                mButton.setEnabled(false);
                return;
            }
        }
        mButton.setEnabled(true);
    }



}
