/*
 * Wraps one page of followed-doctor feed entries. Status, message, st and et sit at the top, and a
 * nested DataEntity holds a list of MailRemindEntity objects with a hasMore flag.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.util.List;

public class MailRemindResponse extends BaseResponseEntity {

    /**
     * Null until setData runs; a caller reads entries through getData().getList() and checks both
     * steps for null.
     */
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
     * Static nested, so it can be built without an outer instance; hasMore reads false until set.
     */
    public static class DataEntity {

        private boolean hasMore;
        private List<MailRemindEntity> list;

        public List<MailRemindEntity> getList() {
            return list;
        }

        public void setList(List<MailRemindEntity> list) {
            this.list = list;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public boolean isHasMore() {
            return hasMore;
        }
    }
}
