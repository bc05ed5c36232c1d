/*
 * Holds a channel subscription reply that carries only status, message, et and st, with no data
 * object, so callers judge the outcome from status and message.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * 频道订阅
 */

public class ChannelSubResponse extends BaseResponseEntity {

    /**
     * et : 1537512963
     * st : 1537512963
     */

    private long et;
    private String message;
    private long st;
    /**
     * Primitive, so it reads 0 if the key is missing.
     */
    private int status;

    public void setEt(long et) {
        this.et = et;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getEt() {
        return et;
    }

    public String getMessage() {
        return message;
    }

    public long getSt() {
        return st;
    }

    public int getStatus() {
        return status;
    }
}
