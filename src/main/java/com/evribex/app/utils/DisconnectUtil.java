/*
 * Switches a screen between its content container and a disconnect view by toggling their
 * visibility. Each show overload hides the content (GONE) and shows the disconnect view. Each hide
 * overload reverses that, but only when the disconnect view is currently VISIBLE, so calling hide
 * while already connected leaves the content's visibility untouched. The overloads differ only in
 * their parameter types and all behave the same; a null argument is skipped rather than
 * dereferenced.
 */
package com.evribex.app.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class DisconnectUtil {
    
    /**
     * The content is hidden before the disconnect view is shown; either argument may be null and
     * is then left alone.
     */
    public static void showMainDisconnect(LinearLayout viewDisconnect, LinearLayout rvContail) {
        if (rvContail != null) {
            rvContail.setVisibility(View.GONE);
        }
        if (viewDisconnect != null) {
            viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accepts any pair of views. Java picks the most specific overload at compile time, so calls
     * with the typed pairs in this class bind to those overloads instead, with the same effect.
     */
    public static void showMainDisconnect(View viewDisconnect, View rvContail) {
        if (rvContail != null) {
            rvContail.setVisibility(View.GONE);
        }
        if (viewDisconnect != null) {
            viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the disconnect view is null, GONE or INVISIBLE, nothing changes, not even the content.
     * For example, content hidden by other code stays hidden after this call.
     */
    public static void hideMainDisconnect(LinearLayout viewDisconnect, LinearLayout rvContail) {
        if (viewDisconnect != null&&viewDisconnect.getVisibility()==View.VISIBLE) {
            viewDisconnect.setVisibility(View.GONE);
            if (rvContail != null) {
                rvContail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The content is made VISIBLE only inside the branch that hides a visible disconnect view.
     */
    public static void hideMainDisconnect(View viewDisconnect, View rvContail) {
        if (viewDisconnect != null&&viewDisconnect.getVisibility()==View.VISIBLE) {
            viewDisconnect.setVisibility(View.GONE);
            if (rvContail != null) {
                rvContail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The ScrollView, ExpandableListView, RecyclerView and RelativeLayout pairs below repeat the
     * same show and hide steps.
     */
    public static void showMainDisconnect(LinearLayout viewDisconnect, ScrollView rvContail) {
        if (rvContail != null) {
            rvContail.setVisibility(View.GONE);
        }
        if (viewDisconnect != null) {
            viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    public static void hideMainDisconnect(LinearLayout viewDisconnect, ScrollView rvContail) {
        if (viewDisconnect != null&&viewDisconnect.getVisibility()==View.VISIBLE) {
            viewDisconnect.setVisibility(View.GONE);
            if (rvContail != null) {
                rvContail.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showMainDisconnect(LinearLayout viewDisconnect, ExpandableListView rvContail) {
        if (rvContail != null) {
            rvContail.setVisibility(View.GONE);
        }
        if (viewDisconnect != null) {
            viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    public static void hideMainDisconnect(LinearLayout viewDisconnect, ExpandableListView rvContail) {
        if (viewDisconnect != null&&viewDisconnect.getVisibility()==View.VISIBLE) {
            viewDisconnect.setVisibility(View.GONE);
            if (rvContail != null) {
                rvContail.setVisibility(View.VISIBLE);
            }
        }
    }


    public static void showMainDisconnect(LinearLayout viewDisconnect, RecyclerView rvContail) {
        if (rvContail != null) {
            rvContail.setVisibility(View.GONE);
        }
        if (viewDisconnect != null) {
            viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    public static void hideMainDisconnect(LinearLayout viewDisconnect, RecyclerView rvContail) {
        if (viewDisconnect != null && viewDisconnect.getVisibility() == View.VISIBLE) {
            viewDisconnect.setVisibility(View.GONE);
            if (rvContail != null) {
                rvContail.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showMainDisconnect(LinearLayout viewDisconnect, RelativeLayout rvContail) {
        if (rvContail != null) {
            rvContail.setVisibility(View.GONE);
        }
        if (viewDisconnect != null) {
            viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    public static void hideMainDisconnect(LinearLayout viewDisconnect, RelativeLayout rvContail) {
        if (viewDisconnect != null&&viewDisconnect.getVisibility()==View.VISIBLE) {
            viewDisconnect.setVisibility(View.GONE);
            if (rvContail != null) {
                rvContail.setVisibility(View.VISIBLE);
            }
        }
    }
}
