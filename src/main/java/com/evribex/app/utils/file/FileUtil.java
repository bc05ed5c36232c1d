/*
 * Copies a file into a named folder and deletes a file by path, reporting each outcome as a
 * boolean instead of throwing.
 */
package com.evribex.app.utils.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Copies src to dir/name, making the folder; an existing file is kept unless overwrite is set.
     */
    public static boolean saveFile(File src, String dir, String name, boolean overwrite) {
        File target = new File(dir, name);
        if (target.exists() && !overwrite) {
            return false;
        }
        try {
            target.getParentFile().mkdirs();
            // REPLACE_EXISTING is needed because an existing target reaches this point only when
            // overwrite is true. Any IOException, including one from a folder that could not be
            // made, gives false.
            Files.copy(src.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file at path; false when there was none or it could not be deleted. */
    public static boolean delete(String path) {
        return new File(path).delete();
    }
}
