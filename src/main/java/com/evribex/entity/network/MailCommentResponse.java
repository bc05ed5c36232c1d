/*
 * Wraps one page of comments. Status, message and the st and et longs sit at the top, and a nested
 * DataEntity holds the CommentBean list with a hasMore flag. It has the same envelope shape as
 * MailRemindResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.util.List;

public class MailCommentResponse extends BaseResponseEntity {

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
     * Static nested, so it exists without an outer instance. Its list stays null when never set,
     * so callers check it before iterating.
     */
    public static class DataEntity {

        private boolean hasMore;
        private List<CommentBean> list;

        public List<CommentBean> getList() {
            return list;
        }

        public void setList(List<CommentBean> list) {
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
