/*
 * Holds one page of MyQuestionEntity items read from a network reply. The outer object carries
 * status, message, st and et next to a DataEntity, and the DataEntity carries the page's items and
 * a hasMore flag. Every member is a bare field behind a getter and setter, so whoever parses the
 * reply fills the fields and callers read them back as stored, with no conversion or checks.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的提问
 *
 */
@CorrespondingResponseEntity(correspondingResponseClass=MyQuestionResponse.class)
public class MyQuestionResponse extends BaseResponseEntity implements Serializable {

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
     * Page payload: list holds this page's items and hasMore says whether a further page exists;
     * until set they keep their defaults, null and false.
     */
    public static class DataEntity {
        private boolean hasMore;
        private List<MyQuestionEntity> list;

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<MyQuestionEntity> list) {
            this.list = list;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public List<MyQuestionEntity> getList() {
            return list;
        }
    }
}
