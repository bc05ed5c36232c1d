/*
 * Realm-stored record of where a course's playback stopped, holding a chapter id and a watch time
 * and keyed by course id.
 */
package com.evribex.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 视频播放记录存储到数据库的Bean类
 */

public class VideoPlayHistoryDBBean  extends RealmObject{

    /**
     * As the primary key, courseId allows only one stored row per course; two rows with the same
     * id cannot coexist.
     */
    @PrimaryKey
    private String courseId;
    private String chapterId;
    private int watchTime;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }
}
