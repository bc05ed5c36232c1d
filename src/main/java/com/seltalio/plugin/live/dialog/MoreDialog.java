/*
 * Shows a small dialog whose two tappable views forward taps to a MoreDialogCallback registered
 * through setOnMoreListener. Before each show it calls the inherited setFullScreenWidth, then
 * super.show.
 */
package com.seltalio.plugin.live.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import com.seltalio.plugin.afinal.dialog.RxDialog;
import com.evribex.app.R;

public class MoreDialog extends RxDialog {

    /**
     * Stays null until setOnMoreListener is called. Both click handlers check it for null before
     * use.
     */
    private MoreDialogCallback mCallback;

    public void setOnMoreListener(MoreDialogCallback callback) {
        mCallback = callback;
    }


    public MoreDialog(Context context, float widthPercent, int themeResId) {
        super(context, widthPercent, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_more, null);
        // Both views call the same onJbClick method, so the callback cannot tell which view was
        // tapped.
        AppCompatTextView tv_jb = (AppCompatTextView) view.findViewById(R.id.tv_jb);
        AppCompatTextView tv_icon = (AppCompatTextView) view.findViewById(R.id.tv_icon);
        tv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps have no effect.
                if (mCallback != null) {
                    mCallback.onJbClick();
                }
            }
        });
        tv_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onJbClick();
                }
            }
        });

        setContentView(view);
    }

    @Override
    public void show() {
        // Runs on every show, before super.show.
        setFullScreenWidth();

        super.show();
    }


    /**
     * The dialog does not dismiss itself after calling this method; closing it is left to the
     * implementer.
     */
    public interface MoreDialogCallback {
        public void onJbClick();
    }
}
