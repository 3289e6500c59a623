package com.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.Robolectric;

import support.Backend;
import support.Ui;

/** Steps the address and order tests share. */
public final class Area4 {
    private Area4() {
    }

    /** Waits for the list's rows, then taps one. */
    public static void clickItem(Activity a, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) a.findViewById(listId);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        Ui.clickItem(list, position);
    }

    /** Starts the screen the activity just opened, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
