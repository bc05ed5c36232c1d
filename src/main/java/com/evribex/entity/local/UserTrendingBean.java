/*
 * A plain holder for one user activity entry: news item fields, reply text and voice fields, and a
 * trendingType that tells PUBLISH from JOIN.
 */
package com.evribex.entity.local;

public class UserTrendingBean {
    public String newsType;
    public String newsId;
    public String newsTitle;
    public String newsPicUrl;
    public String time;

    public String replyContent;
    public String replyVoiceUrl;
    public String replyVoiceTime;
    public String beReplyUserId;
    public String beReplyUserNickName;

    public enum TrendingType{
        PUBLISH,
        JOIN
    }
    public TrendingType trendingType;
}
