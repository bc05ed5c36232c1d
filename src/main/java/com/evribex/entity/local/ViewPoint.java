/*
 * Two-way perspective flag whose only values are SELF and OTHER.
 */
package com.evribex.entity.local;

public enum ViewPoint {
    /**
     * 自己
     */
    SELF,
    /**
     * 他人
     */
    OTHER;
}
