/*
 * Switches a screen between an error panel and its normal content by changing visibility only.
 * Each show overload hides the content view and then makes the error view VISIBLE. Each hide
 * overload undoes that, but only while the error view is currently VISIBLE, so calling hide when
 * no error is shown leaves the content alone. The overloads differ only in the declared content
 * type, and the compiler picks one from the static argument types. Null arguments are skipped
 * rather than dereferenced.
 */
package com.seltalio.plugin.live.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class DisconnectUtil {
    public static void showMainDisconnect(LinearLayout ll_err, LinearLayout views) {
        if(views != null)views.setVisibility(View.GONE);
        if (ll_err != null)
            ll_err.setVisibility(View.VISIBLE);
    }

    /**
     * Generic form: arguments of other View subclasses fall back to this overload. As in every
     * show overload, the content is hidden before the error view is shown.
     */
    public static void showMainDisconnect(View showLinear, View hideLine) {
        if(hideLine != null)hideLine.setVisibility(View.GONE);
        if (showLinear != null)
            showLinear.setVisibility(View.VISIBLE);
    }

    public static void hideMainDisconnect(LinearLayout ll_err, LinearLayout view) {
        // Checking for VISIBLE first makes hide do nothing when the error view is GONE or
        // INVISIBLE, so a content view hidden for another reason is not forced back on.
        if (ll_err != null && ll_err.getVisibility() == View.VISIBLE) {
            ll_err.setVisibility(View.GONE);
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideMainDisconnect(View ll_err, View view) {
        // Same guard as the LinearLayout form: with a null ll_err nothing changes, not even the
        // content view.
        if (ll_err != null && ll_err.getVisibility() == View.VISIBLE) {
            ll_err.setVisibility(View.GONE);
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }

    public static void showMainDisconnect(LinearLayout ll_err, ScrollView views) {
        if(views != null)views.setVisibility(View.GONE);
        if (ll_err != null)
            ll_err.setVisibility(View.VISIBLE);
    }

    public static void hideMainDisconnect(LinearLayout ll_err, ScrollView view) {
        if (ll_err != null && ll_err.getVisibility() == View.VISIBLE) {
            ll_err.setVisibility(View.GONE);
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }

    public static void showMainDisconnect(LinearLayout ll_err, ExpandableListView views) {
        if(views != null)views.setVisibility(View.GONE);
        if (ll_err != null)
            ll_err.setVisibility(View.VISIBLE);
    }

    public static void hideMainDisconnect(LinearLayout ll_err, ExpandableListView view) {
        if (ll_err != null && ll_err.getVisibility() == View.VISIBLE) {
            ll_err.setVisibility(View.GONE);
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }

    public static void showMainDisconnect(LinearLayout ll_err, RecyclerView views) {
        if(views != null)views.setVisibility(View.GONE);
        if (ll_err != null)
            ll_err.setVisibility(View.VISIBLE);
    }

    public static void hideMainDisconnect(LinearLayout ll_err, RecyclerView view) {
        if (ll_err != null && ll_err.getVisibility() == View.VISIBLE) {
            ll_err.setVisibility(View.GONE);
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }

    public static void showMainDisconnect(LinearLayout ll_err, RelativeLayout views) {
        if(views != null)views.setVisibility(View.GONE);
        if (ll_err != null)
            ll_err.setVisibility(View.VISIBLE);
    }

    public static void hideMainDisconnect(LinearLayout ll_err, RelativeLayout view) {
        if (ll_err != null && ll_err.getVisibility() == View.VISIBLE) {
            ll_err.setVisibility(View.GONE);
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }
}
