/*
 * Holds a reply of status, message, st and et plus a nested payload with two Integer fields,
 * isGeneratorOrder and pay_price. All members are bare fields behind getters and setters, stored
 * and returned unchanged.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseRequestEntity;

import java.io.Serializable;

/**
 * 报名
 */

public class SignUpToPayJpkcRespose extends BaseRequestEntity implements Serializable {
    private SignUpToPayJpkcResposeEntity data;
    private long et;
    private String message;
    private long st;
    private int status;

    public SignUpToPayJpkcResposeEntity getData() {
        return data;
    }

    public void setData(SignUpToPayJpkcResposeEntity data) {
        this.data = data;
    }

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
     * Declared as a non-static inner class, so each instance belongs to an enclosing
     * SignUpToPayJpkcRespose. Its Integer fields stay null, not 0, when unset, so callers must
     * check them before unboxing.
     */
    public class SignUpToPayJpkcResposeEntity {
        private Integer isGeneratorOrder;
        private Integer pay_price;

        public Integer getIsGeneratorOrder() {
            return isGeneratorOrder;
        }

        public void setIsGeneratorOrder(Integer isGeneratorOrder) {
            this.isGeneratorOrder = isGeneratorOrder;
        }

        public Integer getPay_price() {
            return pay_price;
        }

        public void setPay_price(Integer pay_price) {
            this.pay_price = pay_price;
        }
    }
}
