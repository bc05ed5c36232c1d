/*
 * Holds one lecturer's photo, name, duties, hospital and summary. It is read-only and filled from
 * the course reply, since no setters exist.
 */
package com.evribex.entity.local;

/**
 * A lecturer of a training course.
 */
public class CourseLecturerListEntity {
	private String headPhoto;
	private String fullName;
	private String duties;
	private String hospital;
	private String summary;

	public String getHeadPhoto() {
		return headPhoto;
	}

	public String getFullName() {
		return fullName;
	}

	public String getDuties() {
		return duties;
	}

	public String getHospital() {
		return hospital;
	}

	public String getSummary() {
		return summary;
	}
}
