/*
 * A dialog without a title that can be given a share of the screen width and a gravity. Every
 * constructor runs init. The four-argument one also stores the width share and sets the gravity at
 * once, and setFullScreenWidth applies the width later.
 */
package com.seltalio.plugin.afinal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.evribex.app.R;

/**
 * The dialog base: no title, a transparent frame; the four-argument form sets the share of the
 * screen width the dialog takes and where it sits.
 */
public class RxDialog extends Dialog {

    /**
     * The context the dialog was built with, kept for subclasses.
     */
    protected Context mContext;
    /**
     * 0, the default of the other constructors, means full width.
     */
    private float widthRatio = 0f;

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public RxDialog(Context context) {
        // Uses the RxDialog style from the app's resources.
        super(context, R.style.RxDialog);
        init(context);
    }

    public RxDialog(Context context, float widthRatio, int gravity) {
        super(context, R.style.RxDialog);
        init(context);
        this.widthRatio = widthRatio;
        // Gravity goes straight onto the window, so it holds from the start.
        getWindow().setGravity(gravity);
    }

    private void init(Context context) {
        mContext = context;
        // A window feature must be requested before content is set, so this runs in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Applies the width: the ratio of the screen width given to the constructor, or the full width.
     */
    public void setFullScreenWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screen = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.width = widthRatio > 0 ? (int) (screen * widthRatio) : WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
