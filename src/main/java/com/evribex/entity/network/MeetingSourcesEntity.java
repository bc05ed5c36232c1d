/*
 * One item shown under a company in the meeting list. Every field, counts and video length
 * included, is a read-only String, so fromType is compared as text, as in "2".equals(fromType),
 * never as a number.
 */
package com.evribex.entity.network;

/**
 * One item under a company of the meeting list: fromType "2" is a lesson (with its length),
 * "3" a news item.
 */
public class MeetingSourcesEntity {
    private String fromType;
    private String picUrl;
    private String title;
    private String ext1;
    /**
     * Text, so a caller wanting a number must parse it and cope with null.
     */
    private String clickNum;
    private String nickName;
    private String videoLen;

    public String getFromType() {
        return fromType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getExt1() {
        return ext1;
    }

    public String getClickNum() {
        return clickNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getVideoLen() {
        return videoLen;
    }
}
