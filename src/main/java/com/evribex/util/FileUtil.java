package com.evribex.util;

import java.io.File;

/**
 * File helpers of the old version.
 */
public class FileUtil {

	/** Copies src to dir/name, as the current version's FileUtil does. */
	public static boolean saveFile(File src, String dir, String name, boolean overwrite) {
		return com.evribex.app.utils.file.FileUtil.saveFile(src, dir, name, overwrite);
	}

	/** Deletes the file at this path; true when it is gone. */
	public static boolean delete(String path) {
		File file = new File(path);
		return !file.exists() || file.delete();
	}
}
