// Stand-in for NoHttp's OnResponseListener (com.yolanda.nohttp, not served): the events of one
// request, on the main thread. onSucceed gets every HTTP answer, whatever its code; onFailed gets a
// request that ended without one, or whose answer did not parse.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
