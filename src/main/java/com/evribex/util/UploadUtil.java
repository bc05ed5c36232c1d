/*
 * Passes uploads to com.evribex.app.utils.file.UploadUtil. Each call wraps the caller's
 * IUploadListener in the uploader's own listener type so that progress, success and failure come
 * back unchanged.
 */
package com.evribex.util;

import com.evribex.callback.IUploadListener;

import java.io.File;

/**
 * The old version's upload calls, done by the current version's uploader.
 */
public class UploadUtil {

	public static void init() {
		// Sets up the uploader; this call only forwards.
		com.evribex.app.utils.file.UploadUtil.init();
	}

	public static void uploadFile(File file, final IUploadListener listener) {
		// The wrapped listener is built on every call, so each upload reports to its own listener.
		com.evribex.app.utils.file.UploadUtil.uploadFile(file, toCurrent(listener));
	}

	/** Compresses the picture at this path to the given size and uploads it. */
	public static void compressAndUploadImage(String srcImagePath, int size, final IUploadListener listener) {
		com.evribex.app.utils.file.UploadUtil.compressAndUploadImage(srcImagePath, size, toCurrent(listener));
	}

	/**
	 * Every callback calls the wrapped listener directly, so the listener must not be null.
	 */
	private static com.evribex.app.utils.file.IUploadListener toCurrent(final IUploadListener listener) {
		return new com.evribex.app.utils.file.IUploadListener() {
			@Override
			public void onUploadProgress(long bytesWrite, long contentLength) {
				listener.onUploadProgress(bytesWrite, contentLength);
			}

			@Override
			public void onSuccess(String url) {
				listener.onSuccess(url);
			}

			@Override
			public void onFailed() {
				listener.onFailed();
			}
		};
	}
}
