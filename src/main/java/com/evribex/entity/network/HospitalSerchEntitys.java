/*
 * Binding bean for one search result, an id and a name; with no setters and no notify calls, bound
 * views show the values it was built with.
 */
package com.evribex.entity.network;

import android.databinding.BaseObservable;

/**
 * A hospital found by the search, bound by serchho_item.
 */
public class HospitalSerchEntitys extends BaseObservable {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
