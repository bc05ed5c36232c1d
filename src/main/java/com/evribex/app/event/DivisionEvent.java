/*
 * Carries one public int position, set by the only constructor.
 */
package com.evribex.app.event;

public class DivisionEvent {
    public int position;
    public DivisionEvent( int position) {        this.position=position;    }
}
