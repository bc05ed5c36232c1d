package com.drasarel.sdk;

/**
 * Resources of the in-house library that the old version names by this package; they are the
 * app's own resources of the same names.
 */
public final class R {
    public static final class color {
        public static final int black = com.evribex.app.R.color.black;
        public static final int white = com.evribex.app.R.color.white;
    }

    public static final class id {
        public static final int icon = com.evribex.app.R.id.icon;
        public static final int title = com.evribex.app.R.id.title;
    }
}
