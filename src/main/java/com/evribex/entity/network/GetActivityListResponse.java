/*
 * Describes a paged list reply: status, message, st and et, plus a data block with a hasMore flag
 * and a list of activity entries. Each entry holds name, content and image strings and three link
 * strings. It also has creation, update, start and end times, a sort number, isEffective and
 * del_flag ints, a String status and ids. Everything is plain storage with matching setters and
 * getters. No sorting, filtering or time checks happen here, so any use of sort, startTime,
 * endTime or isEffective is left to the caller.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The annotation names this same class, so the reply is read back as GetActivityListResponse.
 */
@CorrespondingResponseEntity(correspondingResponseClass = GetActivityListResponse.class)
public class GetActivityListResponse extends BaseResponseEntity implements Serializable {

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

    public static class DataEntity {

        /**
         * Primitive, so it reads false until set; exposed through isHasMore.
         */
        private boolean hasMore;
        /**
         * Null when never set; an empty list and a null list are returned as stored, with no
         * substitution.
         */
        private List<ActivityListEntity> list;

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<ActivityListEntity> list) {
            this.list = list;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public List<ActivityListEntity> getList() {
            return list;
        }

        /**
         * Implements Serializable on its own, unlike DataEntity, so a single entry can go through
         * Java serialization, since all its fields are Strings, ints or longs.
         */
        public static class ActivityListEntity implements Serializable {

            private String content;
            private long createTime;
            private String createUserId;
            /**
             * Named with an underscore, and its accessors keep it: getDel_flag and setDel_flag.
             */
            private int del_flag;
            private long endTime;
            private String id;
            private String image;
            private int isEffective;
            /**
             * link, h5Link and contentLink are stored side by side; nothing here picks one over
             * another, so that choice belongs to the caller.
             */
            private String link;
            private String h5Link;
            private String contentLink;

            public String getContentLink() {
                return contentLink;
            }

            public void setContentLink(String contentLink) {
                this.contentLink = contentLink;
            }

            public String getH5Link() {
                return h5Link;
            }

            public void setH5Link(String h5Link) {
                this.h5Link = h5Link;
            }

            /**
             * Declared after the h5Link and contentLink accessors; declaration order does not
             * affect the class.
             */
            private String name;
            /**
             * Stored only; entries keep the order of the received list, since nothing here sorts
             * by this value.
             */
            private int sort;
            private long startTime;
            /**
             * A String here, while the outer response's status is an int; the two are separate
             * values.
             */
            private String status;
            private long updateTime;

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public void setDel_flag(int del_flag) {
                this.del_flag = del_flag;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIsEffective(int isEffective) {
                this.isEffective = isEffective;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public int getDel_flag() {
                return del_flag;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIsEffective() {
                return isEffective;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public int getSort() {
                return sort;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getStatus() {
                return status;
            }

            public long getUpdateTime() {
                return updateTime;
            }
        }
    }
}
