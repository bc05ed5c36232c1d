/*
 * Carries one medicine of a prescription message: its goods id, goods name and count, read only
 * through getters.
 */
package com.evribex.app.workstation.serveword.ext.message;

/**
 * A medicine of a prescription message.
 */
public class DrugMessageSonEntity {
	private String goodId;
	private String goodName;
	private int count;

	public String getGoodId() {
		return goodId;
	}

	public String getGoodName() {
		return goodName;
	}

	public int getCount() {
		return count;
	}
}
