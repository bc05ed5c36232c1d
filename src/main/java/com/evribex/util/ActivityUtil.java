/*
 * Asks the system ActivityManager about running processes, services and the top task. Each method
 * makes its own lookup and scans the returned list, treating a null list as no match.
 */
package com.evribex.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Process, service and task checks of the old version.
 */
public class ActivityUtil {

	/** The name of the process with this pid, or null. */
	public static String getProcessName(Context context, int pid) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningAppProcesses may return null, which falls through to the null result.
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		}
		return null;
	}

	/** True when the service of this class name runs. */
	public static boolean isServiceWork(Context context, String serviceName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are scanned, and the match is on the full class
		// name.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
		if (services != null) {
			for (ActivityManager.RunningServiceInfo info : services) {
				if (info.service.getClassName().equals(serviceName)) {
					return true;
				}
			}
		}
		return false;
	}

	/** True when the activity of this simple class name is at the top of the task. */
	public static boolean isForeground(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is requested; newer platforms may limit this list to the caller's own
		// tasks.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
			// Keeps the text after the last dot of the short class name: ".ui.MainActivity" gives
			// "MainActivity". A name with no dot gives lastIndexOf -1, so substring(0) keeps the
			// whole name.
			return className.equals(tasks.get(0).topActivity.getShortClassName().substring(
					tasks.get(0).topActivity.getShortClassName().lastIndexOf('.') + 1));
		}
		return false;
	}
}
