/*
 * Plain holder for lookup data returned together: doctor titles, genders, provinces, banners,
 * product types, quick replies, departments grouped by key, plus the current user's detail and a
 * QR code string. It has only getters and setters with no checks, so every field stays null until
 * set, and each getter returns the stored object itself.
 */
package com.evribex.app.kangln.bean;

import java.util.List;
import java.util.Map;

/**
 * 字典数据
 */
public class Info {

    private List<Dict> doctorTitle;
    private List<Dict> gender;
    private List<Dict> provinces;
    private List<Banner> banner;
    private List<DrugClasses> productType;
    private List<QuickReply> quickReply;
    /**
     * Maps each String key to its own department list; neither the map nor its lists are created
     * here, so callers must handle null.
     */
    private Map<String, List<Department>> hospitalDepart;
    private User userDetail;
    /**
     * Stored exactly as given; no format is checked.
     */
    private String myQRCode;

    public List<Dict> getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(List<Dict> doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public List<Dict> getGender() {
        return gender;
    }

    public void setGender(List<Dict> gender) {
        this.gender = gender;
    }

    public List<Dict> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<Dict> provinces) {
        this.provinces = provinces;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public List<DrugClasses> getProductType() {
        return productType;
    }

    public void setProductType(List<DrugClasses> productType) {
        this.productType = productType;
    }

    public List<QuickReply> getQuickReply() {
        return quickReply;
    }

    public void setQuickReply(List<QuickReply> quickReply) {
        this.quickReply = quickReply;
    }

    public Map<String, List<Department>> getHospitalDepart() {
        return hospitalDepart;
    }

    public void setHospitalDepart(Map<String, List<Department>> hospitalDepart) {
        this.hospitalDepart = hospitalDepart;
    }

    public User getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(User userDetail) {
        this.userDetail = userDetail;
    }
    public String getMyQRCode() {
        return myQRCode;
    }

    public void setMyQRCode(String myQRCode) {
        this.myQRCode = myQRCode;
    }
}
