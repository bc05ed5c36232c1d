/*
 * Adds main-thread checks, delayed posts and run-on-main on top of the inherited thread helper. A
 * single handler on the main looper serves all delayed posts.
 */
package com.evribex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The old version's name of the thread helper: the current version's
 * com.evribex.app.utils.file.ThreadUtil (execute on a work thread, post to the main thread), with
 * the old version's further calls.
 */
public class ThreadUtil extends com.evribex.app.utils.file.ThreadUtil {
	/**
	 * Bound to the main looper when the class loads, so this works from any thread.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	/** Nothing to set up: the work threads and the main thread handler exist from the start. */
	public static void initThreadUtil(Context context) {
	}

	public static boolean isMainThread() {
		// A thread without a looper gets null from myLooper and so counts as not main.
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public static void postDelayed(Runnable task, long delayMillis) {
		handler.postDelayed(task, delayMillis);
	}

	/** Runs the task on the main thread: at once when called there. */
	public static void executeOnMainThread(Runnable task) {
		if (isMainThread()) {
			// Runs before this call returns, so code after the call sees the task's effects; from
			// other threads the task runs later.
			task.run();
		} else {
			// Hands the task to the inherited post.
			post(task);
		}
	}
}
