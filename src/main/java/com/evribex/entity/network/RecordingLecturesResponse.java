/*
 * Holds one page of course-record rows from a network reply. The outer object carries status,
 * message, st, et and a DataEntity; the DataEntity holds a hasMore flag and a list of ListEntity
 * rows. Each row carries a course picture, name and id, two time strings, a total time and the
 * user's nickname, company and duties. Every member is a bare field behind a getter and setter, so
 * the parser fills the fields and callers read them back as stored, with no conversion, formatting
 * or validation.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 听课记录
 *
 */
@CorrespondingResponseEntity(correspondingResponseClass=RecordingLecturesResponse.class)
public class RecordingLecturesResponse extends BaseResponseEntity implements Serializable {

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
     * Page payload: list holds this page's rows and hasMore says whether a further page exists;
     * both keep their defaults, null and false, until set.
     */
    public static class DataEntity {
        private boolean hasMore;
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

        /**
         * One row of the list; each value is returned exactly as it was set, and nothing here
         * parses or reformats it.
         */
        public static class ListEntity {
            private String appCoursePic;
            /**
             * The two time values are kept as ready-made text, so no date arithmetic or parsing
             * happens in this class.
             */
            private String distanceNowTime;
            private String id;
            private String lastReportTime;
            private String name;

            /**
             * These accessors sit between the field declarations, but they read and write the same
             * private field as any other accessor; member order in the class has no effect.
             */
            public String getLastReportTime() {
                return lastReportTime;
            }

            public void setLastReportTime(String lastReportTime) {
                this.lastReportTime = lastReportTime;
            }

            /**
             * totalTime is an int, so it reads 0 when never set, whereas the String fields around
             * it read null.
             */
            private int totalTime;
            /**
             * The three user fields are independent Strings; any of them may be null when the
             * reply leaves it out.
             */
            private String userCompany;
            private String userDuties;
            private String userNickName;

            public String getAppCoursePic() {
                return appCoursePic;
            }

            public void setAppCoursePic(String appCoursePic) {
                this.appCoursePic = appCoursePic;
            }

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
