package com.evribex.app.utils;

/**
 * The app's name for the library's click listener that drops repeated clicks.
 */
public abstract class PerfectClickListener extends com.seltalio.plugin.afinal.kits.PerfectClickListener {
}
