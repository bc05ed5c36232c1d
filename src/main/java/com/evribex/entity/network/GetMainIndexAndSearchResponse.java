/*
 * Wraps a DataEntity of unread-marker flags and a keyword string in the usual status, message, et
 * and st envelope; GetMianIndexAndSearchRequest names it as its response class. Nothing is
 * derived, and each accessor stores or returns one field.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;

@CorrespondingResponseEntity(correspondingResponseClass = GetMainIndexAndSearchResponse.class)
public class GetMainIndexAndSearchResponse extends BaseResponseEntity implements Serializable{

    private DataEntity data;
    private long et;
    private String message;
    private long st;
    private int status;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public long getEt() {
        return et;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getSt() {
        return st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * All seven of its fields also appear, with the same names and types, in
     * GetMainPageResponse.DataEntity, yet the two classes share no type, so a field added or
     * retyped here must be changed there as well to keep them matching.
     */
    public static class DataEntity {

        /**
         * These four flags are ints while the two booleans below are not; an unset int reads as 0
         * and an unset boolean as false, so code reading them must use the matching type and treat
         * 0 and false as the defaults.
         */
        private int haveCommentRedPoint;
        private int haveDati;
        private int haveMessageRedPoint;
        private int haveRedPoint;
        private boolean indexMeetRedPoint;
        private boolean myMeetItemRedPoint;
        /**
         * Null when the response carries no keyword, so callers should check it before showing it.
         */
        private String weekdayHotCourseKeyWord;

        public int getHaveCommentRedPoint() {
            return haveCommentRedPoint;
        }

        public void setHaveCommentRedPoint(int haveCommentRedPoint) {
            this.haveCommentRedPoint = haveCommentRedPoint;
        }

        public int getHaveDati() {
            return haveDati;
        }

        public void setHaveDati(int haveDati) {
            this.haveDati = haveDati;
        }

        public int getHaveMessageRedPoint() {
            return haveMessageRedPoint;
        }

        public void setHaveMessageRedPoint(int haveMessageRedPoint) {
            this.haveMessageRedPoint = haveMessageRedPoint;
        }

        public int getHaveRedPoint() {
            return haveRedPoint;
        }

        public void setHaveRedPoint(int haveRedPoint) {
            this.haveRedPoint = haveRedPoint;
        }

        public boolean isIndexMeetRedPoint() {
            return indexMeetRedPoint;
        }

        public void setIndexMeetRedPoint(boolean indexMeetRedPoint) {
            this.indexMeetRedPoint = indexMeetRedPoint;
        }

        public boolean isMyMeetItemRedPoint() {
            return myMeetItemRedPoint;
        }

        public void setMyMeetItemRedPoint(boolean myMeetItemRedPoint) {
            this.myMeetItemRedPoint = myMeetItemRedPoint;
        }

        public String getWeekdayHotCourseKeyWord() {
            return weekdayHotCourseKeyWord;
        }

        public void setWeekdayHotCourseKeyWord(String weekdayHotCourseKeyWord) {
            this.weekdayHotCourseKeyWord = weekdayHotCourseKeyWord;
        }
    }
}
