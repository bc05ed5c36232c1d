/*
 * Subclasses the plug-in library's toolbar with only the two-argument constructor, so it is
 * created by inflating layout XML.
 */
package com.drasarel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.seltalio.plugin.afinal.view.SimpleToolbar;

/**
 * The in-house library's title bar; it is the current version's SimpleToolbar.
 */
public class TopBar extends SimpleToolbar {

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
