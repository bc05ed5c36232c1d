// Stand-in for NoHttp's OkHttpNetworkExecutor (com.yanzhenjie.nohttp, not served): sends the
// requests of both NoHttp packages through one OkHttp client, and delivers their listeners' calls
// on the main thread.
package com.yanzhenjie.nohttp;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpNetworkExecutor {

    private static OkHttpNetworkExecutor sCurrent;
    private static Handler sMain;

    private OkHttpClient mClient = new OkHttpClient();

    /** The executor that requests go through: the one set up last, or a plain one. */
    public static synchronized OkHttpNetworkExecutor current() {
        if (sCurrent == null) sCurrent = new OkHttpNetworkExecutor();
        return sCurrent;
    }

    /** Makes this executor, with this client, the one requests go through. */
    public static synchronized void use(OkHttpNetworkExecutor executor, OkHttpClient client) {
        executor.mClient = client;
        sCurrent = executor;
    }

    public Call newCall(Request request) {
        return mClient.newCall(request);
    }

    public static void deliver(Runnable task) {
        synchronized (OkHttpNetworkExecutor.class) {
            if (sMain == null) sMain = new Handler(Looper.getMainLooper());
        }
        sMain.post(task);
    }
}
