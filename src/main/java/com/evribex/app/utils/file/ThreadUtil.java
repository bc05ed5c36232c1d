/*
 * Sends work either to one shared background thread, where tasks run one at a time in the order
 * submitted, or to the main thread's message queue. executeOnMainThread just forwards to post.
 */
package com.evribex.app.utils.file;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background thread, or back on the main thread.
 */
public class ThreadUtil {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void executeOnMainThread(Runnable runnable) {
        post(runnable);
    }
}
