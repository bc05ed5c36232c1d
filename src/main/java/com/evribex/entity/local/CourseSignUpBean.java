/*
 * Observable data for a course sign-up view: header picture, course name, preformatted date,
 * lecturer name, duties and company, QR code URL and the user's nickname. Every field is private,
 * with a @Bindable getter and a setter that assigns first and then calls notifyPropertyChanged
 * with its BR id. A bound layout therefore refreshes just the changed field.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.evribex.app.BR;

public class CourseSignUpBean extends BaseObservable {

    private String headPic;
    private String courseName;
    /**
     * The date is held as display text and nothing here parses or formats it, so callers must pass
     * the final string.
     */
    private String dateStr;
    private String lecturerName;
    private String lecturerDuties;
    private String lecturerCompany;
    /**
     * Holds only the URL string for the QR code, not the image data.
     */
    private String qrCodeUrl;
    private String userNickName;

    @Bindable
    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
        notifyPropertyChanged(BR.userNickName);
    }

    @Bindable
    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
        notifyPropertyChanged(BR.headPic);
    }

    @Bindable
    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
        notifyPropertyChanged(BR.courseName);
    }

    @Bindable
    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
        notifyPropertyChanged(BR.dateStr);
    }

    @Bindable
    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
        notifyPropertyChanged(BR.lecturerName);
    }

    @Bindable
    public String getLecturerDuties() {
        return lecturerDuties;
    }

    public void setLecturerDuties(String lecturerDuties) {
        this.lecturerDuties = lecturerDuties;
        notifyPropertyChanged(BR.lecturerDuties);
    }

    @Bindable
    public String getLecturerCompany() {
        return lecturerCompany;
    }

    public void setLecturerCompany(String lecturerCompany) {
        this.lecturerCompany = lecturerCompany;
        notifyPropertyChanged(BR.lecturerCompany);
    }

    @Bindable
    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
        notifyPropertyChanged(BR.qrCodeUrl);
    }

}
