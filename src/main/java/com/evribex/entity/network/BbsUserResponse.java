/*
 * Holds the reply to bbs/user: status, message, et, st and a data object with a hasMore flag and a
 * list of QuestionEntity. Setters are grouped before getters, and none of them check or copy
 * values. Readers call getData, then getList and isHasMore; data and list are null when absent
 * from the reply.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.util.List;

public class BbsUserResponse extends BaseResponseEntity {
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
     * Unlike BBSSearchResponse.DataEntity, this one carries a single list of QuestionEntity rather
     * than three BBSIndexBean lists.
     */
    public static class DataEntity {
        /**
         * hasMore : true
         * list : [{"answerNo":20,"createTime":"2018-10-23 15:11:00","extend":{"isSpec":0,"isConser":0},"id":"8","title":"当下有多少人生病更有多少人担心自己的病更重。同样是喉咙发炎，有人过久年","viewNo":26},{"answerNo":19,"createTime":"2018-10-23 15:01:00","extend":{"isSpec":2,"isConser":0},"id":"10","title":"喉咙疼怎样才好呢？","viewNo":13},{"answerNo":20,"createTime":"2018-10-23 15:04:00","extend":{"isSpec":0,"isConser":0},"id":"16","title":"过年关","viewNo":18},{"answerNo":29,"createTime":"2018-10-23 15:00:00","extend":{"isSpec":0,"isConser":0},"id":"19","title":"新年","viewNo":15}]
         */

        private boolean hasMore;
        /**
         * Null if the reply lacks a list key; getList returns this same reference.
         */
        private List<QuestionEntity> list;

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<QuestionEntity> list) {
            this.list = list;
        }

        /**
         * Primitive, so a missing hasMore key reads as false.
         */
        public boolean isHasMore() {
            return hasMore;
        }

        public List<QuestionEntity> getList() {
            return list;
        }

    }
}
