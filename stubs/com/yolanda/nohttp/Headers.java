// Stand-in for NoHttp's Headers (com.yolanda.nohttp, not served): the headers of a response.
package com.yolanda.nohttp;

public class Headers {

    private final okhttp3.Headers mHeaders;

    public Headers(okhttp3.Headers headers) {
        mHeaders = headers;
    }

    public String getContentType() {
        return mHeaders.get("Content-Type");
    }
}
