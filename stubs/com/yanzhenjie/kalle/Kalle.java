// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry): the entry
// points the app calls. Requests are handed on to OkHttp; callbacks run on the main thread.
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class Kalle {

    private static OkHttpClient sClient;
    private static Handler sMain;
    private static KalleConfig sConfig = KalleConfig.newBuilder().build();

    private Kalle() {
    }

    public static SimpleUrlRequest.Api get(String url) {
        return new SimpleUrlRequest.Api(url);
    }

    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api(url);
    }

    /** Cancels the requests made with this tag; their callbacks then only end. */
    public static void cancel(Object tag) {
        for (Call call : client().dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : client().dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }

    /** Sets what every request made from now on shares (its headers). */
    public static synchronized void setConfig(KalleConfig config) {
        sConfig = config;
    }

    public static synchronized KalleConfig getConfig() {
        return sConfig;
    }

    /** The one OkHttp client all requests share. */
    public static synchronized OkHttpClient client() {
        if (sClient == null) sClient = new OkHttpClient();
        return sClient;
    }

    /** Runs the task on the main thread, where every callback is delivered. */
    public static void deliver(Runnable task) {
        synchronized (Kalle.class) {
            if (sMain == null) sMain = new Handler(Looper.getMainLooper());
        }
        sMain.post(task);
    }

    public static final class Download {

        private Download() {
        }

        public static com.yanzhenjie.kalle.download.Download get(String url) {
            return new com.yanzhenjie.kalle.download.Download(url);
        }
    }
}
