/*
 * Holds one app-wide SharedPreferences file and one shared editor, both created in init. Until
 * init runs, mPreferences and mEditor are null, so init must come before saveDownloadTaskState.
 */
package com.evribex.app.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {
    public static SharedPreferences mPreferences;
    public static SharedPreferences.Editor mEditor;
    private static final String SP_FILENAME = "evribex_cache";
    private static final String TAG = "SpHelper";

    public static void init(Context context) {
        mPreferences = context.getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
        MyPreferences.load(context);
    }

    /**
     * Overwrites any earlier value under the key, and commit writes it out synchronously before
     * returning.
     */
    public static void saveDownloadTaskState(String finishVideoIds) {
        mEditor.putString(SpConstant.DOWNLOAD_TASK_KEY, finishVideoIds);
        mEditor.commit();
    }

}
