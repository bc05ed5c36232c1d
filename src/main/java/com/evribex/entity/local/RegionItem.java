package com.evribex.entity.local;

/**
 * A region of the region tree.
 */
public class RegionItem {
}
