/*
 * Serializable holder for one comment: text content, userId, userName, an int userRoleType, a
 * replyUserId, ids fid and id, a long createTime and optional mediaId and voiceTime. All fields
 * are String, int or long, so default Java serialization covers them. Accessors do a plain get and
 * set with no validation.
 */
package com.evribex.entity.network;

import java.io.Serializable;

/**
 *评论实体内容
 */

public class CommentEntity implements Serializable {
    /**
     * content : 飞飞虎大
     * fid : 1
     * id : 3
     * replyUserId : 0
     * userRoleType : 4
     */

    private String content;
    /**
     * Stored as a long, so it is 0 when the reply omits it.
     */
    private long createTime;
    private int fid;
    private String id;
    /**
     * Kept as a String although the sample shows 0, so compare it as text, not as a number.
     */
    private String replyUserId;
    private String userId;
    private String userName;
    private int userRoleType;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Declared after its accessors; mediaId and voiceTime stay null for comments that carry
     * neither.
     */
    private String mediaId;
    private String voiceTime;

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRoleType(int userRoleType) {
        this.userRoleType = userRoleType;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFid() {
        return fid;
    }

    public String getId() {
        return id;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserRoleType() {
        return userRoleType;
    }
}
