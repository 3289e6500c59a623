package view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The WebView of the second page of a {@link DragLayout}: it keeps its touches while it scrolls,
 * and lets the DragLayout take a downward drag that starts at its top (back to page one).
 */
public class CustWebView extends WebView {

	private float mDownY;
	private boolean mAtTop;

	public CustWebView(Context context) {
		super(context);
	}

	public CustWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getRawY();
			mAtTop = getScrollY() == 0;
			getParent().requestDisallowInterceptTouchEvent(true);
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && mAtTop && ev.getRawY() - mDownY > 2) {
			getParent().requestDisallowInterceptTouchEvent(false);
			return false;
		}
		return super.dispatchTouchEvent(ev);
	}
}
