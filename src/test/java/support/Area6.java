package support;

import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;

import org.robolectric.shadows.ShadowDialog;

/** What the account centre tests share: the message of the dialog shown. */
public final class Area6 {
    private Area6() {
    }

    /** The message of the dialog shown last. */
    public static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info_tv)).getText().toString();
    }
}
