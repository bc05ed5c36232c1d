/*
 * Gives one shared helper that posts events to EventBus's default bus.
 */
package com.evribex.app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's events on the default bus.
 */
public class EventBusUtil {

    private static final EventBusUtil INSTANCE = new EventBusUtil();

    /**
     * The same instance is returned on every call.
     */
    public static EventBusUtil getEventBusUtil() {
        return INSTANCE;
    }

    /**
     * The event goes only to subscribers registered on EventBus.getDefault().
     */
    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
