/*
 * Wraps a click listener so that clicks arriving too soon after the last accepted one are dropped.
 * Only the remaining clicks reach the subclass's onFastClick.
 */
package tools.onclick;

import android.view.View;

/**
 * 针对快速点击的类
 */

public abstract class OnClickFastListener implements View.OnClickListener{

    /**
     * This field is static, so the last accepted click time is shared by every instance. A click
     * on one view can suppress a click on another view within the delay.
     */
    private static long lastClickTime;

    private long DELAY_TIME = 300;


    private boolean isFastDoubleClick(){
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example with the default 300 ms: a click accepted at 1000 and a click at 1200 give 200,
        // so the second click is dropped and the time is not updated. The next accepted click must
        // come at 1300 or later. A difference of 0 or less counts as not fast.
        if ( 0 < timeD && timeD < DELAY_TIME) {
            return true;
        }else{
            lastClickTime = time;
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (!isFastDoubleClick()) {
            onFastClick(v);
        }
    }

    /**
     * 抽象onFastClick方法
     * @param view
     */
    public abstract void onFastClick(View view);

    /**
     * 设置判定为快速点击的间隔时间
     * @param delay_time 间隔时间（毫秒）
     * @return 当前监听器
     */
    public OnClickFastListener setLastClickTime(long delay_time){
        DELAY_TIME = delay_time;
        return this;
    }

}
