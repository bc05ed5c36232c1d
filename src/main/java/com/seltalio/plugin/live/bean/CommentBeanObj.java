/*
 * Holds one reply record whose fields are all kept as strings, with getters that either return the
 * text or parse it on read. Numeric and flag getters go through String2Int, String2Long and
 * String2Boolean. These return 0 or false for null or unparsable text, so a getter never throws
 * for bad data, and a bad value reads the same as a real 0 or false. Setters store their text
 * unchanged, and since every field is public it can also be set directly.
 */
package com.seltalio.plugin.live.bean;

/**
 * 回复 对象
 */

public class CommentBeanObj {
    /**
     * approval : 1
     * delFlag : 0
     * id : 62c0184e0eec8163a4aaf4961d4bac2110a50d6430bbf8be2b88b77830b84af9
     * isTop : 1
     * questionId : 64714c8cf742f044ef43e1d9f27f6675a99fac5595f6936bdaec315d810a3105
     * type : 0
     * updateTime : 1511164977000
     * wonderful : false
     */

    public String approval;
    public String delFlag;
    public String id;
    public String fid;
    public String isTop;
    public String questionId;
    public String type;
    public String updateTime;
    /**
     * Read through getWonderful, where only "true" in any letter case counts as true; "1" reads as
     * false.
     */
    public String wonderful;

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    /**
     * Kept apart from createTime; nothing here derives one from the other.
     */
    public String createTimeString;

    public String getReplyUserHeadPhoto() { return replyUserHeadPhoto; }

    public void setReplyUserHeadPhoto(String replyUserHeadPhoto) { this.replyUserHeadPhoto = replyUserHeadPhoto; }

    public String replyUserHeadPhoto;

    public long getCreateTime() {
        // Parsed on each call, e.g. "42" gives 42L; null, empty or non-numeric text gives 0.
        return String2Long(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String createTime;

    public String like;
    public int getLikeCount() {
        // A count beyond int range, e.g. "3000000000", fails parseInt and reads as 0, as does an
        // empty string.
        return String2Int(likeCount);
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getLike() {
        // True only for "true" in any letter case; any other value, including null, gives false.
        return String2Boolean(like);
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String likeCount;


    public int getBeReplyDelFlag() {
        // Parsed like delFlag: "1" gives 1, and an absent value gives 0.
        return String2Int(beReplyDelFlag);
    }

    public void setBeReplyDelFlag(String beReplyDelFlag) {
        this.beReplyDelFlag = beReplyDelFlag;
    }

    public String beReplyDelFlag;
    public String getReplyMediaId() {
        return replyMediaId;
    }

    public void setReplyMediaId(String replyMediaId) {
        this.replyMediaId = replyMediaId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserNickName() {
        return replyUserNickName;
    }

    public void setReplyUserNickName(String replyUserNickName) {
        this.replyUserNickName = replyUserNickName;
    }

    public String getReplyVoiceTime() {
        return replyVoiceTime;
    }

    public void setReplyVoiceTime(String replyVoiceTime) {
        this.replyVoiceTime = replyVoiceTime;
    }

    public String replyMediaId;
    public String replyContent;
    public String replyUserId;
    public String replyUserNickName;
    public String replyVoiceTime;

    public boolean getReplyIsAuth() {
        // Same rule as getWonderful: true only for "true", ignoring case.
        return String2Boolean(replyIsAuth);
    }

    public void setReplyIsAuth(String replyIsAuth) {
        this.replyIsAuth = replyIsAuth;
    }

    public String replyIsAuth;

    public String getBeReplyId() {
        return beReplyId;
    }

    public void setBeReplyId(String beReplyId) {
        this.beReplyId = beReplyId;
    }

    public String getBeReplyContent() {
        return beReplyContent;
    }

    public void setBeReplyContent(String beReplyContent) {
        this.beReplyContent = beReplyContent;
    }

    public String getBeReplyUserId() {
        return beReplyUserId;
    }

    public void setBeReplyUserId(String beReplyUserId) {
        this.beReplyUserId = beReplyUserId;
    }

    public String getBeReplyUserNickName() {
        return beReplyUserNickName;
    }

    public void setBeReplyUserNickName(String beReplyUserNickName) {
        this.beReplyUserNickName = beReplyUserNickName;
    }

    public String beReplyId;
    public String beReplyContent;

    public String getBeReplyMediaId() {
        return beReplyMediaId;
    }

    public void setBeReplyMediaId(String beReplyMediaId) {
        this.beReplyMediaId = beReplyMediaId;
    }

    public String getBeReplyVoiceTime() {
        return beReplyVoiceTime;
    }

    public void setBeReplyVoiceTime(String beReplyVoiceTime) {
        this.beReplyVoiceTime = beReplyVoiceTime;
    }

    public String beReplyUserId;
    public String beReplyUserNickName;
    public String beReplyMediaId;
    public String beReplyVoiceTime;

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getIsQaQuestionDelFlag() {
        return isQaQuestionDelFlag;
    }

    public void setIsQaQuestionDelFlag(String isQaQuestionDelFlag) {
        this.isQaQuestionDelFlag = isQaQuestionDelFlag;
    }

    public String ext2;
    public String courseId;
    public String pic;
    public String themeName;
    public String isQaQuestionDelFlag;

    public int getApproval() {
        // With the sample above, "1" gives 1.
        return String2Int(approval);
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }



    public int getDelFlag() {
        // A missing delFlag reads as 0, the same as an explicit "0", so callers cannot tell the
        // two apart.
        return String2Int(delFlag);
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public int getIsTop() {
        // Like getDelFlag, unparsable isTop text reads as 0.
        return String2Int(isTop);
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getType() {
        return String2Int(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUpdateTime() {
        // Returned as a long so values past the int range parse; "x" or null still gives 0.
        return String2Long(updateTime);
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean getWonderful() {
        return String2Boolean(wonderful);
    }

    public void setWonderful(String wonderful) {
        this.wonderful = wonderful;
    }


    public String getId() {
        // id comes back as raw text, while fid is parsed to an int.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public int getFid() {
        // fid "5" gives 5; a non-numeric fid such as a hex id string reads as 0.
        return String2Int(fid);
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * parseInt accepts an optional sign, so "+7" gives 7 and "-1" gives -1. " 7" with a leading
     * space throws and falls back to 0, and null also throws NumberFormatException and gives 0.
     */
    private int String2Int(String str) {
        int temp = 0;
        try {
            temp = Integer.parseInt(str);
        }catch (NumberFormatException w) {
            temp=0;
        }
        return temp;
    }

    private long String2Long(String str) {
        // Same fallback as String2Int for long values: "12" gives 12L, "1.5" gives 0.
        long temp = 0;
        try {
            temp = Long.parseLong(str);
        } catch (NumberFormatException w) {
            temp = 0;
        }
        return temp;
    }

    private boolean String2Boolean(String str) {
        // Boolean.parseBoolean returns false for null or any text other than "true" in any case,
        // e.g. "yes" gives false.
        boolean temp = false;
        try {
            temp = Boolean.parseBoolean(str);
        }catch (Error w) {
            temp=false;
        }
        return temp;
    }
}
