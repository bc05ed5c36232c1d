/*
 * Holds one page of the home feed's hot courses. The list sits one level down, under data, so
 * callers must check data and then data.list for null before use.
 */
package com.evribex.app.home.bean;

import java.util.List;

/**
 * Hot courses of the home feed, one page of them.
 */
public class MainFourCourseBean {
    private String status;
    private String message;
    private HotCourseEntity data;

    public HotCourseEntity getData() {
        return data;
    }

    /**
     * The extra level holds only the list.
     */
    public static class HotCourseEntity {
        private List<FourCourseEntity> list;

        public List<FourCourseEntity> getList() {
            return list;
        }

        /**
         * One course with its name, cover picture, hospital, lecturer name and duties, each kept
         * as a String apart from the id.
         */
        public static class FourCourseEntity {
            private long id;
            private String courseName;
            private String coverPicUrl;
            private String hospitalName;
            private String userName;
            private String duties;

            /**
             * A long, so a course id is turned into a String wherever a detail screen needs text.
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

            /**
             * The lecturer is given as plain text, not as a nested user object.
             */
            public String getUserName() {
                return userName;
            }

            public String getDuties() {
                return duties;
            }
        }
    }
}
