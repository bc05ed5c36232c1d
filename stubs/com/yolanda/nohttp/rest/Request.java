// Stand-in for NoHttp's Request (com.yolanda.nohttp, not served): a POST with headers, and either a
// JSON body of its own, or its parameters and files as a form (multipart when it holds files). The
// subclass turns the answer's bytes into T.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.ByteArrayBinary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class Request<T> {

    private final String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final Map<String, Object> mFiles = new LinkedHashMap<>();
    private final okhttp3.Headers.Builder mHeaders = new okhttp3.Headers.Builder();
    private String mJsonBody;

    /**
     * The method is ignored, so build always makes a POST. NoHttp sends the method given.
     */
    public Request(String url, RequestMethod method) {
        mUrl = url;
    }

    public void add(Map<String, String> params) {
        if (params != null) mParams.putAll(params);
    }

    public void add(String key, Binary binary) {
        mFiles.put(key, binary);
    }

    public void add(String key, File file) {
        mFiles.put(key, file);
    }

    public void setHeader(String key, String value) {
        if (value != null) mHeaders.set(key, value);
    }

    public void setDefineRequestBodyForJson(String json) {
        mJsonBody = json;
    }

    public abstract T parseResponse(Headers headers, byte[] responseBody) throws Throwable;

    okhttp3.Request build() {
        RequestBody body;
        if (mJsonBody != null) {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), mJsonBody);
        } else if (!mFiles.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : mParams.entrySet()) {
                if (p.getValue() != null) multipart.addFormDataPart(p.getKey(), p.getValue());
            }
            for (Map.Entry<String, Object> f : mFiles.entrySet()) {
                Binary binary = f.getValue() instanceof File ? fileBinary((File) f.getValue()) : (Binary) f.getValue();
                String type = URLConnection.guessContentTypeFromName(binary.getFileName());
                multipart.addFormDataPart(f.getKey(), binary.getFileName(), RequestBody.create(
                        MediaType.parse(type == null ? "application/octet-stream" : type), binary.getBytes()));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : mParams.entrySet()) {
                if (p.getValue() != null) form.add(p.getKey(), p.getValue());
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(mUrl).headers(mHeaders.build()).post(body).build();
    }

    private static Binary fileBinary(File file) {
        try {
            return new ByteArrayBinary(java.nio.file.Files.readAllBytes(file.toPath()), file.getName());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
