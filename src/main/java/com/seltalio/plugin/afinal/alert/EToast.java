/*
 * Shows a short toast through the application context, so any caller can use it without an
 * activity; runtime errors are ignored.
 */
package com.seltalio.plugin.afinal.alert;

import android.widget.Toast;

import com.seltalio.plugin.afinal.BaseApplication;

public class EToast {
    /**
     * 全局Toast
     */
    public static void showToast(final String msg) {
        try {
            Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
                    msg, Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
        }

    }
}
