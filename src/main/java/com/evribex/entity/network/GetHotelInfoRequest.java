/*
 * Carries a status code, a message, two long values named et and st, and a data object that wraps
 * a list of HotelsEntity; it extends BaseResponseEntity, and every member is a plain accessor with
 * no checks.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

public class GetHotelInfoRequest extends BaseResponseEntity implements Serializable {

    private long et;
    private String message;
    private long st;
    private int status;
    private GetHotelInfoRequestEntity data;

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

    public GetHotelInfoRequestEntity getData() {
        return data;
    }

    public void setData(GetHotelInfoRequestEntity data) {
        this.data = data;
    }

    /**
     * An inner class, not a static one, so each instance is tied to an enclosing
     * GetHotelInfoRequest and can't be created with a bare new from outside it.
     */
    public class GetHotelInfoRequestEntity{

        private List<HotelsEntity> hotels;


        public List<HotelsEntity> getHotels() {
            return hotels;
        }

        public void setHotels(List<HotelsEntity> hotels) {
            this.hotels = hotels;
        }

    }


}
