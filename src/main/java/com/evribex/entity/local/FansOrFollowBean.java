package com.evribex.entity.local;

import android.databinding.BaseObservable;

/**
 * A fan or a followed user, bound by item_list_fans.
 */
public class FansOrFollowBean extends BaseObservable {
	private String headerIco;
	private String nickName;
	private String department;
	private String dutie;
	private String companyName;
	private boolean isAuth;
	private boolean isFollow;

	public String getHeaderIco() {
		return headerIco;
	}

	public String getNickName() {
		return nickName;
	}

	public String getDepartment() {
		return department;
	}

	public String getDutie() {
		return dutie;
	}

	public String getCompanyName() {
		return companyName;
	}

	public boolean isAuth() {
		return isAuth;
	}

	public boolean isFollow() {
		return isFollow;
	}
}
