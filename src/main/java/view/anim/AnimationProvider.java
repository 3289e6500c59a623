/*
 * Static helpers that animate a given view: a linear spinner loaded from XML, a three-phase scale
 * bounce, a brief wobble, an endless pulsing fade, a full turn about the vertical axis, and a
 * fade-in with a slower bounce. Except for the spinner, which is returned for the caller to start,
 * each method starts its animators at once and keeps no reference to them.
 */
package view.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.solrirel.qianjidaojia.a1.R;

public class AnimationProvider {
	/**
	 * dialog开始等待的旋转动画
	 */
	public static Animation getRotateAnimation(Context mContext) {
		Animation animation = AnimationUtils.loadAnimation(mContext,
				R.anim.rotate_dialog);
		// Linear interpolation keeps the rotation rate constant, with no easing at its start or
		// end.
		LinearInterpolator lin = new LinearInterpolator();
		animation.setInterpolator(lin);
		return animation;
	}

	/**
	 * 缩放弹跳动画
	 */
	public static void playCartAnimation(View view) {

		// Three 100 ms phases run in turn (1 to 1.1, 1.1 to 0.9, 0.9 back to 1), so the bounce
		// lasts 300 ms and ends at normal size.
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f);
		scaleX.setDuration(100);
		scaleY.setDuration(100);

		ObjectAnimator scaleXE = ObjectAnimator.ofFloat(view, "scaleX", 1.1f,
				0.9f);
		ObjectAnimator scaleYE = ObjectAnimator.ofFloat(view, "scaleY", 1.1f,
				0.9f);
		scaleXE.setDuration(100);
		scaleYE.setDuration(100);

		ObjectAnimator scaleXR = ObjectAnimator.ofFloat(view, "scaleX", 0.9f,
				1);
		ObjectAnimator scaleYR = ObjectAnimator.ofFloat(view, "scaleY", 0.9f,
				1);
		scaleXR.setDuration(100);
		scaleYR.setDuration(100);

		AnimatorSet set = new AnimatorSet();
		set.play(scaleX).with(scaleY);
		// Each phase is chained from the previous pair's Y animator, which keeps X and Y in step
		// only while both animators in a pair share one duration.
		set.play(scaleY).before(scaleXE);
		set.play(scaleXE).with(scaleYE);
		set.play(scaleYE).before(scaleXR);
		set.play(scaleXR).with(scaleYR);
		set.start();
	}

	/**
	 * 左右摇晃动画
	 */
	public static void playMainAnimation(View view) {
		// Each leg turns at 0.4 degrees per ms (8 in 20, 16 in 40, 8 in 20), so the wobble takes
		// 80 ms after the 100 ms start delay.
		ObjectAnimator rotateRight = ObjectAnimator.ofFloat(view, "rotation", 0f, 8f);
		ObjectAnimator rotateLeft = ObjectAnimator.ofFloat(view, "rotation", 8f, -8f);
		ObjectAnimator rotateBack = ObjectAnimator.ofFloat(view, "rotation", -8f, 0f);
		rotateRight.setDuration(20);
		rotateLeft.setDuration(40);
		rotateBack.setDuration(20);
		AnimatorSet set = new AnimatorSet();
		set.playSequentially(rotateRight, rotateLeft, rotateBack);
		set.setStartDelay(100);
		set.start();
	}

	/**
	 * 渐现动画
	 */
	public static void showAlpha(View view) {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha",
				0f, 1f);
		objectAnimator.setDuration(1000);
		// In REVERSE mode the view fades in over 1000 ms, then fades out over the next 1000 ms,
		// and keeps alternating without end.
		objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
		objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
		objectAnimator.start();
	}

	/**
	 * view沿y轴旋转动画
	 */
	public static void rotateXAnimRun(View view) {
		ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "rotationY",
				0f, 360f);
		mAnimator.setDuration(500).start();
	}

	/**
	 * 渐现并缩放的动画
	 */
	public static void playHomeAnimation(View view) {
		// Alpha is zeroed at once so the view starts hidden, matching the fade's starting value.
		view.setAlpha(0);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
				.setDuration(1500);

		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f);
		scaleX.setDuration(500);
		scaleY.setDuration(500);

		ObjectAnimator scaleXE = ObjectAnimator.ofFloat(view, "scaleX", 1.1f,
				0.9f);
		ObjectAnimator scaleYE = ObjectAnimator.ofFloat(view, "scaleY", 1.1f,
				0.9f);
		scaleXE.setDuration(500);
		scaleYE.setDuration(500);

		ObjectAnimator scaleXR = ObjectAnimator.ofFloat(view, "scaleX", 0.9f,
				1);
		ObjectAnimator scaleYR = ObjectAnimator.ofFloat(view, "scaleY", 0.9f,
				1);
		scaleXR.setDuration(500);
		scaleYR.setDuration(500);

		AnimatorSet set = new AnimatorSet();
		// The fade has no dependency, so it starts with the first scale pair; its 1500 ms matches
		// the three 500 ms scale phases, so both end together.
		set.play(alpha);
		set.play(scaleX).with(scaleY);
		set.play(scaleY).before(scaleXE);
		set.play(scaleXE).with(scaleYE);
		set.play(scaleYE).before(scaleXR);
		set.play(scaleXR).with(scaleYR);
		set.start();
	}
}
