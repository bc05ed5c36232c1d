/*
 * Holds one entry from the feed of followed doctors' activity: a history message and user id,
 * receive time, post type, link, source id, title, subtitle and company name, plus a delete flag.
 * Every value except that flag is a String passed through unchanged, so the receive time and post
 * type are never parsed here.
 */
package com.evribex.entity.network;

/**
 * Describe: 我关注的医生的动态
 */
public class MailRemindEntity {

    /**
     * historyMessageId and id are separate strings; nothing here ties one to the other.
     */
    private String historyMessageId;
    private String historyUserId;
    /**
     * Kept as text, so sorting or comparing by time needs parsing outside this class.
     */
    private String historyReceiveTime;
    private String historyPostType;
    private String historyPostLink;
    private String historyPostSourceId;
    private String id;
    private String historyPostTitle;
    private String historyPostSubTitle;
    private String companyName;

    /**
     * 判断是否已刪除
     */
    private boolean isDelete = false;


    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * The field is named isDelete, so the accessors pair as isDelete and setDelete; the explicit
     * false matches Java's default for a boolean.
     */
    public boolean isDelete() {
        return isDelete;
    }

    /**
     * Only this setter changes the flag; no other method here reads or clears it.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getHistoryPostTitle() {
        return historyPostTitle;
    }

    public void setHistoryPostTitle(String historyPostTitle) {
        this.historyPostTitle = historyPostTitle;
    }

    public String getHistoryPostSubTitle() {
        return historyPostSubTitle;
    }

    public void setHistoryPostSubTitle(String historyPostSubTitle) {
        this.historyPostSubTitle = historyPostSubTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHistoryMessageId() {
        return historyMessageId;
    }

    public void setHistoryMessageId(String historyMessageId) {
        this.historyMessageId = historyMessageId;
    }

    public String getHistoryUserId() {
        return historyUserId;
    }

    public void setHistoryUserId(String historyUserId) {
        this.historyUserId = historyUserId;
    }

    public String getHistoryReceiveTime() {
        return historyReceiveTime;
    }

    public void setHistoryReceiveTime(String historyReceiveTime) {
        this.historyReceiveTime = historyReceiveTime;
    }

    public String getHistoryPostType() {
        return historyPostType;
    }

    /**
     * The post type stays a String, so any branching on it compares text.
     */
    public void setHistoryPostType(String historyPostType) {
        this.historyPostType = historyPostType;
    }

    public String getHistoryPostLink() {
        return historyPostLink;
    }

    public void setHistoryPostLink(String historyPostLink) {
        this.historyPostLink = historyPostLink;
    }

    public String getHistoryPostSourceId() {
        return historyPostSourceId;
    }

    public void setHistoryPostSourceId(String historyPostSourceId) {
        this.historyPostSourceId = historyPostSourceId;
    }
}
