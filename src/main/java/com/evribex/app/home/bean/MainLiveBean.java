/*
 * Holds today's live lessons for the home feed. Unlike the hot courses, the list sits directly
 * under data with no page wrapper.
 */
package com.evribex.app.home.bean;

import java.util.List;

/**
 * Today's live lessons on the home feed.
 */
public class MainLiveBean {
    private String status;
    private String message;
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One live lesson: the course fields also found in the hot courses, plus the start and end of
     * the live time.
     */
    public static class DataEntity {
        private long id;
        private String courseName;
        private String coverPicUrl;
        private String hospitalName;
        private String userName;
        private String duties;
        /**
         * Longs, so a caller can compare them with the current time to tell whether the lesson has
         * started or ended.
         */
        private long liveStartTime;
        private long liveEndTime;

        /**
         * Only getters: each value is kept as received and never changed here.
         */
        public long getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoverPicUrl() {
            return coverPicUrl;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getUserName() {
            return userName;
        }

        public String getDuties() {
            return duties;
        }

        public long getLiveStartTime() {
            return liveStartTime;
        }

        public long getLiveEndTime() {
            return liveEndTime;
        }
    }
}
