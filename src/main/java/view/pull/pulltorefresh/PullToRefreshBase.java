package view.pull.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solrirel.qianjidaojia.a1.R;

/**
 * A vertical container around a scrolling view T. Pulling T down past its top (or up past its
 * end) shows a loading layout; released far enough, it starts a refresh and calls the listener
 * until {@link #onRefreshComplete()}. The mode comes from {@link #setMode} or the ptrMode
 * attribute; by default both ends can be pulled.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean showHeader() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showFooter() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final float FRICTION = 2f;

	private final LoadingLayout mHeader;
	private final LoadingLayout mFooter;
	private final FrameLayout mContent;
	private final T mRefreshableView;
	private final int mLoadingHeight;
	private final int mTouchSlop;
	private Mode mMode = Mode.BOTH;
	private State mState = State.RESET;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private float mDownY;
	private boolean mDragging;
	private boolean mFromStart;
	private ValueAnimator mAnimator;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mLoadingHeight = (int) (60 * getResources().getDisplayMetrics().density);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
			mMode = Mode.values()[a.getInt(R.styleable.PullToRefresh_ptrMode, Mode.BOTH.ordinal())];
			a.recycle();
		}
		mHeader = new LoadingLayout(context, true);
		mFooter = new LoadingLayout(context, false);
		mContent = new FrameLayout(context);
		mRefreshableView = createRefreshableView(context, attrs);
		// It shares this view's attributes; only this view is shown and hidden by callers.
		mRefreshableView.setVisibility(VISIBLE);
		mContent.addView(mRefreshableView, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
		addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
		// The loading layouts sit just outside the visible area until the view is scrolled.
		setPadding(0, -mLoadingHeight, 0, -mLoadingHeight);
	}

	/** Builds the view that is pulled, e.g. a ListView; attrs are those of this view. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	/** The refreshable view can't scroll further up. */
	protected boolean isReadyForPullStart() {
		return !mRefreshableView.canScrollVertically(-1);
	}

	/** The refreshable view can't scroll further down. */
	protected boolean isReadyForPullEnd() {
		return !mRefreshableView.canScrollVertically(1);
	}

	public Mode getMode() {
		return mMode;
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	/** This version draws no indicator, so there is nothing to show or hide. */
	public void setShowIndicator(boolean showIndicator) {
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
	}

	public boolean isRefreshing() {
		return mState == State.REFRESHING;
	}

	public void setRefreshing() {
		setRefreshing(true);
	}

	/** Starts a refresh from the start as if pulled; doScroll also shows the header. */
	public void setRefreshing(boolean doScroll) {
		if (isRefreshing()) return;
		startRefresh(true, doScroll);
	}

	/** Ends the refresh and hides the loading layout. */
	public void onRefreshComplete() {
		mState = State.RESET;
		scrollSmoothlyTo(0);
		mHeader.reset();
		mFooter.reset();
	}

	private void startRefresh(boolean fromStart, boolean doScroll) {
		mState = State.REFRESHING;
		LoadingLayout layout = fromStart ? mHeader : mFooter;
		layout.show(mState);
		if (doScroll) scrollSmoothlyTo(fromStart ? -mLoadingHeight : mLoadingHeight);
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (fromStart) mOnRefreshListener2.onPullDownToRefresh(this);
			else mOnRefreshListener2.onPullUpToRefresh(this);
		}
	}

	private void scrollSmoothlyTo(int y) {
		if (mAnimator != null) mAnimator.cancel();
		mAnimator = ValueAnimator.ofInt(getScrollY(), y).setDuration(200);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				scrollTo(0, (Integer) animation.getAnimatedValue());
			}
		});
		mAnimator.start();
	}

	/** Starts a drag once the finger has moved past the slop towards an end that can be pulled. */
	private boolean checkDragStart(float y) {
		float dy = y - mDownY;
		if (mDragging || isRefreshing() || Math.abs(dy) <= mTouchSlop) return mDragging;
		if (dy > 0 && mMode.showHeader() && isReadyForPullStart()) {
			mDragging = true;
			mFromStart = true;
		} else if (dy < 0 && mMode.showFooter() && isReadyForPullEnd()) {
			mDragging = true;
			mFromStart = false;
		}
		return mDragging;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mMode == Mode.DISABLED) return false;
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = ev.getY();
				mDragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				return checkDragStart(ev.getY());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mMode == Mode.DISABLED) return false;
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = ev.getY();
				mDragging = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (checkDragStart(ev.getY())) {
					int offset = Math.round((ev.getY() - mDownY) / FRICTION);
					offset = mFromStart ? Math.max(0, offset) : Math.min(0, offset);
					scrollTo(0, -offset);
					mState = Math.abs(offset) >= mLoadingHeight ? State.RELEASE_TO_REFRESH
							: State.PULL_TO_REFRESH;
					(mFromStart ? mHeader : mFooter).show(mState);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mDragging) {
					mDragging = false;
					if (mState == State.RELEASE_TO_REFRESH) {
						startRefresh(mFromStart, true);
					} else {
						onRefreshComplete();
					}
				}
				return true;
		}
		return false;
	}
}
