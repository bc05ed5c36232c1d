/*
 * Carries the reply that GetBbsAnswersRequest names, and the annotation also names this class
 * itself. It holds status, message, st and et, plus a data block with a hasMore flag, a
 * collectionNum count, one QuestionEntity named qa and a list of QuestionEntity items. All values
 * are stored and returned as given.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = GetBbsDetailResponse.class)
public class GetBbsDetailResponse extends BaseResponseEntity implements Serializable {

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

    public static class DataEntity implements Serializable {
        /**
         * Public and without accessors, unlike the other fields, so it is read and written
         * directly; as a primitive int it stays 0 until assigned.
         */
        public int collectionNum;
        private boolean hasMore;
        /**
         * The single qa and the list share the QuestionEntity type; no link between them is kept
         * here.
         */
        private QuestionEntity qa;
        private List<QuestionEntity> list;

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setQa(QuestionEntity qa) {
            this.qa = qa;
        }

        public void setList(List<QuestionEntity> list) {
            this.list = list;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public QuestionEntity getQa() {
            return qa;
        }

        public List<QuestionEntity> getList() {
            return list;
        }
    }
}
