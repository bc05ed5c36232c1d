/*
 * Holds a response whose payload is a list of CategoryDataEntity, with a status code, a message
 * and the long values et and st; it matches GetHospitalResponse field for field except for the
 * element type, and its accessors only store and return values.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = GetLivingCategoryResponse.class)
public class GetLivingCategoryResponse extends BaseResponseEntity implements Serializable {

    private long et;
    private String message;
    private long st;
    private int status;
    /**
     * Null until setData runs, so an absent payload and an empty one look different to callers.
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
