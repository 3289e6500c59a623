/*
 * Converts dp to unrounded pixels: 10dp at density 2.0 gives 20f.
 */
package tools;

import android.content.Context;

public class AbViewUtil {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
