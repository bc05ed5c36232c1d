/*
 * Holds the fields of a training enrollment form as an observable data-binding model. Name, phone,
 * the province, city and area text, and the hospital, department and duty ids and names each have
 * a @Bindable getter. Each of their setters calls notifyPropertyChanged with the matching BR id,
 * so bound form views refresh on every set. Area, province and city ids are stored without
 * notification. Two static helpers serve layouts: one joins the address parts into a single
 * string, the other supplies the formatted notice shown above the form.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;
import android.text.Spanned;

import com.evribex.app.BR;
import com.evribex.util.StringUtil;

public class TrainEnrollBean extends BaseObservable {
    private String name;
    private String phone;
    private String addrProvince;
    private String addrCity;
    private String addrArea;
    private String addrAreaId;
    private String provinceId;
    private String cityId;
    private String hospitalId;
    private String hospitalName;
    private String departmentId;
    private String departmentName;
    private String dutyId;
    private String dutyName;

    public String getAddrAreaId() {
        return addrAreaId;
    }

    public void setAddrAreaId(String addrAreaId) {
        this.addrAreaId = addrAreaId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getAddrProvince() {
        return addrProvince;
    }

    public void setAddrProvince(String addrProvince) {
        this.addrProvince = addrProvince;
        notifyPropertyChanged(BR.addrProvince);
    }

    @Bindable
    public String getAddrCity() {
        return addrCity;
    }

    public void setAddrCity(String addrCity) {
        this.addrCity = addrCity;
        notifyPropertyChanged(BR.addrCity);
    }

    @Bindable
    public String getAddrArea() {
        return addrArea;
    }

    public void setAddrArea(String addrArea) {
        this.addrArea = addrArea;
        notifyPropertyChanged(BR.addrArea);
    }

    @Bindable
    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
        notifyPropertyChanged(BR.hospitalId);
    }

    @Bindable
    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
        notifyPropertyChanged(BR.hospitalName);
    }

    @Bindable
    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
        notifyPropertyChanged(BR.departmentId);
    }

    @Bindable
    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        notifyPropertyChanged(BR.departmentName);
    }

    @Bindable
    public String getDutyId() {
        return dutyId;
    }

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
        notifyPropertyChanged(BR.dutyId);
    }

    @Bindable
    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
        notifyPropertyChanged(BR.dutyName);
    }

    /**
     * Static so a layout expression can pass the bean itself. A null bean yields "". Otherwise
     * province, city and area are joined with no separator, so parts "A", "B" and "C" give "ABC".
     */
    public static String getFullAddress(TrainEnrollBean trainEnrollBeab) {
        String fullAddress = "";
        if (trainEnrollBeab != null) {
            fullAddress = trainEnrollBeab.addrProvince + trainEnrollBeab.addrCity + trainEnrollBeab.addrArea;
            // Falls back to "" when StringUtil.isNotBlank rejects the joined text.
            fullAddress = StringUtil.isNotBlank(fullAddress) ? fullAddress : "";
        }

        return fullAddress;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Html.fromHtml turns the notice into a Spanned, so the font tag renders the contact number in
     * blue inside a TextView instead of showing raw markup.
     */
    public static Spanned titleTextString() {
         return  Html.fromHtml("以下信息将作为参会的身份识别凭证，请正确填写，如需团体报名，敬请致电 <font color=\'blue\'> 12345678900</font>");
    }
}
