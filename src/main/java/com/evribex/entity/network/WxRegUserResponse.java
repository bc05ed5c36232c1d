/*
 * Reply carrying a UserDataEntity payload (a token and a user profile) plus et, st, message and
 * status, all private and reached through accessors.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

public class WxRegUserResponse extends BaseResponseEntity {

    private UserDataEntity data ;
    private long et ;
    private String message ;
    private long st ;
    /**
     * status is a String here, while the other replies in this package keep it as an int, so
     * compare it with equals and parse it before any numeric check.
     */
    private String status ;

    public UserDataEntity getData() {
        return data;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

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
