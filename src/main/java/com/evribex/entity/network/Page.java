/*
 * Holds one shared static constant, a page size of 10.
 */
package com.evribex.entity.network;

public class Page {
    public static final int PAGESIZE = 10;
}
