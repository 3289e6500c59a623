/*
 * Flies targetImage from a source image to a bottom view while it spins, shrinks and fades, then
 * bounces the bottom view via AnimationProvider.playCartAnimation. The constructor measures the
 * destination in posted runnables after layout; setImgFrom loads the picture, computes the start
 * point and calls down to run the flight. Screen coordinates are shifted up by the status bar and
 * header heights.
 */
package view.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tools.AbViewUtil;
import tools.ImageUtils;
import tools.StatusBarUtil;

public class GoodsAnimationHelper {

	private static final int speed = 500;
	private int headHeight, statusBarHeight;
	private ImageView targetImage, imgFrom;
	private View bottomImage;
	private Point mToPoint;
	private Context mContext;

	public GoodsAnimationHelper(Context context, final View bottomImage,
			ImageView targetImage, final ViewGroup headView) {
		// With either view null nothing is stored, so setImgFrom later returns without animating.
		if (bottomImage == null || targetImage == null) {
			return;
		}
		this.mContext = context;
		this.targetImage = targetImage;
		this.bottomImage = bottomImage;

		statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
		// 获取底部图标的坐标
		bottomImage.post(new Runnable() {

			@Override
			public void run() {
				int[] location = new int[2];
				bottomImage.getLocationOnScreen(location);
				// The destination is the bottom view's screen position raised by the status bar
				// and by its own height; mToPoint stays null until this runs, and down reads it.
				mToPoint = new Point(location[0], location[1]
						- statusBarHeight - bottomImage.getHeight());
				headView.post(new Runnable() {

					@Override
					public void run() {
						headHeight = headView.getHeight();
						// Runs after headView's layout, so headHeight is 0 until then.
						mToPoint.y = mToPoint.y - headHeight;
					}
				});

			}
		});
	}

	public void setImgFrom(ImageView image, String path) {
		if (targetImage == null || bottomImage == null || image == null) {
			return;
		}
		ImageUtils.setImg(mContext, targetImage, path);
		targetImage.clearAnimation();
		imgFrom = image;
		int[] location = new int[2];
		imgFrom.getLocationOnScreen(location);
		int startX = location[0];
		// Division binds first, so half the height is taken; e.g. screen y 800, status bar 60,
		// header 150, height 200 and 15 px for 5 dp give 800-60-150-100-15 = 475.
		int startY = location[1]
				- statusBarHeight
				- headHeight
				- imgFrom.getHeight()
				/ 2 - (int) AbViewUtil.dip2px(mContext, 5.0f);
		down(startX, startY);
	}

	public void down(int startX, int startY) {
		ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(targetImage,
				"translationX", startX, mToPoint.x);

		ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(targetImage,
				"translationY", startY, mToPoint.y);

		ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(targetImage,
				"rotation", 0, 180);

		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(targetImage, "alpha",
				1, 0);

		ObjectAnimator xAnim = ObjectAnimator.ofFloat(targetImage, "scaleX",
				1.0f, 0.3f);

		ObjectAnimator yAnim = ObjectAnimator.ofFloat(targetImage, "scaleY",
				1.0f, 0.3f);
		AnimatorSet set = new AnimatorSet();
		set.play(translationXAnim).with(translationYAnim).with(rotateAnim)
				.with(alphaAnim).with(xAnim).with(yAnim);
		// The set's duration overrides the children's, so all six run together for 500 ms.
		set.setDuration(speed);
		set.start();

		yAnim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The bounce starts when yAnim ends, at the close of the 500 ms flight.
				AnimationProvider.playCartAnimation(bottomImage);

			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

	}

}
