package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import view.pull.pulltorefresh.PullToRefreshBase;

/** Area 5's test helpers: a list pulled up by a finger, and list rows. */
public final class Area5 {
    private Area5() {
    }

    /** A finger dragged up the view, from its bottom: past the list's end it asks for the next page. */
    public static void pullUp(PullToRefreshBase<? extends AbsListView> view) {
        AbsListView list = view.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        float[] ys = {700, 400, 100, 100};
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, 200, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a list's row (headers counted), made by its adapter. */
    public static View row(AbsListView list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return adapter.getView(position, null, list);
    }
}
