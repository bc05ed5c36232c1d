/*
 * intFresco takes a Context, but its body is empty, so calling it at any time or any number of
 * times does nothing.
 */
package com.evribex.module.imageloader;

import android.content.Context;

/**
 * Image pipeline set-up of the old version. Its images are loaded by Glide (ImageLoadHelper),
 * which needs no set-up, and no Fresco view is left, so there is nothing to start.
 */
public class FrescoConfig {

    public static void intFresco(Context context) {
    }
}
