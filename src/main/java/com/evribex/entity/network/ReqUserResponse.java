/*
 * Holds a reply as four bare fields with getters and setters: status, message, st and et, with no
 * data payload; values are stored and returned unchanged.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;

@CorrespondingResponseEntity(correspondingResponseClass=ReqUserResponse.class)
public class ReqUserResponse extends BaseResponseEntity implements Serializable {

    /**
     * status is a String here, not the int used by the paged responses in this package, so it has
     * to be compared as text rather than as a number.
     */
    private String status;
    private String message;
    private long st;
    private long et;

    public void setStatus(String status) {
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

    public String getStatus() {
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
