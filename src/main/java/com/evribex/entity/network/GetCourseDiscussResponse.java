/*
 * Holds a reply made of status, message, st and et, plus a DataEntity with a hasMore flag and a
 * list of QuestionEntity items. This is the same shape as the data in GetBbsNewResponse, minus the
 * adverts list. The class-level annotation names this same class as its response type.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子列表
 */
@CorrespondingResponseEntity(correspondingResponseClass = GetCourseDiscussResponse.class)
public class GetCourseDiscussResponse extends BaseResponseEntity implements Serializable {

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
     * A static nested type that, unlike GetBbsNewResponse.DataEntity, has no adverts list and does
     * not implement Serializable.
     */
    public static class DataEntity {

        /**
         * hasMore is a primitive that reads false until set, while list stays null, not empty,
         * until setList runs.
         */
        private boolean hasMore;
        private List<QuestionEntity> list;

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<QuestionEntity> list) {
            this.list = list;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public List<QuestionEntity> getList() {
            return list;
        }

    }
}
