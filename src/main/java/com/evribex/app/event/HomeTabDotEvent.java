/*
 * Immutable event; true points the red dot at the mine tab.
 */
package com.evribex.app.event;

/**
 * A new message: the red dot on a home tab; isMine marks the mine tab.
 */
public class HomeTabDotEvent {
    private final boolean mine;

    public HomeTabDotEvent(boolean mine) {
        this.mine = mine;
    }

    public boolean isMine() {
        return mine;
    }
}
