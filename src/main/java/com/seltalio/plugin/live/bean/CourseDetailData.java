/*
 * Holds one lesson as read from the course detail endpoint. Its values are exposed only through
 * getters, with no setters or constructor arguments, so they come from whatever fills the fields.
 * Numeric fields default to 0 and object fields to null when unset, so a missing list reads as
 * null, not as empty.
 */
package com.seltalio.plugin.live.bean;

import java.util.List;

/**
 * A recorded lesson as the course detail endpoint returns it: its chapters, lecturers, channel,
 * download terms and the user's sign-in and favourite state. Flags are ints, 1 meaning yes.
 */
public class CourseDetailData {
    private int id;
    private String courseName;
    private int courseType;
    private String coverPic;
    private String waitPic;
    private String appSummary;
    private String shareUrl;
    private long liveStartTime;
    /**
     * May be null, so callers iterating chapters must check first.
     */
    private List<Chapter> chapters;
    private List<Lecturer> lecturerList;
    private List<Category> categories;
    private RelationChannel relationChannel;
    /**
     * Holds 1 when the user has signed in; it is read through isSignIn, which returns this int
     * rather than a boolean.
     */
    private int isSignIn;
    private int isCollected;
    private int collectionNum;
    private int isAllowDownload;
    private int isDownload;
    /**
     * The points a download costs. userIntegral below is the user's balance, and both are returned
     * as received, with no comparison made here.
     */
    private int downloadNeedIntegral;
    private int userIntegral;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getWaitPic() {
        return waitPic;
    }

    public String getAppSummary() {
        return appSummary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public List<Lecturer> getLecturerList() {
        return lecturerList;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public RelationChannel getRelationChannel() {
        return relationChannel;
    }

    public int isSignIn() {
        return isSignIn;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public int getIsAllowDownload() {
        return isAllowDownload;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public int getDownloadNeedIntegral() {
        return downloadNeedIntegral;
    }

    public int getUserIntegral() {
        return userIntegral;
    }
}
