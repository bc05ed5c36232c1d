/*
 * Holds a paged list of LivingEntity items: the data object pairs the current list with a hasMore
 * flag, and the outer class adds a status code, a message and the long values et and st. Every
 * member is a plain getter or setter.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = GetLivingResponse.class)
public class GetLivingResponse extends BaseResponseEntity implements Serializable {

    private DataEntity data;
    private long et;
    private String message;
    private long st;
    private int status;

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

    public DataEntity getData() {
        return data;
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
     * A static nested class, so it can be built on its own without an enclosing GetLivingResponse
     * instance.
     */
    public static class DataEntity {

        /**
         * Defaults to false when unset, so a missing flag reads as no further pages.
         */
        private boolean hasMore;
        /**
         * Null until setList runs; getList returns this list itself, not a copy.
         */
        private List<LivingEntity> list;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<LivingEntity> getList() {
            return list;
        }

        public void setList(List<LivingEntity> list) {
            this.list = list;
        }

    }
}
