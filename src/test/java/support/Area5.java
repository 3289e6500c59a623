package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.db.DBUtil;
import com.model.user.Agent;
import com.model.user.Member;
import com.model.user.Region;

import view.pull.pulltorefresh.PullToRefreshBase;

/** Area 5's test helpers: a chosen station or a logged-in user, taps, and list rows. */
public final class Area5 {
    private Area5() {
    }

    /** The seed user (UserId 1) logged in at station 101. */
    public static void login(Context context) throws Exception {
        DBUtil.saveMember(context, new Member(1, 101, "13800000001", "小明", "13800000001", "", "1", 100, 50.0, "123456", 0));
    }

    /** Station 101 chosen, nobody logged in. */
    public static void station(Context context) {
        Region region = new Region();
        region.StationId = 11;
        DBUtil.saveAgent(context, new Agent(101, "文三路站"), region);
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

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a list's row (headers counted), made by its adapter. */
    public static View row(AbsListView list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return adapter.getView(position, null, list);
    }
}
