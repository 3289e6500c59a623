/*
 * Builds its own ViewPager and a row of dots at the bottom in code, and fills them from AdImage
 * banners or plain URLs. show() sets the shared state. mUrls decides the dot count, whether paging
 * is endless and whether the timer runs. The pager gets AdImageAdapter when there are banners and
 * the inner Adapter otherwise. mNext reposts itself, so every start removes it first and only one
 * timer runs.
 */
package view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.activity.main.adapter.AdImageAdapter;
import com.model.ad.AdImage;
import com.model.buy.Template;

import java.util.ArrayList;
import java.util.List;

import tools.ImageUtils;

/**
 * Banner pager: pictures paged without end, a row of points showing the current one, and a turn
 * to the next picture every few seconds between {@link #onResume()} and {@link #onPause()}.
 * Banners page through AdImageAdapter, whose tap hands a Template to the {@link JumpInterface}.
 */
public class AdViewPager extends RelativeLayout {

	public interface JumpInterface {
		void jump(Template template);
	}

	private static final long INTERVAL = 4000;

	private final ViewPager mPager;
	private final LinearLayout mPoints;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<String> mUrls = new ArrayList<>();
	private List<AdImage> mAdImages;
	private JumpInterface mJump;
	/**
	 * True from onResume until onPause. It lets show restart the timer after new data arrives.
	 */
	private boolean mRunning;

	private final Runnable mNext = new Runnable() {
		@Override
		public void run() {
			// Moves one page on with animation, then schedules itself again until its callbacks
			// are removed.
			mPager.setCurrentItem(mPager.getCurrentItem() + 1);
			mHandler.postDelayed(this, INTERVAL);
		}
	};

	public AdViewPager(Context context) {
		this(context, null);
	}

	public AdViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPager = new ViewPager(context);
		mPager.setId(View.generateViewId());
		addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mPoints = new LinearLayout(context);
		mPoints.setGravity(Gravity.CENTER);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		lp.bottomMargin = dp(8);
		addView(mPoints, lp);
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the dots in step with swipes as well as timed turns.
				showPoint(position);
			}
		});
	}

	/** Shows the banners; a tap on one calls jump with it. */
	public void setPointCount(List<AdImage> adImages, JumpInterface jump) {
		// The banners go to AdImageAdapter through show. Only their BannerCutPath1 addresses enter
		// mUrls, which sets the dots and the timer.
		mAdImages = adImages;
		mJump = jump;
		List<String> urls = new ArrayList<>();
		if (adImages != null) {
			for (AdImage ad : adImages) urls.add(ad.BannerCutPath1);
		}
		show(urls);
	}

	/** Shows the pictures at these addresses. */
	public void setPointCount(List<String> urls) {
		// Clearing mAdImages makes show use the inner Adapter with these URLs.
		mAdImages = null;
		mJump = null;
		show(urls == null ? new ArrayList<String>() : urls);
	}

	public void onPause() {
		mRunning = false;
		mHandler.removeCallbacks(mNext);
	}

	public void onResume() {
		// Removing the timer first keeps repeated onResume calls from stacking several timers.
		onPause();
		mRunning = true;
		// A single picture or none gets no timer.
		if (mUrls.size() > 1) mHandler.postDelayed(mNext, INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer but leaves mRunning as it is. A later show still restarts the timer when
		// mRunning is true.
		mHandler.removeCallbacks(mNext);
		super.onDetachedFromWindow();
	}

	private void show(List<String> urls) {
		mUrls.clear();
		mUrls.addAll(urls);
		mPoints.removeAllViews();
		// Adds one dot per picture, and none at all when there is only one picture.
		for (int i = 0; i < mUrls.size() && mUrls.size() > 1; i++) {
			View point = new View(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
			lp.leftMargin = lp.rightMargin = dp(3);
			mPoints.addView(point, lp);
		}
		if (mAdImages != null && !mAdImages.isEmpty()) {
			mPager.setAdapter(new AdImageAdapter(mAdImages, getContext(), new AdImageAdapter.OnBackI() {
				@Override
				public void back(Template ad) {
					mJump.jump(ad);
				}
			}));
		} else {
			mPager.setAdapter(new Adapter());
		}
		// Start far from position 0 so the pictures can be paged backwards too.
		if (mUrls.size() > 1) mPager.setCurrentItem(mUrls.size() * 1000, false);
		// With 3 pictures the pager starts at 3000, and 3000 % 3 is 0, so the first dot lights.
		showPoint(mPager.getCurrentItem());
		mHandler.removeCallbacks(mNext);
		// Restarts the timer if it was running or the view is attached, so data set after onResume
		// keeps paging.
		if (mRunning || getWindowToken() != null) onResume();
	}

	private void showPoint(int position) {
		for (int i = 0; i < mPoints.getChildCount(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			// position % size maps an endless position to a picture, so page 3004 of 3 pictures
			// lights dot 1. With no dots the loop never runs, so an empty list never divides by
			// zero.
			dot.setColor(i == position % mUrls.size() ? Color.WHITE : 0x88888888);
			mPoints.getChildAt(i).setBackgroundDrawable(dot);
		}
	}

	private int dp(int dp) {
		// Truncates where Utils.dip2px rounds.
		return (int) (dp * getResources().getDisplayMetrics().density);
	}

	private class Adapter extends PagerAdapter {
		@Override
		public int getCount() {
			// With two or more pictures the count is Integer.MAX_VALUE, so paging never reaches an
			// end. One picture or none report their real count.
			return mUrls.size() > 1 ? Integer.MAX_VALUE : mUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is a new ImageView for the picture at position modulo the count.
			// destroyItem removes it again.
			final int index = position % mUrls.size();
			ImageView iv = new ImageView(getContext());
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageUtils.setImg(getContext(), iv, mUrls.get(index));
			container.addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
