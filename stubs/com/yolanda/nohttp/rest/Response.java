// Stand-in for NoHttp's Response (com.yolanda.nohttp, not served): the HTTP code and the parsed
// answer, or the exception that ended the request.
package com.yolanda.nohttp.rest;

public class Response<T> {

    /**
     * Only the code, result and exception are kept, whereas NoHttp's Response also carries the
     * headers.
     */
    private final int mCode;
    private final T mResult;
    private final Exception mException;

    Response(int code, T result, Exception exception) {
        mCode = code;
        mResult = result;
        mException = exception;
    }

    public T get() {
        return mResult;
    }

    public int responseCode() {
        return mCode;
    }

    public Exception getException() {
        return mException;
    }
}
