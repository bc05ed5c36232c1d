/*
 * Declares an empty utility class with no fields or methods.
 */
package com.evribex.app.kangln.util;

public class ImageFileUtil {

}
