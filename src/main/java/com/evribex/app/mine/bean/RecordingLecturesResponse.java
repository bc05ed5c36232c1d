/*
 * A plain data holder for a paged list of recorded courses: an outer envelope with a status code,
 * a message, the long values st and et, and a DataEntity. DataEntity pairs a hasMore flag with a
 * list of ListEntity items, and each item carries course, timing and user details. Every member is
 * a field with a getter and setter, and there is no logic. Setters store exactly what they are
 * given without checks, so any field never set keeps the Java default: null for objects, 0 for
 * numbers and false for booleans.
 */
package com.evribex.app.mine.bean;

import java.util.List;

/**
 * 录播课程
 */

public class RecordingLecturesResponse {


    /**
     * Null until setData is called; callers reach the page payload through getData().getList() and
     * must handle a null at either step.
     */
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
         * Defaults to false when never set, so isHasMore reports no further page unless a value
         * was explicitly stored.
         */
        private boolean hasMore;
        /**
         * Holds the same List reference passed to setList; getList returns that reference, so
         * changes made through either are seen by both.
         */
        private List<ListEntity> list;

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private String appCoursePic;

            /**
             * Kept as a String exactly as stored; nothing here parses or formats it.
             */
            private String distanceNowTime;
            private String id;
            private String name;
            private String lastReportTime;

            public String getLastReportTime() {
                return lastReportTime;
            }

            public void setLastReportTime(String lastReportTime) {
                this.lastReportTime = lastReportTime;
            }

            public String getAppCoursePic() {
                return appCoursePic;
            }

            public void setAppCoursePic(String appCoursePic) {
                this.appCoursePic = appCoursePic;
            }

            /**
             * An int that reads 0 when never set, which cannot be told apart from an explicit
             * zero.
             */
            private int totalTime;

            private String userCompany;
            private String userDuties;
            private String userNickName;

            public void setDistanceNowTime(String distanceNowTime) {
                this.distanceNowTime = distanceNowTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalTime(int totalTime) {
                this.totalTime = totalTime;
            }

            public void setUserCompany(String userCompany) {
                this.userCompany = userCompany;
            }

            public void setUserDuties(String userDuties) {
                this.userDuties = userDuties;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public String getDistanceNowTime() {
                return distanceNowTime;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTotalTime() {
                return totalTime;
            }

            public String getUserCompany() {
                return userCompany;
            }

            public String getUserDuties() {
                return userDuties;
            }

            public String getUserNickName() {
                return userNickName;
            }
        }
    }
}
