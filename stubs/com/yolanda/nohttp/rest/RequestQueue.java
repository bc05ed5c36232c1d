// Stand-in for NoHttp's RequestQueue (com.yolanda.nohttp, not served): sends up to three requests
// at a time through OkHttp and tells each one's listener, on the main thread.
package com.yolanda.nohttp.rest;

import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    /**
     * Requests run as soon as they are added and cannot be cancelled here, unlike NoHttp's queue,
     * which also offers cancelAll and stop.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        OkHttpNetworkExecutor.deliver(() -> listener.onStart(what));
        mExecutor.execute(() -> {
            int code = 0;
            Response<T> response;
            try (okhttp3.Response answer = OkHttpNetworkExecutor.current().newCall(request.build()).execute()) {
                code = answer.code();
                Logger.d(answer.request().url() + " -> " + code);
                byte[] bytes = answer.body() == null ? new byte[0] : answer.body().bytes();
                response = new Response<>(code, request.parseResponse(new Headers(answer.headers()), bytes), null);
            } catch (Throwable e) {
                response = new Response<>(code, null, e instanceof Exception ? (Exception) e : new Exception(e));
            }
            final Response<T> result = response;
            OkHttpNetworkExecutor.deliver(() -> {
                if (result.getException() == null) listener.onSucceed(what, result);
                else listener.onFailed(what, result);
                listener.onFinish(what);
            });
        });
    }
}
