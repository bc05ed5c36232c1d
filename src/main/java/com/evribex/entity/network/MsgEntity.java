/*
 * Read-only system message: a title and its description text, each null if never set.
 */
package com.evribex.entity.network;

/**
 * One system message: its title and text.
 */
public class MsgEntity {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
