package com.seltalio.plugin.afinal.kits;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files and folders.
 */
public class FileKit {

    /**
     * The app's folder on external storage when it is mounted, else its internal files folder.
     */
    public static File getAppRootPath(Context context) {
        File dir = null;
        // External storage is used only when mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can still return null, which the next line catches.
            dir = context.getExternalFilesDir(null);
        }
        // Falls back to internal storage, so the result is never null.
        return dir != null ? dir : context.getFilesDir();
    }
}
