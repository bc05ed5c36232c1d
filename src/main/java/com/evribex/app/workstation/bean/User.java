/*
 * Profile of the signed-in user whose JSON names follow the Gson annotations, holding login
 * tokens, identity and qualification photos, hospital, department, title and pharmacy links, and
 * notification settings. ChatListFrag and SysListFrag store the fetched User on App and then save
 * its xAccessToken as the access token for later requests. Most accessors are plain field reads
 * and writes; getNotApproveReason is the one that changes state, and the primitive ints default to
 * 0 while the Integer fields stay null when absent.
 */
package com.evribex.app.workstation.bean;

import com.google.gson.annotations.SerializedName;

public class User {
    private String phone;
    /**
     * Separate from xAccessToken; the shown fragments save xAccessToken, not this field, as the
     * request token.
     */
    private String accessToken;
    /**
     * Gson writes this field as "xAccessToken" and, when reading, also accepts "x-access-token",
     * so either spelling from the server fills it.
     */
    @SerializedName(value = "xAccessToken", alternate = {"x-access-token"})
    private String xAccessToken;
    private String rongCloudToken;
    private String name;
    private String cityCode;
    private String gender;
    private String hospitalId;
    private String hospital;
    private String notApproveReason;
    private String avatar;
    private String idCardPicture; // (身份证正面照)
    /**
     * Mapped to the JSON name "bindAgency", so the field and its accessors isBind and setBind use
     * a different name from the payload.
     */
    @SerializedName("bindAgency")
    private boolean bind;
    private String qcPicture;
    private String autographUrl;// 签名
    private String pharmacyId; // 药店的id
    private String pharmacyName;
    /**
     * A primitive int, so a payload without this key leaves it at 0 and absence can't be told
     * apart from an explicit 0; the same holds for doctorId and patientCount.
     */
    private int quaState;
    private String workCardPicture;
    private String selfiePicture;
    private int doctorId;
    private Department hospitalDepart; //科室
    private String workTime; // 执业时间
    private Dict doctorTitle; // 职称
    private int patientCount;
    private boolean qualified;

    /**
     * Named with a lowercase x after get to match the field; the fragments read this value to
     * replace the stored request token after each user-detail fetch.
     */
    public String getxAccessToken() {
        return xAccessToken;
    }

    public void setxAccessToken(String xAccessToken) {
        this.xAccessToken = xAccessToken;
    }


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
     * Replaces a null reason with an empty string and keeps it in the field, so this getter never
     * returns null; a later setNotApproveReason(null) is undone the next time it is read.
     */
    public String getNotApproveReason() {
        if (notApproveReason == null) {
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

    /**
     * Stores a Department object despite the parameter name, replacing the whole department rather
     * than just its name.
     */
    public void setHospitalDepart(Department departmentName) {
        this.hospitalDepart = departmentName;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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

    /**
     * Boxed Integer, unlike the int fields above, so it stays null when the key is missing and
     * unboxing it without a check throws NullPointerException; receiveNotice and
     * receiveMedicineChangeNotice behave the same way.
     */
    private Integer integral;

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    private Integer receiveNotice;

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

    private Integer receiveMedicineChangeNotice;

    public Integer getReceiveMedicineChangeNotice() {
        return receiveMedicineChangeNotice;
    }

    public void setReceiveMedicineChangeNotice(Integer receiveMedicineChangeNotice) {
        this.receiveMedicineChangeNotice = receiveMedicineChangeNotice;
    }
}
