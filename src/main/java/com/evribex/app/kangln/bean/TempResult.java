package com.evribex.app.kangln.bean;

/**
 * The answer of a prescription sent to a patient.
 */
public class TempResult {
}
