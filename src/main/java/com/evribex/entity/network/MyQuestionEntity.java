/*
 * Holds one question in the user's question list: its title, content and creation time, the
 * asker's profile fields, a seen flag, the last answer as text, and the reply history as a list of
 * ReplyContentEntity pairs. All members are plain getters and setters. So lastAnswer and
 * replyContent are filled separately, and nothing keeps them in step.
 */
package com.evribex.entity.network;

import java.util.List;

/**
 * Describe: 我的问答（提问列表）
 */
public class MyQuestionEntity {
    private String content;
    /**
     * A raw long stored as given; no unit or time zone is applied here.
     */
    private long createTime;
    private String id;
    /**
     * Plain text kept apart from replyContent; it is not taken from that list's last element.
     */
    private String lastAnswer;
    private String nickName;
    /**
     * Reads false until setSee is called.
     */
    private boolean see;
    private String title;


    private String headPhoto;
    private String fullName;
    private String companyName;
    private String department;
    private String duties;
    /**
     * isFocus and roleType are ints that read 0 when never set.
     */
    private int isFocus;
    private int roleType;
    private String summary;
    /**
     * flag and type are both free-form Strings; the class gives neither a meaning.
     */
    private String flag;
    //聊天的记录
    private List<ReplyContentEntity> replyContent;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastAnswer(String lastAnswer) {
        this.lastAnswer = lastAnswer;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSee(boolean see) {
        this.see = see;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getLastAnswer() {
        return lastAnswer;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isSee() {
        return see;
    }

    public String getTitle() {
        return title;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDuties(String duties) {
        this.duties = duties;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getReplyContent.
     */
    public void setReplyContent(List<ReplyContentEntity> replyContent) {
        this.replyContent = replyContent;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartment() {
        return department;
    }

    public String getDuties() {
        return duties;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getSummary() {
        return summary;
    }

    public String getFlag() {
        return flag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Null until setReplyContent is called; callers check it before iterating.
     */
    public List<ReplyContentEntity> getReplyContent() {
        return replyContent;
    }

    /**
     * Static nested, so entries can be made without a MyQuestionEntity; each pairs a userName
     * string with a questionContent string.
     */
    public static class ReplyContentEntity {
        private String userName;
        private String questionContent;

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getUserName() {
            return userName;
        }

        public String getQuestionContent() {
            return questionContent;
        }

    }
}
