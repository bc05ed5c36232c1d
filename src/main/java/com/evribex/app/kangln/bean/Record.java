package com.evribex.app.kangln.bean;

/**
 * A medical record.
 */
public class Record {
}
