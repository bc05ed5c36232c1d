/*
 * Saves files and bitmaps, and deletes files. Copying is handed to
 * com.evribex.app.utils.file.FileUtil. The JPEG save reports its outcome only through the
 * callback, calling exactly one of onSaved and onFail, on the calling thread.
 */
package com.evribex.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File helpers of the old version.
 */
public class FileUtil {

	/** Copies src to dir/name, as the current version's FileUtil does. */
	public static boolean saveFile(File src, String dir, String name, boolean overwrite) {
		return com.evribex.app.utils.file.FileUtil.saveFile(src, dir, name, overwrite);
	}

	public interface OnSaveCallBack {
		void onSaved(String path);

		void onFail();
	}

	/** Writes the bitmap as a JPEG to dir/name (an existing file is kept unless overwrite) and reports the path. */
	public static void savePictrueToSDCard(String dir, String name, Bitmap bitmap, boolean overwrite, OnSaveCallBack callBack) {
		File file = new File(dir, name);
		// An existing file counts as saved without being rewritten, and the bitmap is then not
		// used.
		if (file.exists() && !overwrite) {
			callBack.onSaved(file.getAbsolutePath());
			return;
		}
		// The result of mkdirs is ignored; a folder that cannot be made surfaces as an IOException
		// when the stream opens.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			// Quality 100. A null bitmap or a failed compress falls through to onFail, after the
			// stream has already created or emptied the file.
			if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
				callBack.onSaved(file.getAbsolutePath());
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached on an IOException, a null bitmap or a failed compress.
		callBack.onFail();
	}

	/** Deletes the file at this path; true when it is gone. */
	public static boolean delete(String path) {
		File file = new File(path);
		// True also when nothing existed at the path.
		return !file.exists() || file.delete();
	}
}
