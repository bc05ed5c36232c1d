/*
 * Holds a title value and a checked flag; toString returns the raw value, or null if it was never
 * set.
 */
package com.evribex.app.workstation.bean;

/**
 * A dictionary entry of the pharmacy server (a doctor's title).
 */
public class Dict {
    private String value;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    /** The entry as a list shows it. */
    @Override
    public String toString() {
        return value;
    }
}
