/*
 * Shows a countdown as six single-digit text views, two each for hours, minutes and seconds,
 * filled from a layout resource when the view is inflated from XML. Once setTimer starts the
 * timer, every tick asks Utils.getNowToEndTime for a comma-separated hours,minutes,seconds string
 * and splits each part into a tens digit and a ones digit; stopTimer cancels the timer.
 */
package view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;

import tools.Utils;

/**
 * 时间差: 小时:分:秒
 */
public class AdCountdown extends LinearLayout{
    private TextView mTvH;
    private TextView mTvH1;
    private TextView mTvM;
    private TextView mTvM1;
    private TextView mTvS;
    private TextView mTvS1;

    public AdCountdown(Context context) {
        super(context);
        // Creating the view from code always fails here, so only the XML inflation path reaches
        // init.
        throw new RuntimeException("please use this in layout.xml");
    }

    public AdCountdown(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public AdCountdown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ui_ms_time, this);//绑定layout里面的LinearLayout
        mTvH = (TextView) findViewById(R.id.tv_h);
        mTvH1 = (TextView) findViewById(R.id.tv_h_1);
        mTvM = (TextView) findViewById(R.id.tv_m);
        mTvM1 = (TextView) findViewById(R.id.tv_m_1);
        mTvS = (TextView) findViewById(R.id.tv_s);
        mTvS1 = (TextView) findViewById(R.id.tv_s_1);
    }
    /**
     * Integer.MAX_VALUE milliseconds with a 1000 ms interval gives a refresh every second that can
     * run for about 24.8 days; onFinish does nothing.
     */
    private CountDownTimer cTimer = new CountDownTimer(Integer.MAX_VALUE, 1000){
        @Override
        public void onTick(long millisUntilFinished) {
            String[] times = Utils.getNowToEndTime().split(",");
            String h=times[0];
            String m=times[1];
            String s=times[2];
            // A one-character part is padded, so "7" shows as 0 and 7; a two-character part such
            // as "45" is split into 4 and 5.
            if (h.length()==1){
                mTvH.setText("0");
                mTvH1.setText(h);
            }else {
                mTvH.setText(h.substring(0,1));
                mTvH1.setText(h.substring(1,2));
            }
            if (m.length()==1){
                mTvM.setText("0");
                mTvM1.setText(m);
            }else {
                mTvM.setText(m.substring(0,1));
                mTvM1.setText(m.substring(1,2));
            }
            if (s.length()==1){
                mTvS.setText("0");
                mTvS1.setText(s);
            }else {
                mTvS.setText(s.substring(0,1));
                mTvS1.setText(s.substring(1,2));
            }
        }
        @Override
        public void onFinish() {
        }
    };
    //开启时间
    public void setTimer(){
        if(cTimer!=null){
            // Cancelling first makes every call restart the countdown from its full length.
            cTimer.cancel();
            cTimer.start();
        }
    }
    //暂停时间
    public void stopTimer(){
        if(cTimer!=null){
            cTimer.cancel();
        }
    }
}
