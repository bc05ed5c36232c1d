/*
 * Two-value enum, FANS or FOLLOW, for code that must pick one of the two.
 */
package com.evribex.entity.local;

public enum FansOrFollow {
    FANS, FOLLOW
}
