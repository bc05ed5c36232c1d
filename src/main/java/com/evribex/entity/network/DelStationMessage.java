/*
 * Holds the list of station message ids to delete. The setter stores the caller's list itself, so
 * later changes to that list show here.
 */
package com.evribex.entity.network;

import java.util.List;

/**
 * The station message ids that DeleteRemindRequest deletes.
 */
public class DelStationMessage {
	private List<String> ids;

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}
}
