/*
 * Shows the about screen. It titles the page with the app name, wires the back button to finish,
 * and colours the start of the about text. init does all of this right after setContentView.
 */
package com.activity.center;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privario.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

import tools.Utils;

public class IntroduceActivity extends BaseActivity implements View.OnClickListener{
    private TextView title ;
    private Context context;
    private Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // This layout must contain the title, back and about_tv ids that init looks up.
        setContentView(R.layout.activity_main);
        init();
    }

    private void init() {
        title = (TextView) this.findViewById(R.id.title);
        back = (Button) this.findViewById(R.id.back);
        title.setText("关于"+ Utils.getAppName(context));
        back.setOnClickListener(this);
        setAboutTvColor();
        setAboutTvColor1();
        setAboutTvColor2();
    }


    /**
     * Copies about_tv's text into a span builder and colours characters 0 to 2 (the end index 3 is
     * exclusive) with about_color. For text "About us", "Abo" is coloured. Text shorter than three
     * characters makes setSpan throw.
     */
    private void setAboutTvColor() {
        TextView about_tv = (TextView) findViewById(R.id.about_tv);
        SpannableStringBuilder style = new SpannableStringBuilder(about_tv.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.about_color));
        style.setSpan(colorSpan, 0, 3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        about_tv.setText(style);
    }

    private void setAboutTvColor1() {
    }

    private void setAboutTvColor2() {
    }

    @Override
    public void onClick(View v) {
        // Back is the only view wired to this listener, so it is the only id handled.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
