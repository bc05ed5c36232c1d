/*
 * Medicine type built with an id, a display value and a selection flag. The id and value never
 * change after construction, while setSelected lets a list toggle the flag in place.
 */
package com.evribex.app.workstation.bean;

/**
 * A medicine type of the pharmacy's type list.
 */
public class ProductType {
	private String id;
	private String value;
	private boolean selected;

	public ProductType(String id, String value, boolean selected) {
		this.id = id;
		this.value = value;
		this.selected = selected;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
