package support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.db.DBUtil;
import com.model.user.Agent;
import com.model.user.Member;
import com.model.user.Region;
import com.solrirel.qianjidaojia.a1.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import view.pull.pulltorefresh.PullToRefreshBase;

/**
 * Driving screens in tests: clicks (each followed by an idle main looper), typed and shown text, the dialogs,
 * a list's pull from its end and its rows, pictures picked and shown, started screens, a chosen station and the
 * seed user logged in.
 */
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

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The message of the dialog shown last. */
    public static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info_tv)).getText().toString();
    }

    /** Presses "确定" on the confirm dialog shown last. */
    public static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
    }

    /** A pull from the list's end, as the user's upward drag at the bottom gives. */
    @SuppressWarnings("unchecked")
    public static void pullUp(PullToRefreshBase<?> list) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) f.get(list)).onPullUpToRefresh(list);
    }

    /** Clicks the row or cell at position of a list or grid, as a tap on it does. */
    public static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Waits for the rows of the activity's list, then taps one. */
    public static void clickItem(Activity activity, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        clickItem(list, position);
    }

    /** The view of a list's row (headers counted), made by its adapter. */
    public static View row(AbsListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }

    /** A picture of width x height (PNG) in the file, as a gallery or camera gives it. */
    public static File picture(File file, int width, int height) throws IOException {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** True when the view shows a picture of width x height (as ImageUtils decodes one it loaded). */
    public static boolean shows(View view, int width, int height) {
        Drawable d = ((ImageView) view).getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == width
                && ((BitmapDrawable) d).getBitmap().getHeight() == height;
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

    /** Starts the screen the activity just opened, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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

    /** The seed user (UserId 1, station 101), as a login stores it. */
    public static void login() throws Exception {
        login(101);
    }

    /** The seed user (UserId 1) logged in at the station. */
    public static void login(int stationId) throws Exception {
        DBUtil.saveMember(app(), new Member(1, stationId, "13800000001", "小明", "13800000001", "", "1", 100, 50.0, "123456", 0));
    }
}
