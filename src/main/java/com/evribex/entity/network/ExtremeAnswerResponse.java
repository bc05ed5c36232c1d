/*
 * Receives the reply named by ExtremeAnswerRequest: the usual status, message, st and et, plus a
 * data block whose only field is the string moreAddr.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.io.Serializable;

public class ExtremeAnswerResponse extends BaseResponseEntity implements Serializable {

    private DataEntity data;
    private long et;
    private String message;
    private long st;
    private int status;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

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

    /**
     * Static nested, so it is built without an enclosing response; getData returns null until
     * setData is called, so callers check it before reading moreAddr.
     */
    public static class DataEntity {

        /**
         * Returned exactly as stored; this class neither validates nor resolves it.
         */
        private String moreAddr;

        public String getMoreAddr() {
            return moreAddr;
        }

        public void setMoreAddr(String moreAddr) {
            this.moreAddr = moreAddr;
        }
    }
}
