/*
 * Fills ImageViews from server URLs on a pool of three threads. Each picture is saved under the
 * cache folder, decoded off the main thread and posted back to the view. The view's tag holds the
 * URL it last asked for, so a late result for a reused view is dropped. clearImg empties the
 * folder, so later calls download again.
 */
package tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows pictures from the server: each is fetched once into the image cache folder
 * (FileUtils.getImagePath) and decoded from there.
 */
public class ImageUtils {
    private static final ExecutorService loader = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void setImg(Context context, final ImageView imageView, final String url) {
        // The tag is set before the early return. So a null or non-http URL still stops a pending
        // picture from landing on this view.
        imageView.setTag(url);
        if (url == null || !url.startsWith("http")) {
            return;
        }
        // The file is named by the URL's hashCode, so later calls for the same URL find it without
        // downloading.
        final File file = new File(FileUtils.getImagePath(context), String.valueOf(url.hashCode()));
        loader.execute(new Runnable() {
            @Override
            public void run() {
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    // Downloads to a per-thread temporary name and renames only after a full copy,
                    // so a partly written file is never decoded. Two threads fetching one URL
                    // write separate temp files.
                    File tmp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
                    try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    } catch (Exception e) {
                        // On failure the partial copy is deleted and nothing is posted, so the
                        // view keeps what it showed before.
                        tmp.delete();
                        return;
                    }
                    // If the rename fails, the temp copy is dropped. Decoding then reads whatever
                    // file exists, or yields null.
                    if (!tmp.renameTo(file)) {
                        tmp.delete();
                    }
                }
                // decodeFile returns null for a missing or unreadable file, and the posted check
                // skips it.
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // a recycled row may show another picture by now
                        if (bitmap != null && url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public static void setImg1(Context context, ImageView imageView, String url) {
        setImg(context, imageView, url);
    }

    public static Bitmap getBitmapFromPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Deletes the files directly inside the cache folder. Later setImg calls download them again.
     */
    public static void clearImg(Context context) {
        File[] files = new File(FileUtils.getImagePath(context)).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
