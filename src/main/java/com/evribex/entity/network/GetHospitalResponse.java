/*
 * Holds a response whose payload is a list of HospitalItem entries, with a status code, a message
 * and two long values named et and st; each field has a plain setter and getter, and nothing is
 * computed or checked.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = GetHospitalResponse.class)
public class GetHospitalResponse extends BaseResponseEntity implements Serializable{

    private long et;
    private String message;
    private long st;
    private int status;
    /**
     * Null until setData is called, so callers should be ready for a null list as well as an empty
     * one.
     */
    private List<HospitalItem> data;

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

    public void setData(List<HospitalItem> data) {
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

    public List<HospitalItem> getData() {
        return data;
    }

}
