/*
 * Immutable event carrying the index of the child page.
 */
package com.evribex.app.event;

/**
 * Asks the home tab to show one of its child pages.
 */
public class MainPageItemEvent {
    private final int page;

    public MainPageItemEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
