/*
 * Carries one public boolean, isLesson, and nothing else.
 */
package com.evribex.entity.local;

public class PlayNextEntity {
    public boolean isLesson;
}
