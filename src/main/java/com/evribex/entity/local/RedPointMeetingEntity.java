/*
 * Carries one public red point flag, separate from the other red point objects.
 */
package com.evribex.entity.local;

public class RedPointMeetingEntity {

    public boolean redPoint;
}
