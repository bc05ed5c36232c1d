package com.evribex.util;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.evribex.entity.local.BBSIndexBean;

/**
 * Small helpers of the old version's screens.
 */
public class Util {

	/**
	 * Shows a short toast.
	 */
	public static void toast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static Uri getImageUri(String url) {
		// A null url is parsed as an empty string instead of being passed to Uri.parse.
		return Uri.parse(url == null ? "" : url);
	}

	/** The hint line under a post or news item, as BBSIndexBean words it. */
	public static String hintText(int comment, int collect, int read) {
		// The wording comes entirely from BBSIndexBean.hintText.
		return BBSIndexBean.hintText(comment, collect, read);
	}
}
