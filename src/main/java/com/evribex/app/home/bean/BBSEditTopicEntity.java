/*
 * Holds one topic slot of the post editor, either a chosen topic or the add placeholder.
 */
package com.evribex.app.home.bean;

/**
 * A topic slot of the post editor; isAdd marks the "add a topic" placeholder.
 */
public class BBSEditTopicEntity {
    /**
     * When true, topicId and topicName are not set by anything here, since the slot stands for the
     * add action rather than a topic.
     */
    private boolean add;
    private String topicId;
    private String topicName;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
