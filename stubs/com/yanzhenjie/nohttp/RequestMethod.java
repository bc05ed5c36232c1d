// Stand-in for NoHttp's RequestMethod (com.yanzhenjie.nohttp, not served): the HTTP methods the
// app sends.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    /**
     * NoHttp's RequestMethod also has GET, PUT, DELETE and more.
     */
    POST
}
