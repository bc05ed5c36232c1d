/*
 * Holds a category's name, code and id exactly as the constructor got them. Only checked can
 * change; it starts false until setChecked marks the chosen row.
 */
package com.evribex.app.kangln.bean;

/**
 * A medicine category of the pharmacy's category list: its name, code and id, and whether it is
 * the chosen one.
 */
public class Category {
    private String name;
    private String code;
    private int id;
    private boolean checked;

    public Category(String name, String code, int id) {
        this.name = name;
        this.code = code;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
