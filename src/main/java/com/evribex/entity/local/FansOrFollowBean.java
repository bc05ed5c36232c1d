/*
 * Holds one fan or followed user for item_list_fans. Views read it through getters, but the fields
 * are public and it has no notifying setters.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;

/**
 * A fan or a followed user, bound by item_list_fans.
 */
public class FansOrFollowBean extends BaseObservable {
	public String headerIco;
	public String nickName;
	public String department;
	public String dutie;
	public String companyName;
	/**
	 * Assigning auth or follow directly, the only way to change them, notifies no bound view. A
	 * row shows a new value only when it is bound again.
	 */
	public boolean auth;
	public boolean follow;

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
		return auth;
	}

	public boolean isFollow() {
		return follow;
	}
}
