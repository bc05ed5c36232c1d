/*
 * Holds the main/getFindAdvert reply: status, message, st and et. Its data is the AdvertEntity
 * list itself rather than a wrapper object, so getData returns the adverts directly.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = GetFindAdvResponse.class)
public class GetFindAdvResponse extends BaseResponseEntity implements Serializable {

    /**
     * et and st are longs and status is an int; each reads 0 until set.
     */
    private long et;
    private String message;
    private long st;
    private int status;
    /**
     * Null, not empty, until setData is called, so code iterating it needs a null check.
     */
    private List<AdvertEntity> data;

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

    public void setData(List<AdvertEntity> data) {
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

    public List<AdvertEntity> getData() {
        return data;
    }


}
