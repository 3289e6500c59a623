package com.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.db.DBUtil;
import com.model.user.Member;
import com.solrirel.qianjidaojia.a1.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.Backend;

/** Steps the address and order tests share. */
public final class Area4 {
    private Area4() {
    }

    /** The seed's user 1 (station 101) logged in. */
    public static void login() throws Exception {
        DBUtil.saveMember(RuntimeEnvironment.getApplication(),
                new Member(1, 101, "13800000001", "小明", "13800000001", "", "1", 100, 50.0, "123456", 0));
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for the list's rows, then taps one. */
    public static void clickItem(Activity a, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) a.findViewById(listId);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the confirm button of the two-button dialog on screen. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the activity just opened, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
