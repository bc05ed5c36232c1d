/*
 * Holds the app's custom permission names as string constants, grouped in a nested permission
 * class.
 */
package com.evribex.app;

public final class Manifest {
    public static final class permission {
        public static final String MESSAGE = "com.evribex.app.push.permission.MESSAGE";
        public static final String JPUSH_MESSAGE = "com.evribex.app.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.evribex.app.permission.MIPUSH_RECEIVE";
    }
}
