package view.pull.pulltorefresh.internal;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewCompat {

	/**
	 * Causes the Runnable to be run on the next animation frame. The runnable
	 * will be run on the user interface thread.
	 * 
	 * <p>
	 * This will use <code>View.postOnAnimation</code> if available, otherwise
	 * it'll fall-back to <code>View.postDelayed</code>.
	 * </p>
	 * 
	 * @param v
	 *            The View to run this Runnable on
	 * @param r
	 *            The Runnable that will be executed.
	 */
	public static void postOnAnimation(View v, Runnable r) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			SDK16.postOnAnimation(v, r);
		} else {
			// Without a frame callback, a 16 ms delay comes close to one frame at 60 frames per
			// second.
			v.postDelayed(r, 16);
		}
	}

	/**
	 * Set the background to a given Drawable, or remove the background
	 * 
	 * @param v
	 *            The View on which to set the background
	 * @param drawable
	 *            The Drawable to use as the background, or null to remove the
	 *            background
	 */
	public static void setBackground(View v, Drawable drawable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			SDK16.setBackground(v, drawable);
		} else {
			// Before API 16 this is the only background setter; null clears the background.
			v.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Change the View's layer type
	 * 
	 * @param v
	 *            The View to change the layer type for
	 * @param layerType
	 *            The new layer type
	 */
	public static void setLayerType(View v, int layerType) {
		// Below API 11 there are no layer types, so the call does nothing there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			SDK11.setLayerType(v, layerType);
		}
	}

	/**
	 * The newer-API calls are kept in these nested classes and are reached only after the SDK_INT
	 * check in the outer methods.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	static class SDK16 {
		public static void postOnAnimation(View v, Runnable r) {
			v.postOnAnimation(r);
		}

		public static void setBackground(View v, Drawable drawable) {
			v.setBackground(drawable);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	static class SDK11 {
		public static void setLayerType(View v, int layerType) {
			// A null paint makes the layer use its default paint.
			v.setLayerType(layerType, null);
		}
	}
}
