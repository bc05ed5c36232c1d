/*
 * Holds a reply's int status, String message and two longs named st and et through plain getters
 * and setters; unlike the other response classes shown, it does not extend BaseResponseEntity and
 * has no data payload.
 */
package com.evribex.entity.network;

import java.io.Serializable;

public class CourseReportResponse implements Serializable {
    private int status;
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
