/*
 * Carries one public flag saying whether a red point should be shown.
 */
package com.evribex.entity.local;

public class RedPointEntity {

    public boolean redPoint;
}
