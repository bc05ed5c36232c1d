/*
 * Pairs a job title's id with its display text. The display text is held in the field named
 * second.
 */
package com.evribex.entity.local;

/**
 * A job title that a doctor, nurse or pharmacist may pick when authenticating: its id and its name.
 */
public class DutiesBean {
	private String id;
	private String second;

	public String getId() {
		return id;
	}

	public String getSecond() {
		return second;
	}
}
