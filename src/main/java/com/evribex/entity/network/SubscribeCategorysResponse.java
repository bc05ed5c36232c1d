/*
 * Holds a reply of status, message, st and et whose data is a bare list of CategoryDataEntity
 * rather than a paged wrapper, so it carries no hasMore flag. All members are bare fields behind
 * getters and setters, stored and returned unchanged.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = SubscribeCategorysResponse.class)
public class SubscribeCategorysResponse extends BaseResponseEntity implements Serializable {

    private long et;
    private String message;
    private long st;
    private int status;

    /**
     * data stays null until set, so code that iterates it has to check for null first.
     */
    private List<CategoryDataEntity> data;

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

    public void setData(List<CategoryDataEntity> data) {
        this.data = data;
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

    public List<CategoryDataEntity> getData() {
        return data;
    }
}
