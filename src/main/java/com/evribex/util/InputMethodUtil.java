/*
 * Opens or closes the keyboard through the inherited KeyBoard call, then runs an optional
 * callback.
 */
package com.evribex.util;

import android.view.View;

import com.evribex.callback.SimpleCallBack;

/**
 * The old version's keyboard helper: the current one, plus a callback once the keyboard has been
 * asked to open or close.
 */
public class InputMethodUtil extends com.evribex.app.utils.InputMethodUtil {

    public static void KeyBoard(View view, String state, SimpleCallBack callBack) {
        KeyBoard(view, state);
        // The callback runs right after the request, on the calling thread, not once the keyboard
        // has actually finished showing or hiding.
        if (callBack != null) {
            callBack.onCallBack();
        }
    }
}
