/*
 * Shows or hides the soft keyboard through InputMethodManager. hideInputMethod acts only when the
 * activity has a focused view, whose window token the hide call needs.
 */
package com.evribex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class InputMethodUtil {

    /**
     * Opens the keyboard on the view for "open", hides it for anything else.
     */
    public static void KeyBoard(View view, String state) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if ("open".equals(state)) {
            // The view takes focus first, because the keyboard is shown for the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideInputMethod(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            KeyBoard(focus, "close");
        }
    }
}
