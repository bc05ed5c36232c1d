/*
 * Plain holder with one getter and setter per field and no checks, so null names or a zero or
 * negative num are stored and returned as they are.
 */
package com.seltalio.plugin.live.liveAnimation.liveAnimation;

/**
 * A gift shown in the live room's gift banner: its sender, type and count.
 */
public class LiveModel {
    private String sendUserId;
    private String sendUserName;
    /**
     * type and num are 0 until set, and the two strings are null.
     */
    private int type;
    private int num;

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
