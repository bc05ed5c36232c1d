/*
 * Holds the home feed's headline news. The list sits under data, so data and then data.list must
 * be checked for null before use.
 */
package com.evribex.app.home.bean;

import java.util.List;

/**
 * Headline news of the home feed.
 */
public class MainHeadLineBean {
    private String status;
    private String message;
    private HeadLineData data;

    public HeadLineData getData() {
        return data;
    }

    public static class HeadLineData {
        private List<HeadLineEntity> list;

        public List<HeadLineEntity> getList() {
            return list;
        }

        /**
         * One headline with the fields a news row needs: title, source with its logo, cover
         * picture and read count.
         */
        public static class HeadLineEntity {
            private long id;
            private String title;
            private String logoUrl;
            private String source;
            /**
             * A String, not a number, so it is shown as received and is never added to or
             * compared.
             */
            private String readNum;
            private String coverUrl;

            /**
             * A long, so it is turned into a String before it is passed on as a detail id.
             */
            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            /**
             * May be empty, in which case a row drawing it needs its own fallback picture.
             */
            public String getLogoUrl() {
                return logoUrl;
            }

            public String getSource() {
                return source;
            }

            public String getReadNum() {
                return readNum;
            }

            public String getCoverUrl() {
                return coverUrl;
            }
        }
    }
}
