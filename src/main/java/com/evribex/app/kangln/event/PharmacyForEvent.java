/*
 * Signal-only event with no fields to read.
 */
package com.evribex.app.kangln.event;

public class PharmacyForEvent {

    /**
     * 从常用界面继续添加药品
     */
    public PharmacyForEvent() {
    }
}
