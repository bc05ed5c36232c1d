/*
 * An empty event with no fields, identified only by its type.
 */
package com.evribex.app.event;

public class MineUpdataEvent {
    public MineUpdataEvent() {
    }
}
