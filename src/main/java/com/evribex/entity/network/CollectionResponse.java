/*
 * Holds a reply with only status, message, st and et and no data field; the annotation names this
 * class itself as its response type.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;

/**
 * 收藏
 */
@CorrespondingResponseEntity(correspondingResponseClass = CollectionResponse.class)
public class CollectionResponse extends BaseResponseEntity implements Serializable {

    /**
     * status : 200
     * message : SUCCESS
     * et : 1572597955
     * st : 1572597955
     */

    private int status;
    /**
     * Null if the reply omits message; status, st and et are primitives and read 0 instead.
     */
    private String message;
    private long st;
    private long et;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setEt(long et) {
        this.et = et;
    }

    /**
     * Returned as stored; this class applies no success check.
     */
    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public long getSt() {
        return st;
    }

    public long getEt() {
        return et;
    }
}
