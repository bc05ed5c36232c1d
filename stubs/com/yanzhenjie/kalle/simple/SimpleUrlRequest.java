// Part of the stand-in for Kalle (com.yanzhenjie.kalle, not served): a GET request whose
// parameters go into the url's query.
package com.yanzhenjie.kalle.simple;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class SimpleUrlRequest {

    private SimpleUrlRequest() {
    }

    public static class Api extends SimpleRequest<Api> {

        public Api(String url) {
            super(url);
        }

        @Override
        void build(Request.Builder builder, HttpUrl.Builder url) {
            // This is always a GET, while Kalle's url requests can also use DELETE or HEAD.
            for (String[] p : mParams) url.addQueryParameter(p[0], p[1]);
            builder.url(url.build()).get();
        }
    }
}
