package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.db.DBUtil;
import com.model.user.Member;
import com.solrirel.qianjidaojia.a1.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import view.pull.pulltorefresh.PullToRefreshBase;

import java.lang.reflect.Field;

/** What the account centre and order tests share: the seed user logged in, clicks, dialogs. */
public final class Area6 {
    private Area6() {
    }

    /** The seed user (UserId 1), as a login stores it. */
    public static void login() throws Exception {
        DBUtil.saveMember(RuntimeEnvironment.getApplication(),
                new Member(1, 101, "13800000001", "小明", "13800000001", "", "1", 100, 50.0, "123456", 0));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Presses "确定" on the confirm dialog shown last. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.confirm_btn));
    }

    /** The message of the dialog shown last. */
    public static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info_tv)).getText().toString();
    }

    /** A pull from the list's end, as the user's upward drag at the bottom gives. */
    @SuppressWarnings("unchecked")
    public static void pullUp(PullToRefreshBase<?> list) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) f.get(list)).onPullUpToRefresh(list);
    }
}
