package com.evribex.callback;

/**
 * The old version's name of the click listener that drops repeated clicks; it is the current
 * version's com.seltalio.plugin.afinal.kits.PerfectClickListener.
 */
public abstract class PerfectClickListener extends com.seltalio.plugin.afinal.kits.PerfectClickListener {
}
