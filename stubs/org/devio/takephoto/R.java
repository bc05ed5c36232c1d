// Stand-in for the TakePhoto library's R (4.1, package org.devio.takephoto): the app finds its own toolbar
// through R.id.toolbar, so that id is the app's.
package org.devio.takephoto;

public final class R {
    public static final class id {
        public static final int toolbar = com.evribex.app.R.id.toolbar;
    }
}
