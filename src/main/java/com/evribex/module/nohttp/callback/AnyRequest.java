/*
 * A NoHttp RestRequest that decodes the response body to text, then either returns that text or
 * maps it from JSON onto the Type given at construction. The two-argument constructor defaults to
 * POST. The decoded text of the last parse is kept for getOriginalResult, which is null until a
 * response has been parsed.
 */
package com.evribex.module.nohttp.callback;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.RestRequest;
import com.yolanda.nohttp.tools.HeaderUtil;
import com.yolanda.nohttp.tools.IOUtils;
import com.evribex.util.JsonUtil;

import java.lang.reflect.Type;

/**
 * 通用返回对象，扩展第二个参数，可定义不同的RequestMethod，默认走POST
 */
public class AnyRequest<T> extends RestRequest<T> {
    public static final String TAG = "AnyRequest<T>";
    private Type type;
    private String originalResult;//原始返回值

    /**
     * Request this request with target url.
     *
     * @param url target url.
     */
    public AnyRequest(Type type, String url) {
        this(type, url, RequestMethod.POST);
    }

    /**
     * Request this request with target url.
     *
     * @param url    target url.
     * @param method {@link RequestMethod}.
     */
    public AnyRequest(Type type, String url, RequestMethod method) {
        super(url, method);
        this.type = type;
    }

    @Override
    public T parseResponse(Headers headers, byte[] responseBody) throws Throwable {
        originalResult = parseResponseString(headers, responseBody);
        // Only an identity match on String.class returns the text unchanged through an unchecked
        // cast; any other Type, including generic ones, goes through JsonUtil.
        return type == String.class ? (T) originalResult : JsonUtil.json2Object(originalResult, type);
    }

    public static String parseResponseString(Headers headers, byte[] responseBody) {
        // A null or empty body returns "" before the headers are read.
        if (responseBody == null || responseBody.length == 0) {
            return "";
        }
        // The charset name is parsed out of the Content-Type header, with an empty string as the
        // default, and used to decode the bytes.
        String charsetName = HeaderUtil.parseHeadValue(headers.getContentType(), "Content-Type", "");
        return IOUtils.toString(responseBody, charsetName);
    }

    public String getOriginalResult() {
        return originalResult;
    }
}
