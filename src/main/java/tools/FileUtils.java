/*
 * Finds the app's folders and sizes their contents: a photo folder on external storage, an image
 * cache under the app cache, a recursive size total and a KB or MB label.
 */
package tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    public static final String NO_STORAGE = "没有存储卡";

    /**
     * The app's photo folder on external storage, or null when there is none.
     */
    public static String getQJDJPath() {
        // Returns null unless external storage is mounted, so callers must check before building
        // paths.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "qjdj");
        // The result of mkdirs is ignored. It is false both on failure and when the folder already
        // exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The folder of cached images.
     */
    public static String getImagePath(Context context) {
        return new File(context.getCacheDir(), "images").getAbsolutePath();
    }

    /**
     * Adds up file lengths, going down into subfolders. A missing path, or a folder that can't be
     * listed, gives null and counts as 0.
     */
    public static long getFileDirectorySize(String path) {
        File[] files = new File(path).listFiles();
        long size = 0;
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFileDirectorySize(f.getPath()) : f.length();
            }
        }
        return size;
    }

    /**
     * 1048576 bytes or more print in MB, anything less in KB. For example, 1536 gives 1.50KB.
     */
    public static String bytes2kb(long bytes) {
        if (bytes >= 1024 * 1024) {
            return String.format("%.2fMB", bytes / 1024f / 1024f);
        }
        return String.format("%.2fKB", bytes / 1024f);
    }
}
