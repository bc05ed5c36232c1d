package com.evribex.app.kangln.bean;

/**
 * A patient.
 */
public class Patient {
}
