/*
 * A CustomFileCipherUtil listener tied to the local video activity, which receives the progress
 * and the total size as longs.
 */
package com.evribex.ui.activity;

import com.evribex.util.CustomFileCipherUtil;

class LocaVideoActivity$1 implements CustomFileCipherUtil.CipherListener {
    final LocaVideoActivity activity;

    LocaVideoActivity$1(LocaVideoActivity locaVideoActivity) {
        this.activity = locaVideoActivity;
    }

    public void onProgress(long progress, long size) {
    }
}
