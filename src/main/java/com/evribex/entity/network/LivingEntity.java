/*
 * Holds one live session as a plain bean: its category, direction and subject as id-name pairs,
 * the speaker's profile, the live start and end times, and several status flags, with a getter and
 * setter per field. No method derives one field from another. So the liveing, isAfter and soonLive
 * flags, the times and the favorite fields only agree when whoever fills the object sets them
 * together.
 */
package com.evribex.entity.network;

public class LivingEntity {

    /**
     * Each of category, direction and subject is kept as a separate id and name string; setting
     * one half does not touch the other.
     */
    private String categoryId;
    private String categoryName;
    private String collectionId; //收藏Id
    /**
     * Reads 0 until set; the class gives its values no meaning.
     */
    private int delFlag;
    private String directionId;
    private String directionName;
    /**
     * Independent of collectionId: setting this flag neither sets nor clears that id.
     */
    private boolean favorit;
    private String id;
    /**
     * Both times are raw longs with no unit conversion or order check here; an end time before the
     * start time is stored as given.
     */
    private long liveEndTime;
    private long liveStartTime;
    private boolean liveing;
    /**
     * Stored as text alongside the liveing flag; nothing checks that a room is present when
     * liveing is true.
     */
    private String liveingRoom;
    private String name;
    private String pic;
    private String subjectId;
    private String subjectName;
    private String summary;
    private String userCompany;
    private String userDuties;
    private String userNickName;
    private String userPic;
    private String userSummary;

    private boolean isAfter;//标志此直播是否已经结束
    /**
     * A String, unlike the boolean flags beside it, and passed through unchanged.
     */
    private String isOff;
    private boolean soonLive;//btn是否显示即将开始

    /**
     * 上一次聊天的记录
     */
    private String lastAnswer;

    /**
     * Reads false until setSoonLive is called.
     */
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

    /**
     * The field itself is named isAfter, so the accessors pair as isAfter and setIsAfter.
     */
    public boolean isAfter() {
        return isAfter;
    }

    public void setIsAfter(boolean isAfter) {
        this.isAfter = isAfter;
    }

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

    /**
     * Reports the stored flag only; it is not computed from liveStartTime, liveEndTime or the
     * current time.
     */
    public boolean isLiveing() {
        return liveing;
    }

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
     * Null until setLastAnswer is called; the class never fills it from any other field.
     */
    public String getLastAnswer() {
        return lastAnswer;
    }

    public void setLastAnswer(String lastAnswer) {
        this.lastAnswer = lastAnswer;
    }
}
