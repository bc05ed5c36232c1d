/*
 * Carries a single int index set by the constructor and read through getIndex.
 */
package com.evribex.app.kangln.event;

public class TabEvent {


    int index;

    public TabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
