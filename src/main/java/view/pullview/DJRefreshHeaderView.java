/*
 * Drives a pull-to-refresh header through the swipe layout's trigger callbacks. The callbacks
 * switch the status text between pull, release, refreshing and finished labels, and start or stop
 * the frame animation drawn as the refresh image's background. The labels and the trigger distance
 * are read from resources, and each move is also passed on to an optional listener.
 */
package view.pullview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.solrirel.qianjidaojia.a1.R;

public class DJRefreshHeaderView extends RelativeLayout implements
        SwipeTrigger, SwipeRefreshTrigger {

    private ImageView ivRefresh;//旋转图片
    private TextView tvRefreshInfo;//更新信息
    private AnimationDrawable mAnimDrawable;

    private int mTriggerOffset;
    private String refreshStr;
    private String refreshCompleteStr;
    private String refreshPutStr;
    private String refreshIng;

    private OnMoveBackI mOnMoveBackI;


    /**
     * Receives the same pull distance and flags that onMove gets, unchanged.
     */
    public interface OnMoveBackI {
        void onMove(int y, boolean isComplete, boolean automatic);
    }

    public void setOnMoveBackI(OnMoveBackI onMoveBackI) {
        mOnMoveBackI = onMoveBackI;
    }

    public DJRefreshHeaderView(Context context) {
        super(context);
    }

    public DJRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public DJRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Pull distance in pixels that onMove compares y against to pick the release or pull
        // label.
        mTriggerOffset =getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_jd);
        refreshStr = getResources().getString(R.string.pull_to_refresh);
        refreshCompleteStr = getResources().getString(R.string.refresh_succeed);
        refreshPutStr = getResources().getString(R.string.pull_to_refresh_put);
        refreshIng = getResources().getString(R.string.refreshing);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivRefresh = (ImageView) findViewById(R.id.ivRefresh);
        tvRefreshInfo = (TextView) findViewById(R.id.tv_refresh_info);
        // Needs the inflated children to carry these ids and ivRefresh to have an
        // AnimationDrawable background, or the cast and later animation calls fail.
        mAnimDrawable = (AnimationDrawable) ivRefresh.getBackground();
    }



    @Override
    public void onRefresh() {
        tvRefreshInfo.setText(refreshIng);
        // The check leaves an animation already started by onRelease running instead of restarting
        // it.
        if (!mAnimDrawable.isRunning()) {
            mAnimDrawable.start();
        }
    }

    @Override
    public void onPrepare() {
        tvRefreshInfo.setText(refreshStr);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // While the pull is not finishing, y above the offset shows the release label and y below
        // shows the pull label. At exactly the offset the text stays as it was: with an offset of
        // 80, y = 80 keeps the previous label.
        if (!isComplete) {
            if (y > mTriggerOffset) {
                tvRefreshInfo.setText(refreshPutStr);
            } else if (y < mTriggerOffset) {
                tvRefreshInfo.setText(refreshStr);
            }
        }

        // The listener is called on every move, completing ones included.
        if (mOnMoveBackI != null) {
            mOnMoveBackI.onMove(y, isComplete, automatic);
        }

    }



    @Override
    public void onRelease() {
        if (!mAnimDrawable.isRunning()) {
            mAnimDrawable.start();
        }
    }



    @Override
    public void onComplete() {
        tvRefreshInfo.setText(refreshCompleteStr);
        // Stopping leaves the current frame visible, so frame 0 is selected to show the first
        // image again for the next pull.
        mAnimDrawable.stop();
        mAnimDrawable.selectDrawable(0);
    }


    @Override
    public void onReset() {
        mAnimDrawable.stop();
    }




}
