package com.evribex.module.imagepicker.util;

/**
 * One image of an album (ImageBucket.imageList).
 */
public class ImageItem {
}
