// Stand-in for NoHttp's RestRequest (com.yolanda.nohttp, not served): the request that subclasses
// extend with their own parseResponse.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

public abstract class RestRequest<T> extends Request<T> {

    public RestRequest(String url, RequestMethod method) {
        super(url, method);
    }
}
