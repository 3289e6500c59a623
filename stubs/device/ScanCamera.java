// Stand-in for the camera QR-code scanner (a device): it decodes nothing. What the camera "sees" next is handed to it
// with see(text) (a test's call); once started, it reports that text once, on the main thread.
package device;

import android.os.Handler;
import android.os.Looper;

public class ScanCamera {
    private static String seen;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Callback callback;

    public interface Callback {
        void onScanned(String text);
    }

    public ScanCamera(Callback callback) {
        this.callback = callback;
    }

    public static void see(String text) {
        seen = text;
    }

    public void start() {
        if (seen == null) {
            return;
        }
        final String text = seen;
        seen = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanned(text);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
