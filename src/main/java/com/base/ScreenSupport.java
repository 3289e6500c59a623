/*
 * Maps positions and sizes laid out for a 480x800 design onto the real screen, using one uniform
 * scale plus a centering offset. Callers must set SCREEN_WIDTH and SCREEN_HEIGHT and then call
 * initScreenSupport, which fills scale, xOffset and yOffset. getScaleValue, transformX and
 * transformY only read those fields, so they return 0 for sizes until init has run. getWidth and
 * getHeight separately read the display size from an Activity and cache it.
 */
package com.base;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

/**多分辨率界面适配**/
public class ScreenSupport
{
	/**资源设计尺寸**/
	public static int RES_SCREEN_WIDTH = 480;	
	public static int RES_SCREEN_HEIGHT = 800;
	public static float RES_SCREEN_DESTITY = 1.5f;


	public static int RES_DENSITY = 0;
	
	/**屏幕尺寸**/
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;
	public static int ALBUM_SCREEN_WIDTH = 0;
	public static int ALBUM_SCREEN_HEIGHT = 0;

	public static int SCREEN_CANVAS_WIDTH = 0;
	public static int SCREEN_CANVAS_HEIGHT = 0;

	public static float SCREEN_DESTITY = 0;
	
	private static float scale = 0;
	private static int xOffset = 0;
	private static int yOffset = 0;
	
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	
	public static void initScreenSupport()
	{
		float resScale = RES_SCREEN_WIDTH * 1.0f / RES_SCREEN_HEIGHT;
		float currScale = SCREEN_WIDTH * 1.0f / SCREEN_HEIGHT;
		// A screen that is wider in proportion than the design is fitted to its height, with bars
		// at both sides; any other screen is fitted to its width, with bars at top and bottom.
		// Example: 720x1280 gives a ratio of 0.5625, which is not above 0.6, so scale is 720/480 =
		// 1.5 and each bar is (1280 - 1.5*800)/2 = 40, making transformY(100) equal 190.
		if(currScale > resScale) {
			//按高进行缩放
			scale = SCREEN_HEIGHT * 1f / RES_SCREEN_HEIGHT;
			int paddingWidthPerSide = 0;
			if(scale == 1) {
				paddingWidthPerSide = (SCREEN_WIDTH - RES_SCREEN_WIDTH) / 2;
			} else {
				// The int cast applies before the division by 2, so the per-side padding is
				// truncated integer math.
				paddingWidthPerSide = (int)(SCREEN_WIDTH - scale * RES_SCREEN_WIDTH) / 2;
			}
			xOffset = paddingWidthPerSide;
			yOffset = 0;
		} else {
			//按宽进行缩放
			scale = SCREEN_WIDTH * 1f / RES_SCREEN_WIDTH;
			int paddingHeightPerSide = 0;
			if(scale == 1) {
				paddingHeightPerSide = (SCREEN_HEIGHT - RES_SCREEN_HEIGHT) / 2;
			} else {
				paddingHeightPerSide = (int)(SCREEN_HEIGHT - scale * RES_SCREEN_HEIGHT) / 2;
			}
			yOffset = paddingHeightPerSide;
			xOffset = 0;
		}
	}

	public static float getScale() {
		return scale;
	}

	public static int getXOffset() {
		return xOffset;
	}

	public static int getYOffset() {
		return yOffset;
	}
	
	public static int getScaleValue(int value) {
		return (int)(value * scale);
	}
	
	public static int getScaleValue(float value) {
		return (int)(scale * value);
	}
	
	public static int transformX(int x) {
		return (int)(x * scale + xOffset);
	}
	
	public static int transformY(int y) {
		return (int)(y * scale + yOffset);
	}
	
	public static int getWidth(Activity activity) {
		// Zero means the size has not been read yet; after the first call, the cached size is
		// returned even if the display changes later.
		if(screenWidth == 0) {
			initScreen(activity);
		}
		return screenWidth;
	}
	
	public static int getHeight(Activity activity) {
		if(screenHeight == 0) {
			initScreen(activity);
		}
		return screenHeight;
	}
	
	private static void initScreen(Activity activity) {
		WindowManager windowManager = activity.getWindowManager(); 
		Display display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
	}
	
}
