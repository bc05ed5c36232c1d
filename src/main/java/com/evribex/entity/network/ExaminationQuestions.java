/*
 * Holds one sign-in question: its title and up to six options, a to f, all read-only.
 */
package com.evribex.entity.network;

/**
 * A sign-in question of a lesson.
 */
public class ExaminationQuestions {
	private String title;
	/**
	 * Options past the question's real count stay null if the reply omits them. Readers should
	 * skip null options rather than show them.
	 */
	private String optiona;
	private String optionb;
	private String optionc;
	private String optiond;
	private String optione;
	private String optionf;

	public String getTitle() {
		return title;
	}

	public String getOptiona() {
		return optiona;
	}

	public String getOptionb() {
		return optionb;
	}

	public String getOptionc() {
		return optionc;
	}

	public String getOptiond() {
		return optiond;
	}

	public String getOptione() {
		return optione;
	}

	public String getOptionf() {
		return optionf;
	}
}
