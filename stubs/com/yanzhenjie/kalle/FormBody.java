// Stand-in for Kalle's FormBody (com.yanzhenjie.kalle, not served): form fields and files, sent
// url-encoded, or as multipart when it holds a file; an OkHttp body.
package com.yanzhenjie.kalle;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class FormBody extends RequestBody {

    private final RequestBody mBody;

    private FormBody(RequestBody body) {
        mBody = body;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public MediaType contentType() {
        return mBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        mBody.writeTo(sink);
    }

    public static class Builder {

        private final okhttp3.FormBody.Builder mFields = new okhttp3.FormBody.Builder();
        private final MultipartBody.Builder mParts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private boolean mHasFile;

        public Builder param(String key, String value) {
            mFields.add(key, value);
            mParts.addFormDataPart(key, value);
            return this;
        }

        /** A number or other value, sent as its text; a null value is left out. */
        public Builder param(String key, Object value) {
            return value == null ? this : param(key, String.valueOf(value));
        }

        public Builder file(String key, File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            // The key goes into the header as given, as the form-data disposition names it.
            Headers headers = Headers.of("Content-Disposition",
                    "form-data; name=\"" + key + "\"; filename=\"" + file.getName() + "\"");
            mParts.addPart(headers, RequestBody.create(mediaType, file));
            mHasFile = true;
            return this;
        }

        public FormBody build() {
            return new FormBody(mHasFile ? mParts.build() : mFields.build());
        }
    }
}
