/*
 * Holds a list reply of LivingEntity items: status, message, et, st and a data object with hasMore
 * and list. It implements Serializable and names itself in its CorrespondingResponseEntity
 * annotation. Setters come before getters, and each stores or returns the value as is without
 * copying or checking, so a caller that edits the returned list changes this response.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = CourseRegistrationResponse.class)
public class CourseRegistrationResponse extends BaseResponseEntity implements Serializable {


    /**
     * data : {"hasMore":false,"list":[{"id":"1","title":"132","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":1,"state":1},{"id":"2","title":"132","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":1,"state":2},{"id":"3","title":"呵呵哒","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":1,"state":3},{"id":"4","title":"呵呵哒","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":2,"state":3},{"id":"5","title":"呵呵哒","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":2,"state":3},{"id":"6","title":"呵呵哒","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":2,"state":3}]}
     * et : 1567560656
     * st : 1567560656
     */

    private DataEntity data;
    /**
     * A long like st; both are returned unchanged by their getters.
     */
    private long et;
    private String message;
    private long st;
    /**
     * Primitive, so a missing status reads 0 rather than null.
     */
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

    /**
     * Null when the reply has no data key; check it before calling getList.
     */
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
     * Static nested class, so it can be built without an outer instance; its fields mirror the
     * keys hasMore and list in the sample.
     */
    public static class DataEntity {
        /**
         * hasMore : false
         * list : [{"id":"1","title":"132","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":1,"state":1},{"id":"2","title":"132","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":1,"state":2},{"id":"3","title":"呵呵哒","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":1,"state":3},{"id":"4","title":"呵呵哒","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":2,"state":3},{"id":"5","title":"呵呵哒","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":2,"state":3},{"id":"6","title":"呵呵哒","livingTime":"2019-09-08 00:00:00","imageUrl":"132","describe":"123","type":2,"state":3}]
         */

        private boolean hasMore;
        /**
         * Each sample item has id, title, livingTime, imageUrl, describe, type and state; which of
         * these are kept depends on LivingEntity.
         */
        private List<LivingEntity> list;

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<LivingEntity> list) {
            this.list = list;
        }

        /**
         * False both for an explicit false and for a missing key.
         */
        public boolean isHasMore() {
            return hasMore;
        }

        public List<LivingEntity> getList() {
            return list;
        }

    }
}
