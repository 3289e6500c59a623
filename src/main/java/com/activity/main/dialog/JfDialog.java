/*
 * A dialog using the translucent untitled dialog style, whose content is the dialog_jf layout set
 * when the dialog is created.
 */
package com.activity.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.solrirel.qianjidaojia.a1.R;

public class JfDialog extends Dialog {

    public JfDialog(Activity context) {
        super(context, R.style.Dialog_Translucent_NoTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jf);
    }
}
