/*
 * Holds the reply for one channel's details: status, message, et, st and a data object grouping a
 * ChannelEntity, a NewsEntity list and three LivingEntity lists named living, lectures and
 * afterLiving. The class names itself in its CorrespondingResponseEntity annotation and implements
 * Serializable. Accessors store and return references with no checks.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 频道详细
 */
@CorrespondingResponseEntity(correspondingResponseClass = ChannelDeatilResponse.class)
public class ChannelDeatilResponse extends BaseResponseEntity implements Serializable {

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
     * Groups five independent fields; any of them may be null if its key is missing from the
     * reply.
     */
    public static class DataEntity {
        /**
         * living, lectures and afterLiving share the LivingEntity type and differ only in the JSON
         * key that fills them.
         */
        private List<LivingEntity> living;
        private List<LivingEntity> lectures;
        private List<LivingEntity> afterLiving;
        /**
         * A single object, not a list; getChannel returns it as stored.
         */
        private ChannelEntity channel;
        private List<NewsEntity> news;

        /**
         * Returns the stored list reference, so edits to it alter this response.
         */
        public List<NewsEntity> getNews() {
            return news;
        }

        public void setNews(List<NewsEntity> news) {
            this.news = news;
        }

        public ChannelEntity getChannel() {
            return channel;
        }

        public void setChannel(ChannelEntity channel) {
            this.channel = channel;
        }

        public List<LivingEntity> getAfterLiving() {
            return afterLiving;
        }

        public void setAfterLiving(List<LivingEntity> afterLiving) {
            this.afterLiving = afterLiving;
        }

        public List<LivingEntity> getLectures() {
            return lectures;
        }

        public void setLectures(List<LivingEntity> lectures) {
            this.lectures = lectures;
        }

        public List<LivingEntity> getLiving() {
            return living;
        }

        public void setLiving(List<LivingEntity> living) {
            this.living = living;
        }
    }
}
