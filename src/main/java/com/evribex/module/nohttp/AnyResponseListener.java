/*
 * Relays the result of a generic AnyRequest to a NetRequestCallback and logs each step against the
 * resolved url. NoHttp calls onStart, then onSucceed or onFailed. Success is narrowed further to
 * HTTP 200 with a non-null body, and anything else goes through onFailed. Callback calls are
 * handed to ThreadUtil.post rather than run inside the listener, and a null callback only gets the
 * log lines.
 */
package com.evribex.module.nohttp;

import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;
import com.evribex.module.nohttp.callback.AnyRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.util.LogUtil;
import com.evribex.util.ThreadUtil;

final class AnyResponseListener implements OnResponseListener {

    final String finalUrl;
    final AnyRequest request;
    final NetRequestCallback callback;

    AnyResponseListener(String finalUrl, AnyRequest request, NetRequestCallback callback){
        this.finalUrl = finalUrl;
        this.request = request;
        this.callback = callback;
    }


    @Override
    public void onStart(int what) {
        LogUtil.i("NetRequest", "开始发送Post请求 ： url = "+finalUrl);
    }

    @Override
    public void onSucceed(int what, final Response response) {

        // A 200 whose get() is null still counts as a failure, so onNetRequestSuccess never
        // receives null.
        if (response.responseCode() == 200 && response.get()!= null) {
            LogUtil.i("NetRequest", "请求成功!  所请求接口为： "+finalUrl+"\n原始返回数据为：" + request.getOriginalResult());
            if (callback != null){
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNetRequestSuccess(response.get());
                    }
                });
            }

        } else {
            onFailed(what, response);
        }
    }

    @Override
    public void onFailed(int what, final Response response) {
        LogUtil.e("NetRequest", "请求失败!  所请求接口为： "+finalUrl+"\n原始返回数据为：" + request.getOriginalResult());

        if (callback != null) {
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    // When the response carries no exception, the message passed is "" rather than
                    // null; the url and response code still identify the failure.
                    callback.onNetRequestFailed(response.getException() == null ? "" : response.getException().getMessage(), finalUrl, response.responseCode());
                }
            });
        }
    }

    @Override
    public void onFinish(int what) {
    }
}
