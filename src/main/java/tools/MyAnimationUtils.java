/*
 * Builds ready-to-use view animations. Two are created in code with fixed durations, and two are
 * loaded from anim resources through the given context. Each call returns a new Animation
 * instance, so callers can start them on different views independently.
 */
package tools;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.solrirel.qianjidaojia.a1.R;

/**
 * 自定义动画工具类
 */

public class MyAnimationUtils {

    /**
     * 按比例从0.7变化到1
     * @return ScaleAnimation
     */
    public static ScaleAnimation getAnimByScale(){
        // Scales from 70% to full size. Type 1 is Animation.RELATIVE_TO_SELF, so the pivot sits at
        // 70% of the view's own width and height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.7F,1.0F,0.7F,1.0F,1,
                0.7F,1,0.7F);
        scaleAnimation.setDuration(400);
        return scaleAnimation;
    }

    /**
     * 透明度渐显动画
     * @return Animation
     */
    public static AlphaAnimation getAnimByAlpha(){
        // Fades from fully transparent (0) to opaque (1) over 500 ms.
        AlphaAnimation animation = new AlphaAnimation(0,1);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 加载 view_push_up_in 动画
     * @param activity context
     * @return Animation
     */
    public static Animation getPushUpInAnimation(Context activity){
        return AnimationUtils.loadAnimation(activity, R.anim.view_push_up_in);
    }

    /**
     * 加载 view_push_up_out 动画
     * @param activity context
     * @return Animation
     */
    public static Animation getPushUpOutAnimation(Context activity){
        return AnimationUtils.loadAnimation(activity, R.anim.view_push_up_out);
    }
}
