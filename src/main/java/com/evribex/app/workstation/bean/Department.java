/*
 * Holds a department name and a checked flag, both read-only here: with no setters, they keep
 * their defaults of null and false.
 */
package com.evribex.app.workstation.bean;

/**
 * A hospital department of the pharmacy server.
 */
public class Department {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
