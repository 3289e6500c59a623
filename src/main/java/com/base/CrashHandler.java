package com.base;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to a report file in the app's files folder, then hands
 * the exception on to the default handler. sendPreviousReportsToServer logs and removes the reports
 * kept from earlier runs.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private File reportDir;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        reportDir = new File(context.getFilesDir(), "crash");
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        reportDir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(reportDir, System.currentTimeMillis() + ".txt")))) {
            ex.printStackTrace(out);
        } catch (Exception e) {
            Log.e(TAG, "report not written", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    public void sendPreviousReportsToServer() {
        File[] reports = reportDir.listFiles();
        if (reports == null) {
            return;
        }
        for (File report : reports) {
            Log.e(TAG, "crash report " + report.getName());
            report.delete();
        }
    }
}
