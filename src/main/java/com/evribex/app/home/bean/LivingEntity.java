/*
 * Carries the data for one live session: ids and names for its subject, category and direction,
 * its picture, start and end times, and host details. It also holds several status flags. Every
 * field is reached only through a plain getter or setter with no checks or derived values, so
 * fields left unset stay null, 0 or false.
 */
package com.evribex.app.home.bean;

public class LivingEntity {
    private String id;
    private String subjectId;
    private String subjectName;
    private String categoryId;
    private String categoryName;
    private String name;
    private String pic;
    /**
     * The start and end times are raw longs; no code here compares them or checks that the end
     * comes after the start.
     */
    private long liveStartTime;
    private long liveEndTime;
    /**
     * The favourite flag is a plain boolean that this class never changes on its own, so it
     * reflects whatever was last set.
     */
    private boolean favorit;
    private String summary;
    private String userNickName;
    private String userPic;
    private String userCompany;
    private String userDuties;
    private String userSummary;
    /**
     * liveing and soonLive are independent flags, and nothing here stops both being true or both
     * false.
     */
    private boolean liveing;  //是否直播中
    private String liveingRoom;
    private String directionId;
    private String directionName;
    private boolean isAfter;//是否回看
    /**
     * isOff is a String and delFlag is an int; this class keeps them separate and does not link
     * one to the other.
     */
    private String isOff; //是否下架

    private String lastAnswer;

    /**
     * 是否下架标记
     */
    private int delFlag;

    /**
     * soonLive defaults to false until setSoonLive is called.
     */
    private boolean soonLive;

    public boolean isSoonLive() {
        return soonLive;
    }

    public void setSoonLive(boolean soonLive) {
        this.soonLive = soonLive;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * collectionId sits among the methods but is an ordinary instance field, like the others.
     */
    private String collectionId;

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getIsOff() {
        return isOff;
    }

    public void setIsOff(String isOff) {
        this.isOff = isOff;
    }

    public boolean isAfter() {
        return isAfter;
    }

    /**
     * The setter is named setIsAfter while the getter is isAfter(). Under JavaBeans naming, the
     * setter maps to property "isAfter" and the getter to property "after". Method-based mappers
     * can therefore treat them as two different properties.
     */
    public void setIsAfter(boolean after) {
        isAfter = after;
    }

    /**
     * Setters and getters are grouped apart, but each one still pairs one-to-one with a single
     * field.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDirectionId(String directionId) {
        this.directionId = directionId;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public void setFavorit(boolean favorit) {
        this.favorit = favorit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveEndTime(long liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void setLiveing(boolean liveing) {
        this.liveing = liveing;
    }

    public void setLiveingRoom(String liveingRoom) {
        this.liveingRoom = liveingRoom;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }

    public void setUserDuties(String userDuties) {
        this.userDuties = userDuties;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setUserSummary(String userSummary) {
        this.userSummary = userSummary;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDirectionId() {
        return directionId;
    }

    public String getDirectionName() {
        return directionName;
    }

    public boolean isFavorit() {
        return favorit;
    }

    public String getId() {
        return id;
    }

    public long getLiveEndTime() {
        return liveEndTime;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public boolean isLiveing() {
        return liveing;
    }

    /**
     * The room value is returned as stored; no code here ties it to the liveing flag.
     */
    public String getLiveingRoom() {
        return liveingRoom;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSummary() {
        return summary;
    }

    public String getUserCompany() {
        return userCompany;
    }

    public String getUserDuties() {
        return userDuties;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getUserSummary() {
        return userSummary;
    }

    /**
     * lastAnswer has no links to other fields and is null until set.
     */
    public String getLastAnswer() {
        return lastAnswer;
    }

    public void setLastAnswer(String lastAnswer) {
        this.lastAnswer = lastAnswer;
    }
}
