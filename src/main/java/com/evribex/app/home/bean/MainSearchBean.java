/*
 * Holds a response envelope: a status code, a message, two long values named st and et, and a
 * nested DataEntity with red-point flags and a keyword string. Every member is a plain getter or
 * setter, so the class only carries values and does not read them. Only the outer class declares
 * Serializable; the nested class does not.
 */
package com.evribex.app.home.bean;

import java.io.Serializable;

public class MainSearchBean implements Serializable{

    /**
     * data stays null until set, so callers must check it before reading any of its flags.
     */
    private DataEntity data;
    /**
     * et and st are stored as raw longs; no code here gives them a unit or an order.
     */
    private long et;
    private String message;
    private long st;
    /**
     * status is an int and is never compared with anything in this class.
     */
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
     * DataEntity is a static nested class, so it can be created without an outer MainSearchBean
     * instance.
     */
    public static class DataEntity {

        /**
         * The four "have" flags are ints, while the two meet flags below are booleans; the class
         * does not restrict the int values to any range.
         */
        private int haveCommentRedPoint;
        private int haveDati;
        private int haveMessageRedPoint;
        private int haveRedPoint;
        /**
         * The boolean flags default to false and the int flags default to 0 until they are set.
         */
        private boolean indexMeetRedPoint;
        private boolean myMeetItemRedPoint;
        /**
         * The keyword string is stored as given and may be null.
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
