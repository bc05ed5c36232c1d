/*
 * Holds one department of the old lists. Its name and focus flag can be changed in place, and
 * parentId and parentName tie it to its parent category.
 */
package com.evribex.entity.network;

import java.io.Serializable;

/**
 * A category (department) of the old lists.
 */
public class CategoryDataEntity implements Serializable {
	private String id;
	private String categoryName;
	private int focus;
	private String parentId;
	private String parentName;
	/**
	 * This public field has no accessor. Code marks or clears a red dot by writing it directly.
	 */
	public boolean redPoint;

	public String getId() {
		return id;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getFocus() {
		return focus;
	}

	/**
	 * The focus setter lets a follow or unfollow update the item locally without reloading it.
	 */
	public void setFocus(int focus) {
		this.focus = focus;
	}

	public String getParentId() {
		return parentId;
	}

	public String getParentName() {
		return parentName;
	}
}
