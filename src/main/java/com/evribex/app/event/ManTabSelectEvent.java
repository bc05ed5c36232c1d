/*
 * Carries one tab index read through getIndex; MAIN through MINE hold the values 0 to 4 for
 * callers to pass.
 */
package com.evribex.app.event;

public class ManTabSelectEvent {
    public static int MAIN = 0;
    public static int DIVISION = 1;
    public static int WORKSTATION = 2;
    public static int JPPX = 3;
    public static int MINE = 4;
    int Index = 0;

    public ManTabSelectEvent(int index) {
        this.Index = index;
    }

    public int getIndex() {
        return Index;
    }
}
