/*
 * Holds one page of QuestionEntity results from a keyword search reply. The outer object carries
 * status, message, st and et next to a DataEntity, which carries the page's items and a hasMore
 * flag. All members are bare fields behind getters and setters, so the parser fills them and
 * callers read them back unchanged.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass=SearchBbsByKeywordResponse.class)
public class SearchBbsByKeywordResponse extends BaseResponseEntity implements Serializable {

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
     * Page payload: list holds this page's results and hasMore says whether a further page exists;
     * until set they default to null and false.
     */
    public static class DataEntity {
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
