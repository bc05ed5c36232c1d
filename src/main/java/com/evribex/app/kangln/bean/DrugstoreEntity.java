package com.evribex.app.kangln.bean;

/**
 * A drugstore.
 */
public class DrugstoreEntity {
}
