/*
 * Data-free event; subscribers react to its type alone.
 */
package com.evribex.app.kangln.event;

public class ExitEvent {

    /**
     * 每个对继承自BaseActivity的管理
     */
    public ExitEvent() {
    }
}
