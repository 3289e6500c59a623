package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.db.DBUtil;
import com.model.user.Agent;
import com.model.user.Region;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Driving screens in tests: clicks (each followed by an idle main looper), started screens, a chosen station. */
public final class Ui {
    private Ui() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is due on the main looper within the next ms milliseconds. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks the row or cell at position of a list or grid, as a tap on it does. */
    public static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** The next screen the app started (null when none). */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen the intent names, as the system does: one that finishes in onCreate goes no further. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        idle();
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> type) throws ClassNotFoundException {
        return start(new Intent(app(), type));
    }

    /** The station a user chose earlier (of the seed: 101 文三路站 in 西湖区 of 杭州市). */
    public static void chooseStation(int stationId, String name) {
        Region city = new Region();
        city.StationId = 1;
        DBUtil.saveAgent(app(), new Agent(stationId, name), city);
    }
}
