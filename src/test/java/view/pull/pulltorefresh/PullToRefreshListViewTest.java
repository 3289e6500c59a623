/*
 * Checks which refresh callback a PullToRefreshListView calls for a drag in each mode, and that
 * list rows sit after one header row. setUp places the widget in a bare activity, logs each
 * callback as "down" or "up", and lays it out at 480x800 so the drags' coordinates land inside it.
 * drag replays a real gesture of touch events and then idles the main looper, so posted work runs
 * before the log is checked.
 */
package view.pull.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the widget needs no app set-up
public class PullToRefreshListViewTest {
    private PullToRefreshListView view;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        view = new PullToRefreshListView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> v) { calls.add("down"); }
            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> v) { calls.add("up"); }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Sends DOWN at from, MOVE to the midpoint, MOVE to to, then UP, 10 ms apart; Math.min makes
     * UP reuse the end point, so drag(100, 600) goes 100, 350, 600, 600.
     */
    private void drag(float from, float to) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {from, (from + to) / 2, to};
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, 200, ys[Math.min(i, 2)], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullCallsTheListenerOfItsEndWhenTheModeAllowsIt() {
        // A drag from y 100 down to 600 pulls from the start and logs "down"; onRefreshComplete
        // ends that refresh so the next pull is taken.
        drag(100, 600);
        view.onRefreshComplete();
        drag(600, 100);
        view.onRefreshComplete();
        // With PULL_FROM_START, the upward drag from 600 to 100 must log nothing, and the 20-pixel
        // drag is too short to refresh.
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        drag(600, 100);
        drag(100, 120); // too short to refresh
        view.setMode(PullToRefreshBase.Mode.DISABLED);
        drag(100, 600);
        assertEquals(Arrays.asList("down", "up"), calls);
    }

    @Test
    public void listRowsStartAfterOneHeaderRow() {
        view.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        // Position 1 holds the first item "a", so the refreshable list keeps one extra row before
        // the adapter's rows.
        assertEquals("a", view.getRefreshableView().getItemAtPosition(1));
    }
}
