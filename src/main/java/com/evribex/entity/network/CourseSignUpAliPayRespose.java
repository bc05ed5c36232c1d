/*
 * Carries a reply's status, message, st and et, and a nested data object holding two strings,
 * paySuccess and body, each reached through a getter and setter.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.io.Serializable;

public class CourseSignUpAliPayRespose extends BaseResponseEntity implements Serializable {
    private long et;
    private String message;
    private long st;

    public long getEt() {
        return et;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getSt() {
        return st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared among the accessors rather than with the other fields; where it is placed does not
     * change behavior.
     */
    private int status;

    public CourseSignUpAliPayResposeEntity getData() {
        return data;
    }

    public void setData(CourseSignUpAliPayResposeEntity data) {
        this.data = data;
    }


    /**
     * A non-static inner class, so every instance is tied to an enclosing
     * CourseSignUpAliPayRespose and cannot be created with a plain new outside one.
     */
    public class CourseSignUpAliPayResposeEntity {
        /**
         * Kept as a String, not a boolean, so callers compare its text rather than test it as a
         * flag.
         */
        private String paySuccess;
        private String body;

        public String getPaySuccess() {
            return paySuccess;
        }

        public void setPaySuccess(String paySuccess) {
            this.paySuccess = paySuccess;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }

    private CourseSignUpAliPayResposeEntity data;
}
