/*
 * Switches a page between its main content and a no-network view by changing visibility, with one
 * show and hide pair for each kind of container. Show hides the main view and reveals the
 * disconnect view, skipping either one when it is null. Hide acts only while the disconnect view
 * is VISIBLE: it then hides that view and reveals the main one. The View pair accepts any view,
 * and each typed pair behaves the same way for its container.
 */
package com.evribex.util;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evribex.ui.view.xlist.XListView;

/**
 * 没有网络时，展示断网UI，存在没网页面，没网也能点击没网页面，进行刷新操作以重新获取数据。
 */

public class DisconnectUtil {
    // 隐藏其他UI,显示断网UI
    public static void showMainDisconnect(LinearLayout ll_viewDisconnect,
                                          LinearLayout ll_main) {
        // GONE also removes the main view from layout, so the disconnect view can take over its
        // space instead of sitting beside an invisible gap.
        if (ll_main != null) {
            ll_main.setVisibility(View.GONE);
        }
        if (ll_viewDisconnect != null) {
            ll_viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Java picks the most specific overload at compile time, so two LinearLayout arguments go to
     * the LinearLayout version above, while other view pairs land here; the effect is the same
     * either way.
     */
    public static void showMainDisconnect(View ll_viewDisconnect, View ll_main) {
        if (ll_main != null) {
            ll_main.setVisibility(View.GONE);
        }
        if (ll_viewDisconnect != null) {
            ll_viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏断网UI，显示主UI
    public static void hideMainDisconnect(LinearLayout ll_viewDisconnect,
                                          LinearLayout ll_main) {
        // The VISIBLE check makes hide a no-op when the disconnect view is null, GONE or
        // INVISIBLE. Calling hide twice, or without an earlier show, therefore leaves the main
        // view untouched, even if other code hid it.
        if (ll_viewDisconnect != null && ll_viewDisconnect.getVisibility() == View.VISIBLE) {
            ll_viewDisconnect.setVisibility(View.GONE);
            if (ll_main != null) {
                ll_main.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void hideMainDisconnect(View ll_viewDisconnect, View ll_main) {
        // Same guard as above: the main view is restored only when the disconnect view was
        // actually showing.
        if (ll_viewDisconnect != null && ll_viewDisconnect.getVisibility() == View.VISIBLE) {
            ll_viewDisconnect.setVisibility(View.GONE);
            if (ll_main != null) {
                ll_main.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showMainDisconnect(LinearLayout ll_viewDisconnect, ScrollView sc_main) {
        if (sc_main != null) {
            sc_main.setVisibility(View.GONE);
        }
        if (ll_viewDisconnect != null) {
            ll_viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    public static void hideMainDisconnect(LinearLayout ll_viewDisconnect, ScrollView sc_main) {
        // A ScrollView main view is restored only if the disconnect view was visible; a null
        // sc_main is skipped after the disconnect view is hidden.
        if (ll_viewDisconnect != null && ll_viewDisconnect.getVisibility() == View.VISIBLE) {
            ll_viewDisconnect.setVisibility(View.GONE);
            if (sc_main != null) {
                sc_main.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showMainDisconnect(LinearLayout ll_viewDisconnect, ExpandableListView el_main) {
        if (el_main != null) {
            el_main.setVisibility(View.GONE);
        }
        if (ll_viewDisconnect != null) {
            ll_viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    public static void hideMainDisconnect(LinearLayout ll_viewDisconnect, ExpandableListView el_main) {
        if (ll_viewDisconnect != null && ll_viewDisconnect.getVisibility() == View.VISIBLE) {
            ll_viewDisconnect.setVisibility(View.GONE);
            if (el_main != null) {
                el_main.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showMainDisconnect(LinearLayout ll_viewDisconnect, XListView xv_main) {
        if (xv_main != null) {
            xv_main.setVisibility(View.GONE);
        }
        if (ll_viewDisconnect != null) {
            ll_viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    public static void hideMainDisconnect(LinearLayout ll_viewDisconnect, XListView xv_main) {
        if (ll_viewDisconnect != null && ll_viewDisconnect.getVisibility() == View.VISIBLE) {
            ll_viewDisconnect.setVisibility(View.GONE);
            if (xv_main != null) {
                xv_main.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showMainDisconnect(LinearLayout ll_viewDisconnect, RelativeLayout rl) {
        if (rl != null) {
            rl.setVisibility(View.GONE);
        }
        if (ll_viewDisconnect != null) {
            ll_viewDisconnect.setVisibility(View.VISIBLE);
        }
    }

    public static void hideMainDisconnect(LinearLayout ll_viewDisconnect, RelativeLayout rl) {
        if (ll_viewDisconnect != null && ll_viewDisconnect.getVisibility() == View.VISIBLE) {
            ll_viewDisconnect.setVisibility(View.GONE);
            if (rl != null) {
                rl.setVisibility(View.VISIBLE);
            }
        }
    }
}
