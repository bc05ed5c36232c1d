/*
 * Read-only pair of a numeric id and its display value, exposed through getters only.
 */
package com.evribex.app.workstation.bean;

/**
 * A drug class of the pharmacy's dictionary answer; the workstation reads its types through
 * ProductType instead.
 */
public class DrugClasses {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
