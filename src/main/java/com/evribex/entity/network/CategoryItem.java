/*
 * Builds one catalog group from a name, a parent id and its child categories, for the old version.
 */
package com.evribex.entity.network;

import java.util.ArrayList;
import java.util.List;

/**
 * A category with its sub-categories, the old version's catalog.
 */
public class CategoryItem {
	private String name;
	private String parentId;
	/**
	 * The list starts empty, never null, and the getter returns this same list. Callers fill it by
	 * adding to what getChild returns.
	 */
	private List<CategoryDataEntity> child = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public List<CategoryDataEntity> getChild() {
		return child;
	}
}
