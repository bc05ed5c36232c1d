/*
 * Builds and shows a loading dialog in one static call and returns it for the caller to dismiss.
 * It uses the ProgressHUD style and layout, hides the message view when there is no message, and
 * centres the window.
 */
package com.seltalio.plugin.afinal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evribex.app.R;

/**
 * A small loading dialog: a spinner with a message under it.
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context, R.style.ProgressHUD);
        // Content must be set before findViewById, or the lookup finds nothing.
        dialog.setContentView(R.layout.progress_hud);
        TextView text = dialog.findViewById(R.id.progress_hud_message);
        // A null or empty message hides the text view, leaving only the spinner.
        if (message == null || message.length() == 0) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(message);
        }
        dialog.setCancelable(cancelable);
        // The listener runs only when a cancel happens, which the cancelable flag allows or
        // blocks.
        dialog.setOnCancelListener(cancelListener);
        // Set on the window attributes before show, so the dialog appears centred.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.show();
        return dialog;
    }
}
