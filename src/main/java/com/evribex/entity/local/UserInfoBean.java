/*
 * Holds the user's profile for the edit screen. Only address, age, email, nick name and sex have
 * setters that call notifyPropertyChanged, so a view bound to one of those updates at once. Other
 * fields, many of them public, change with no notification, and their views update only when bound
 * again.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;

import com.evribex.app.BR;

/**
 * The user's profile, bound by activity_update_userinfo.
 */
public class UserInfoBean extends BaseObservable {
	/**
	 * Public fields such as userId can be assigned directly and skip the BaseObservable
	 * notification. Views bound to them do not refresh on their own.
	 */
	public String userId;
	private String userName;
	public String headerIco;
	public String nickName;
	private String phone;
	private String email;
	private String address;
	private String age;
	private String sex;
	private String ident;
	public String companyName;
	public String department;
	public String dutie;
	public boolean auth;
	public boolean follow;
	public String introduction;
	public int followCount;
	public int fansCount;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getHeaderIco() {
		return headerIco;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getAddress() {
		return address;
	}

	public String getAge() {
		return age;
	}

	public String getSex() {
		return sex;
	}

	public String getIdent() {
		return ident;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getDepartment() {
		return department;
	}

	public String getDutie() {
		return dutie;
	}

	public boolean isAuth() {
		return auth;
	}
	/**
	 * Each setter stores the value and then fires its own BR id. The store must come first, so the
	 * view re-reading the getter sees the new value.
	 */
	public void setAddress(String address) {
		this.address = address;
		notifyPropertyChanged(BR.address);
	}

	public void setAge(String age) {
		this.age = age;
		notifyPropertyChanged(BR.age);
	}

	public void setEmail(String email) {
		this.email = email;
		notifyPropertyChanged(BR.email);
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
		notifyPropertyChanged(BR.nickName);
	}

	public void setSex(String sex) {
		this.sex = sex;
		notifyPropertyChanged(BR.sex);
	}
}
