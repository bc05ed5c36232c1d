package com.evribex.app.kangln.bean;

/**
 * A version update.
 */
public class UpVerionEntity {
}
