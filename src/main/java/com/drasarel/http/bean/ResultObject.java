/*
 * Read-only reply envelope with a status code, a message and a typed payload, filled by a JSON
 * converter.
 */
package com.drasarel.http.bean;

/**
 * Envelope of the pharmacy API's replies.
 */
public class ResultObject<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
