/*
 * Holds the reply to both the bbs/news and bbs/subscribe requests: a status, a message, the long
 * values st and et, and a DataEntity. The DataEntity carries a page of QuestionEntity items, a
 * list of AdvertEntity items and a hasMore flag. The class-level annotation names this same class
 * as its response type.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = GetBbsNewResponse.class)
public class GetBbsNewResponse extends BaseResponseEntity implements Serializable {

    /**
     * Stays null until setData is called, so getData can return null and callers must check it
     * before reading the lists.
     */
    private DataEntity data;
    private int status;
    private String message;
    private long st;
    private long et;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public DataEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public long getSt() {
        return st;
    }

    public long getEt() {
        return et;
    }

    /**
     * Static, so it is created without an enclosing response instance, and like the outer class it
     * implements Serializable. hasMore is a primitive that reads false until set, while adverts
     * and list stay null, not empty, until their setters run.
     */
    public static class DataEntity implements Serializable {
        private List<AdvertEntity> adverts;
        private boolean hasMore;
        private List<QuestionEntity> list;

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setAdverts(List<AdvertEntity> adverts) {
            this.adverts = adverts;
        }

        public void setList(List<QuestionEntity> list) {
            this.list = list;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public List<AdvertEntity> getAdverts() {
            return adverts;
        }

        public List<QuestionEntity> getList() {
            return list;
        }
    }
}
