/*
 * Lets a play-view fragment answer a back press with a Boolean.
 */
package com.seltalio.plugin.live.fragment

interface LivePlayViewFragmentCallback{
    fun onBackPressed(): Boolean
}
