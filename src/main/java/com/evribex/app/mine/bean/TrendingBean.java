/*
 * Mirrors the response for a user's recent activity. status and message have no getters, data
 * holds a TrendingBeanData, and its list holds one TrendingEntity per item. Nothing in these
 * classes assigns data, list or the entry fields, so each one is null, zero or false until it is
 * filled from outside. Only beReplyContent has a setter.
 */
package com.evribex.app.mine.bean;

import java.util.List;

/**
 * What a user did lately (published or joined a discussion), as listed on the user's page.
 */
public class TrendingBean {
    private String status;
    private String message;
    private TrendingBeanData data;

    public TrendingBeanData getData() {
        return data;
    }

    /**
     * Its only content is the list. getList returns the stored list itself rather than a copy, so
     * changing that list changes this object.
     */
    public static class TrendingBeanData {
        private List<TrendingEntity> list;

        public List<TrendingEntity> getList() {
            return list;
        }

        public static class TrendingEntity {
            private long questionId;
            /** 2 case, 3 news, 5 live lesson, 6 lesson, 8 post. */
            private int type;
            /** PUBLISH or JOIN. */
            private String trendingType;
            private String title;
            private String content;
            private String coverPic;
            private long createTime;
            private String replyUserName;
            private String beReplyUserId;
            private String beReplyUserName;
            private String beReplyContent;
            private String replyMediaId;
            private String replyVoiceTime;

            public long getQuestionId() {
                return questionId;
            }

            public int getType() {
                return type;
            }

            public String getTrendingType() {
                return trendingType;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCoverPic() {
                return coverPic;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public String getBeReplyUserId() {
                return beReplyUserId;
            }

            public String getBeReplyUserName() {
                return beReplyUserName;
            }

            public String getBeReplyContent() {
                return beReplyContent;
            }

            /**
             * This is the only setter in these classes, so beReplyContent is the one entry field a
             * caller can replace after the object is filled.
             */
            public void setBeReplyContent(String beReplyContent) {
                this.beReplyContent = beReplyContent;
            }

            public String getReplyMediaId() {
                return replyMediaId;
            }

            public String getReplyVoiceTime() {
                return replyVoiceTime;
            }
        }
    }
}
