// Stand-in for NoHttp's RequestMethod (com.yolanda.nohttp, not served): the HTTP methods the old
// screens send.
package com.yolanda.nohttp;

public enum RequestMethod {
    /**
     * NoHttp's RequestMethod also has GET, PUT, DELETE and more.
     */
    POST
}
