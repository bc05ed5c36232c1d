// Stand-in for NoHttp's DiskCacheStore (com.yolanda.nohttp, not served): an HTTP cache in the
// app's cache folder.
package com.yolanda.nohttp.cache;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;

public class DiskCacheStore {

    final Cache mCache;

    public DiskCacheStore(Context context) {
        mCache = new Cache(new File(context.getCacheDir(), "nohttp"), 10L * 1024 * 1024);
    }

    public Cache cache() {
        return mCache;
    }
}
