// Part of the stand-in for Kalle (com.yanzhenjie.kalle, not served): a POST request with a body;
// without a body its parameters are sent as a url-encoded form, with one they go into the url.
package com.yanzhenjie.kalle.simple;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SimpleBodyRequest {

    private SimpleBodyRequest() {
    }

    public static class Api extends SimpleRequest<Api> {

        private RequestBody mBody;

        public Api(String url) {
            super(url);
        }

        public Api body(RequestBody body) {
            mBody = body;
            return this;
        }

        @Override
        void build(Request.Builder builder, HttpUrl.Builder url) {
            RequestBody body = mBody;
            if (body == null) {
                FormBody.Builder form = new FormBody.Builder();
                for (String[] p : mParams) form.add(p[0], p[1]);
                body = form.build();
            } else {
                for (String[] p : mParams) url.addQueryParameter(p[0], p[1]);
            }
            builder.url(url.build()).post(body);
        }
    }
}
