/*
 * Hides the soft keyboard of the activity given at construction.
 */
package tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {
    private final Activity activity;

    public KeyBoardUtils(Activity activity) {
        this.activity = activity;
    }

    public void closeInputKeyBoard() {
        // The keyboard is hidden through the focused view's window, so with nothing focused there
        // is nothing to hide.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
