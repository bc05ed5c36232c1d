/*
 * Declares a public class that has no fields or methods.
 */
package com.evribex.util;

public class FixerUtil {
}
