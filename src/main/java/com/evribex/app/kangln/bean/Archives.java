package com.evribex.app.kangln.bean;

/**
 * A patient's case file.
 */
public class Archives {
}
