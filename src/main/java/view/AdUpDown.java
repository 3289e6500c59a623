/*
 * Cycles through a list of notices one at a time, sliding the shown item up and out while the next
 * one slides in from below, and opens a screen for a notice when it is tapped. initView must be
 * called with the data: it resets the view, shows the first notice and starts a 4000 ms timer.
 * Each tick calls showNext, which picks the next index (wrapping to 0) and hands the new and
 * current views to animation. The slide distance is the view's own height, read in onLayout.
 */
package view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.activity.main.helper.StartHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.ad.NoticeModel;

import java.util.List;

/**
 * 自定义轮播上下滚动
 * 需要调用initView且传入一个数据源
 */
public class AdUpDown extends FrameLayout{
    private static final int TIME = 4000;
    private Context mContext;
    /**
     * 记录当前的位置
     */
    private int mPosition;
    /**
     * 每个条目的高度
     */
    private int mHeight;
    /** 视图集合，最多放两个 */
    private SparseArray<View> viewArray = new SparseArray<View>();

    private List<NoticeModel> noticeModels;

    public AdUpDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public AdUpDown(Context context) {
        this(context,null);
    }

    /**
     * 设置数据
     */
    public void initView(List<NoticeModel> noticeModels) {
        this.noticeModels = noticeModels;
        // The overridden removeAllViews also resets the index to 0, empties the cache and stops
        // the timer, so a null or empty list leaves the view blank and idle.
        removeAllViews();
        if(noticeModels==null||noticeModels.size()==0){
        }else {
            View father = viewArray.get(0);//变化的view
            if(father==null){
                View upView = getUpView(mPosition);//取出下一个要显示的图片
                viewArray.put(0,upView);
            }
            addView(viewArray.get(0));
            // The first notice is now on screen, so the next tick should show index 1.
            mPosition++;
            setTimer();
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mPosition = 0;
        viewArray.clear();
        stopTimer();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mHeight = getMeasuredHeight();
    }

    /**
     * 展示下个条目
     */
    private void showNext() {
        //如果索引值越界，回到第一个条目
        if(mPosition > noticeModels.size()-1){
            // For a list of 3, indices 0, 1 and 2 are shown, and then mPosition 3 wraps back to 0.
            mPosition = 0;
        }
        View nextView = getUpView(mPosition);//取出下一个要显示的文本
        viewArray.put(0,nextView);//放入到缓存集合，位置为0
        //获得当前显示的View
        View currentView = getChildAt(0);
        // Child 0 is the item being shown, because the previous old view is removed when its 500
        // ms slide ends, well before the next 4000 ms tick.
        animation(nextView, currentView);
    }

    /**
     * 移动到下一个View　
     *
     * @param newView
     * 　　　　　将要出现的View
     * @param oldView
     * 　　　　　将要消失的View
     */
    private void animation(final View newView, final View oldView) {
        // 旧View移动动画
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(oldView, "translationY", new float[] { 0, -mHeight });
        outAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                removeView(oldView);//旧View移除
            }
            @Override
            public void onAnimationCancel(Animator animator) {
            }
        });
        outAnimator.setDuration(500);
        outAnimator.setRepeatCount(0);
        // 新View移动动画
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(newView, "translationY", new float[] { mHeight, 0 });
        inAnimator.setDuration(500);
        inAnimator.setRepeatCount(0);
        // 组合起来
        AnimatorSet set = new AnimatorSet();
        // Both slides run together for 500 ms: the old view moves from 0 to -mHeight and the new
        // one from mHeight to 0.
        set.playTogether(inAnimator, outAnimator);
        set.start();
        addView(newView);
        // Advancing here sets the index that the following tick will show.
        mPosition++;
    }

    /**
     * 获取View
     */
    private View getUpView(int position) {
        final NoticeModel noticeModel = noticeModels.get(position);
        // A fresh item view is inflated on each call, without a parent, and clicking it passes the
        // notice's title, value and type to StartHelper.jumpToActivity.
        View childView = LayoutInflater.from(mContext).inflate(R.layout.item_home_ad_updown, null);
        TextView tv= (TextView) childView.findViewById(R.id.txt);
        tv.setText(noticeModel.NoticeText);
        childView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String title= noticeModel.NoticeTitle;
                String value= noticeModel.NoticeValue;
                int type=noticeModel.NoticeType;
                StartHelper.jumpToActivity(title,value,type,mContext);
            }
        });
        return childView;
    }

    private CountDownTimer cTimer = new CountDownTimer(Integer.MAX_VALUE, 4000){
        @Override
        public void onTick(long millisUntilFinished) {
          // The list is checked on each tick because showNext indexes into it.
          if(noticeModels!=null&&noticeModels.size()!=0){
              showNext();
          }
        }
        @Override
        public void onFinish() {
        }
    };
    //开启时间
    public void setTimer(){
        if(cTimer!=null){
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
