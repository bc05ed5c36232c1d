/*
 * Profile of the signed-in doctor, annotated for Gson and read back through plain getters and
 * setters. Two annotated fields tie JSON keys to Java names. When a key is absent, the primitive
 * fields keep 0 or false and the Integer fields keep null. Only getNotApproveReason does any work:
 * it turns a null reason into an empty string. The qualification state is kept as a raw int, and
 * nothing in this class converts it to or from QuaState.
 */
package com.evribex.app.kangln.bean;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * hospital (string, optional): 医院 ,
     * <p>
     * hospitalDepart (Dict, optional): 医生部门 ,
     * <p>
     * patientCount (integer, optional): 新增患者 ,
     * <p>
     * qcPicture (string, optional): 二维码 ,
     * <p>
     * workTime (string, optional): 出诊时间 ,
     * <p>
     * xAccessToken (string, optional): xAccessToken
     */

    private String accessToken;
    private String cityCode;
    /**
     * A single Dict entry here, not a list as in Info.
     */
    private Dict doctorTitle;
    /**
     * Primitive, so it stays 0 when the JSON has no doctorId.
     */
    private int doctorId;
    private String phone;
    private String qcPicture;
    private String name;
    private String hospital;
    private Department hospitalDepart;
    private String workTime;
    /**
     * Primitive, so an absent count reads as 0 and cannot be told apart from a real zero.
     */
    private int patientCount;
    /**
     * The annotation fixes the JSON key as xAccessToken, so a field naming policy on the Gson
     * instance cannot rename it.
     */
    @SerializedName("xAccessToken")
    private String xAccessToken;
    private String avatar;
    /**
     * Raw int; this class does not convert it to or from QuaState.
     */
    private int quaState;
    /**
     * Filled from the JSON key bindAgency, so renaming the field keeps parsing working but
     * changing the annotation breaks it.
     */
    @SerializedName("bindAgency")
    private boolean bind;
    private String notApproveReason;
    private String gender;
    private String rongCloudToken;
    private String pharmacyId;
    private String pharmacyName;
    /**
     * qualified and bind are primitives, so a missing key reads as false.
     */
    private boolean qualified;
    private String autographUrl;

    /**
     * Boxed, so both this and receiveNotice stay null when absent, and unboxing them without a
     * check throws NullPointerException.
     */
    private Integer integral;
    private Integer receiveNotice;

    private String hospitalId;
    /*
    添加资质相关字段
     */
    private String idCardPicture;//身份证照片
    private String workCardPicture;//执业证照片号
    private String selfiePicture;//个人自拍照片

    public String getIdCardPicture() {
        return idCardPicture;
    }

    public void setIdCardPicture(String idCardPicture) {
        this.idCardPicture = idCardPicture;
    }

    public String getWorkCardPicture() {
        return workCardPicture;
    }

    public void setWorkCardPicture(String workCardPicture) {
        this.workCardPicture = workCardPicture;
    }

    public String getSelfiePicture() {
        return selfiePicture;
    }

    public void setSelfiePicture(String selfiePicture) {
        this.selfiePicture = selfiePicture;
    }

    /**
     * Replaces a null reason with an empty string and stores it, so this getter never returns null
     * and the field keeps the empty value afterwards; a later setNotApproveReason(null) is undone
     * on the next read.
     */
    public String getNotApproveReason() {
        if (notApproveReason == null){
            notApproveReason = "";
        }
        return notApproveReason;
    }

    public boolean isQualified() {
        return qualified;
    }

    public void setQualified(boolean qualified) {
        this.qualified = qualified;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public Dict getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(Dict doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQcPicture() {
        return qcPicture;
    }

    public void setQcPicture(String qcPicture) {
        this.qcPicture = qcPicture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public Department getHospitalDepart() {
        return hospitalDepart;
    }

    public void setHospitalDepart(Department hospitalDepart) {
        this.hospitalDepart = hospitalDepart;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public int getPatientCount() {
        return patientCount;
    }

    public void setPatientCount(int patientCount) {
        this.patientCount = patientCount;
    }

    /**
     * Gson reads the field directly by default, so this getter's name does not affect parsing.
     */
    public String getxAccessToken() {
        return xAccessToken;
    }

    public void setxAccessToken(String xAccessToken) {
        this.xAccessToken = xAccessToken;
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Accepts null; getNotApproveReason turns it into an empty string on the next read.
     */
    public void setNotApproveReason(String notApproveReason) {
        this.notApproveReason = notApproveReason;
    }

    public int getQuaState() {
        return quaState;
    }

    public void setQuaState(int quaState) {
        this.quaState = quaState;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public String getAutographUrl() {
        return autographUrl;
    }

    public void setAutographUrl(String autographUrl) {
        this.autographUrl = autographUrl;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public Integer getReceiveNotice() {
        return receiveNotice;
    }

    public void setReceiveNotice(Integer receiveNotice) {
        this.receiveNotice = receiveNotice;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }
}
