// Stand-in for NoHttp's Headers (com.yanzhenjie.nohttp, not served): the headers of a response;
// the older package's Headers with the same members.
package com.yanzhenjie.nohttp;

public class Headers extends com.yolanda.nohttp.Headers {

    public Headers(okhttp3.Headers headers) {
        super(headers);
    }
}
