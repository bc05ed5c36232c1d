/*
 * Holds one topic category of the case forum, or one department, as an id and name pair for each.
 * It is filled from replies and only read, since it has no setters.
 */
package com.evribex.entity.local;

/**
 * A topic category of the case forum (or a department in the wheel dialog).
 */
public class BBSCategoryBean {
	private String categoryId;
	private String categoryName;
	private String deptId;
	private String deptName;

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getDeptId() {
		return deptId;
	}

	public String getDeptName() {
		return deptName;
	}
}
