/*
 * Builds a centred row holding an image, a small spinner, and a column with a main label over a
 * sub-label. The image, spinner and sub-label start hidden. PullToRefreshBase calls show and
 * reset, which choose the label from the pull state. The setters replace labels, the image, the
 * sub-label text or the typeface.
 */
package view.pull.pulltorefresh;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The header or footer shown while a {@link PullToRefreshBase} is pulled: an optional image, a
 * spinner while refreshing and a label that follows the pull state.
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {

	private final ImageView mImage;
	private final ProgressBar mProgress;
	private final TextView mLabel;
	private final TextView mSubLabel;
	/**
	 * These defaults are used until a setter replaces them.
	 */
	private CharSequence mPullLabel = "下拉刷新";
	private CharSequence mReleaseLabel = "松开刷新";
	private CharSequence mRefreshingLabel = "正在加载...";

	public LoadingLayout(Context context, boolean atStart) {
		super(context);
		setGravity(Gravity.CENTER);
		mImage = new ImageView(context);
		mImage.setVisibility(View.GONE);
		mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		mProgress.setVisibility(View.GONE);
		mLabel = new TextView(context);
		mSubLabel = new TextView(context);
		mSubLabel.setVisibility(View.GONE);
		// A footer (atStart false) gets a different pull label from a header.
		if (!atStart) mPullLabel = "上拉加载更多";
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setGravity(Gravity.CENTER_HORIZONTAL);
		texts.addView(mLabel);
		texts.addView(mSubLabel);
		addView(mImage);
		addView(mProgress);
		addView(texts);
		// Calling reset here puts the pull label in place before the first pull.
		reset();
	}

	/** Shows the label of the given state. */
	void show(PullToRefreshBase.State state) {
		// The spinner shows only in REFRESHING. The label follows the state, and RESET and
		// PULL_TO_REFRESH both show the pull label.
		boolean refreshing = state == PullToRefreshBase.State.REFRESHING;
		mProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
		mLabel.setText(refreshing ? mRefreshingLabel
				: state == PullToRefreshBase.State.RELEASE_TO_REFRESH ? mReleaseLabel : mPullLabel);
	}

	void reset() {
		show(PullToRefreshBase.State.RESET);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		mSubLabel.setText(label);
		// Only null hides the sub-label. An empty string keeps it visible.
		mSubLabel.setVisibility(label == null ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setLoadingDrawable(Drawable drawable) {
		mImage.setImageDrawable(drawable);
		mImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		mPullLabel = pullLabel;
		// Calling reset makes a new pull label appear at once. The refreshing and release setters
		// do not redraw, so their labels appear at the next matching show.
		reset();
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		mRefreshingLabel = refreshingLabel;
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		mReleaseLabel = releaseLabel;
	}

	@Override
	public void setTextTypeface(Typeface tf) {
		// The typeface goes to the main label only, not the sub-label.
		mLabel.setTypeface(tf);
	}
}
