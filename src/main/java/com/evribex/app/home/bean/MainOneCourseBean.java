/*
 * Holds the home channels. Each one becomes the lead card of a hot-course block. The list sits
 * under data, so data and then data.list must be checked for null.
 */
package com.evribex.app.home.bean;

import java.util.List;

/**
 * Home channels, each shown as the lead card of a hot-course block.
 */
public class MainOneCourseBean {
    private String status;
    private String message;
    private OneCourseData data;

    public OneCourseData getData() {
        return data;
    }

    public static class OneCourseData {
        private List<OneCourseEntity> list;

        public List<OneCourseEntity> getList() {
            return list;
        }

        /**
         * One channel: its title, the latest title shown under it, a background picture, a
         * subscriber count and where a tap leads.
         */
        public static class OneCourseEntity {
            private long id;
            private String title;
            private String lastTitle;
            private String bgUrl;
            /**
             * An int count, so it can be shown or formatted directly.
             */
            private int subNum;
            /** 0 opens the division detail, 1 opens externalLink in a web view. */
            private int isExternalLink;
            /**
             * Read only when isExternalLink is 1; with 0 the channel id is used instead.
             */
            private String externalLink;

            /**
             * A long, so it is turned into a String before it is used as a detail id.
             */
            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getLastTitle() {
                return lastTitle;
            }

            public String getBgUrl() {
                return bgUrl;
            }

            public int getSubNum() {
                return subNum;
            }

            public int getIsExternalLink() {
                return isExternalLink;
            }

            public String getExternalLink() {
                return externalLink;
            }
        }
    }
}
