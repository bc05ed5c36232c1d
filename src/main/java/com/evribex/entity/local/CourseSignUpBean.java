package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * The ids are fixed per property, so reordering setters changes nothing.
 */
public class CourseSignUpBean extends BaseObservable {

    private String headPic;
    private String courseName;
    private String dateStr;
    private String lecturerName;
    private String lecturerDuties;
    private String lecturerCompany;
    private String qrCodeUrl;
    private String userNickName;

    @Bindable
    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
        // userNickName uses id 131, separate from the other properties.
        notifyPropertyChanged(131);
    }

    @Bindable
    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
        notifyPropertyChanged(61);
    }

    @Bindable
    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
        notifyPropertyChanged(33);
    }

    @Bindable
    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
        notifyPropertyChanged(42);
    }

    @Bindable
    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
        notifyPropertyChanged(79);
    }

    @Bindable
    public String getLecturerDuties() {
        return lecturerDuties;
    }

    public void setLecturerDuties(String lecturerDuties) {
        this.lecturerDuties = lecturerDuties;
        notifyPropertyChanged(78);
    }

    @Bindable
    public String getLecturerCompany() {
        return lecturerCompany;
    }

    public void setLecturerCompany(String lecturerCompany) {
        this.lecturerCompany = lecturerCompany;
        notifyPropertyChanged(77);
    }

    @Bindable
    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
        notifyPropertyChanged(104);
    }

}
