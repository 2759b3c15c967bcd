package com.zx.zxutils.util;

import android.util.Log;

import com.zx.zxutils.ZXApp;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Crash handler: once installed by {@link #init()}, writes each uncaught exception to a file under
 * the application's files/crash folder, then hands it on to the handler that was there before.
 */
public class ZXCrashUtil implements Thread.UncaughtExceptionHandler {
    private static ZXCrashUtil instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean installed;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized ZXCrashUtil getInstance() {
        if (instance == null) {
            instance = new ZXCrashUtil();
        }
        return instance;
    }

    /** Installs the handler, once: it hands on to the handler that was there before. */
    public synchronized void init() {
        // Without this guard, a second init would record this handler as the previous one, and
        // uncaughtException would then call itself without end.
        if (!installed) {
            installed = true;
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = new File(ZXApp.getContext().getFilesDir(), "crash");
        dir.mkdirs();
        // Names have one-second resolution: a second crash in the same second truncates and
        // overwrites the first file.
        String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".log";
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)))) {
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Log.e("ZXCrashUtil", "crash log not written", e);
        }
        // If there was no earlier handler, nothing more is done with the crash.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
