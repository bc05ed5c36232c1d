/*
 * Read-only line of the points record: a creation time, a nick name, a source text, the points as
 * a String and an int type.
 */
package com.evribex.entity.network;

/**
 * One line of the points record (and of the invited friends list): when, what for, how many points.
 */
public class PointPipEntity {
    private long createTime;
    private String nickName;
    private String sourceMessage;
    /**
     * Held as text, so adding up points needs a null check and parsing first.
     */
    private String integralCount;
    private int type;

    public long getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSourceMessage() {
        return sourceMessage;
    }

    public String getIntegralCount() {
        return integralCount;
    }

    public int getType() {
        return type;
    }
}
