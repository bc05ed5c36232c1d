/*
 * Holds the image MIME filter and several integer codes shared as static constants.
 */
package com.evribex.module.imagepicker.util;

public class Constant {
    public static final String IMAGE_UNSPECIFIED = "image/*";

    public static final int SENDOUT_TEXT_CHANGE = 501;
    public static final int SENDOUT_PHOTORESOULT = 508;
    public static final int SENDOUT_PHOTOSHOW = 509;
    public static final int CROP_IMG = 510;
}
