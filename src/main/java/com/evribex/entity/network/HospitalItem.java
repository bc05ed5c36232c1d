/*
 * Read-only pair of a hospital's id and full name, both null until something sets them.
 */
package com.evribex.entity.network;

/**
 * A hospital found by name.
 */
public class HospitalItem {
	private String id;
	private String fullName;

	public String getId() {
		return id;
	}

	public String getFullName() {
		return fullName;
	}
}
