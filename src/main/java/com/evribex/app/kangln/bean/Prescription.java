package com.evribex.app.kangln.bean;

/**
 * A prescription of the pharmacy.
 */
public class Prescription {
}
