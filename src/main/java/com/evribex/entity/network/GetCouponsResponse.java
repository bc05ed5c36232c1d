/*
 * Holds a coupon-list reply: status, message, st and et, plus a wrapper whose couponList holds
 * GetCouponsEntity items. Unlike the other responses here, it neither extends BaseResponseEntity
 * nor carries the response annotation.
 */
package com.evribex.entity.network;

import java.util.List;

/**
 * 优惠券列表
 */
public class GetCouponsResponse {

    private long et;
    private String message;
    private long st;
    private int status;
    private GetCouponsEntityX data;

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

    public GetCouponsEntityX getData() {
        return data;
    }

    public void setData(GetCouponsEntityX data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing GetCouponsResponse and
     * must be created through one, for example response.new GetCouponsEntityX().
     */
    public class GetCouponsEntityX {
        private List<GetCouponsEntity> couponList;


        public List<GetCouponsEntity> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<GetCouponsEntity> couponList) {
            this.couponList = couponList;
        }
    }
}
