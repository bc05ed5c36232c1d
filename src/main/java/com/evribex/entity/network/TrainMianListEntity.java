/*
 * Describes one course entry as plain stored values, with a getter and a setter for each field and
 * nothing validated, converted or computed. Dates stay as strings, and courseType and payStatus
 * stay as coded strings, so any parsing or comparison happens in the caller.
 */
package com.evribex.entity.network;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape; adding
 * or removing a field changes it and stops older serialized instances from being read back.
 */
public class TrainMianListEntity implements Serializable {

    // 课程图片
    private String picUrl;

    // 课程名
    private String courseName;

    // 课程性质 1.自营课程 2.合作方 3.线下课程
    private String courseType;

    // 课时
    private int studyHour;

    // 课程简介
    private String courseAbstract;

    // 城市
    private String city;

    // 点击量
    private int clickCount;

    //价格
    private long price;

    // 开始日期
    private String startDt;

    // 结束日期
    private String endDt;

    // 总课时
    private int sumHour;

    // 课程ID
    private long courseId;

    //用来标示支付状态 等信息 Y 表示支付过
    private String payStatus ;


    /**
     * The kind is a string code, so test it with "3".equals(getCourseType()) rather than ==, which
     * compares references.
     */
    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getStudyHour() {
        return studyHour;
    }

    public void setStudyHour(int studyHour) {
        this.studyHour = studyHour;
    }

    public String getCourseAbstract() {
        return courseAbstract;
    }

    public void setCourseAbstract(String courseAbstract) {
        this.courseAbstract = courseAbstract;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Price is held as a whole long with no scale applied here; any conversion to a displayed
     * amount is left to the caller.
     */
    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public int getSumHour() {
        return sumHour;
    }

    public void setSumHour(int sumHour) {
        this.sumHour = sumHour;
    }

    /**
     * courseId is a long while the id fields of other entities in this package are strings, so
     * moving between them needs String.valueOf or Long.parseLong.
     */
    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    /**
     * Comparing with "Y".equals(getPayStatus()) treats a null status as not paid instead of
     * throwing.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
