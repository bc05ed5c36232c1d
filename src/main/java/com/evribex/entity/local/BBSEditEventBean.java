/*
 * Carries one success flag, given at construction or left false by the no-arg constructor.
 */
package com.evribex.entity.local;

public class BBSEditEventBean {
    public boolean success;

    public BBSEditEventBean() {
    }

    public BBSEditEventBean(boolean success) {
        this.success = success;
    }
}
