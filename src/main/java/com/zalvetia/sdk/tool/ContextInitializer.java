/*
 * Abstract hook whose single method receives an Android Context so a subclass can run its setup
 * against it.
 */
package com.zalvetia.sdk.tool;

import android.content.Context;

public abstract class ContextInitializer {
    public abstract void initialize(Context context);
}
