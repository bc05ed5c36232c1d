/*
 * Describes one user found by the doctor search. All fields are Strings, and isFocus is the only
 * one that can be changed.
 */
package com.evribex.entity.network;

/**
 * A user found in the doctor search.
 */
public class DoctorEntity {
	private String id;
	private String nickName;
	private String headPhoto;
	private String companyName;
	private String department;
	private String duties;
	private String isFocus;

	public String getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getDepartment() {
		return department;
	}

	public String getDuties() {
		return duties;
	}

	public String getIsFocus() {
		return isFocus;
	}

	/**
	 * isFocus is the only setter, so a follow or unfollow updates the row in place.
	 */
	public void setIsFocus(String isFocus) {
		this.isFocus = isFocus;
	}
}
