package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.ShopServer;
import butterknife.internal.DebouncingOnClickListener;
import com.db.LoginHelper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The backend stand-in for tests, and waiting for the replies it sends. */
public final class Backend {
    private Backend() {
    }

    /**
     * The stand-in, back at its seed state; the app's cached login and database handle are dropped too, and
     * ButterKnife takes clicks again (its debouncing flag is static and is set back only by a post to the
     * clicked view, which a test that ends first never runs).
     */
    public static ShopServer server() {
        ShopServer server = ShopServer.start();
        server.reset();
        restartApp();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** What a new start of the app sees: nothing cached in memory, only what was stored. */
    public static void restartApp() {
        LoginHelper.member = null;
        try {
            Field db = Class.forName("com.db.DBUtil").getDeclaredField("db");
            db.setAccessible(true);
            db.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: replies arrive from another thread. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
