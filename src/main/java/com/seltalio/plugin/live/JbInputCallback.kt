/*
 * Submits the JBDialog input through the activity, with null as empty text, then closes that
 * dialog.
 */
package com.seltalio.plugin.live

import com.seltalio.plugin.live.dialog.JBDialog

internal class JbInputCallback(val outer: MoreJbCallback) : JBDialog.JBDialogCallback {
        override fun onInput(content: String?) {
            outer.activity.submitJb(content ?: "")
            outer.activity.jbDialog!!.dismiss()
        }
    }
