package com.evribex.app.kangln.bean;

/**
 * A patient group.
 */
public class Group {
}
