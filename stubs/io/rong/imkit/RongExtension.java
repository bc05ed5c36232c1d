// Stand-in for the RongCloud IM kit's RongExtension, the input bar of a conversation that plug-ins act on.
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {
    private String targetId;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * targetId is never assigned, so this always gives null, unlike RongCloud's kit, where it
     * gives the conversation's target.
     */
    public String getTargetId() {
        return targetId;
    }
}
