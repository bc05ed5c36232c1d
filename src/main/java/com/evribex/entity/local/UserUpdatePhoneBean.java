/*
 * Holds four observable strings for a phone-number change form: an old number with its code and a
 * new number with its code, so data-binding layouts can read and write them both ways. Each getter
 * is marked bindable, which gives it an id in the generated BR class, and each setter stores the
 * value and then fires that id.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.evribex.app.BR;

public class UserUpdatePhoneBean extends BaseObservable {

    private String oldPhoneNo;
    private String oldVerificationCode;
    private String newPhoneNo;    //新手机号
    private String newVerificationCode;   //新手机号验证码

    @Bindable
    public String getOldPhoneNo() {
        return oldPhoneNo;
    }

    public void setOldPhoneNo(String oldPhoneNo) {
        this.oldPhoneNo = oldPhoneNo;
        // Notifies even when the value is unchanged or null, since no comparison is made first.
        notifyPropertyChanged(BR.oldPhoneNo);
    }

    @Bindable
    public String getOldVerificationCode() {
        return oldVerificationCode;
    }

    public void setOldVerificationCode(String oldVerificationCode) {
        this.oldVerificationCode = oldVerificationCode;
        notifyPropertyChanged(BR.oldVerificationCode);
    }

    @Bindable
    public String getNewPhoneNo() {
        return newPhoneNo;
    }

    public void setNewPhoneNo(String newPhoneNo) {
        this.newPhoneNo = newPhoneNo;
        notifyPropertyChanged(BR.newPhoneNo);
    }

    @Bindable
    public String getNewVerificationCode() {
        return newVerificationCode;
    }

    public void setNewVerificationCode(String newVerificationCode) {
        this.newVerificationCode = newVerificationCode;
        notifyPropertyChanged(BR.newVerificationCode);
    }
}
