/*
 * Holds a channel listing reply: status, message, et, st and a data object with recommend, hasMore
 * and mySub flags, a list of AdvertEntity and a list of ChannelnEntity. Setters and getters only
 * store and return values.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.util.List;

/**
 * 频道
 */

public class ChannelResponse extends BaseResponseEntity {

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
     * The three flags are primitives and default to false when their keys are missing; the two
     * lists default to null.
     */
    public static class DataEntity {

        private boolean recommend;
        private boolean hasMore;
        /**
         * Null when the reply omits adverts, so callers check before iterating.
         */
        private List<AdvertEntity> adverts;
        /**
         * Element type ChannelnEntity is used as named; getList returns this reference, not a
         * copy.
         */
        private List<ChannelnEntity> list;
        /**
         * Declared last but read through isMySub and setMySub, which sit above the other setters.
         */
        private boolean mySub;

        public boolean isRecommend() {
            return recommend;
        }

        public boolean isMySub() {
            return mySub;
        }

        public void setMySub(boolean mySub) {
            this.mySub = mySub;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setAdverts(List<AdvertEntity> adverts) {
            this.adverts = adverts;
        }

        public void setList(List<ChannelnEntity> list) {
            this.list = list;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public List<AdvertEntity> getAdverts() {
            return adverts;
        }

        public List<ChannelnEntity> getList() {
            return list;
        }

    }
}
