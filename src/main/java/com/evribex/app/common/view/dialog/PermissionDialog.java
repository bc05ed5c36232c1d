/*
 * Permission prompt dialog whose layout is inflated once in the constructor. Title and message are
 * held in fields and copied into the text views only when show runs. Callers set the title,
 * message and callback, then call show. The agree button dismisses the dialog and then notifies
 * the callback, while the other button only dismisses.
 */
package com.evribex.app.common.view.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import com.seltalio.plugin.afinal.dialog.RxDialog;
import com.evribex.app.R;

/**
 * 权限弹窗
 */
public class PermissionDialog extends RxDialog {

    private AppCompatTextView tv_message;

    private AppCompatTextView tv_title;

    public PermissionDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Empty defaults mean show clears the text views when no setter was called.
     */
    private String message = "";
    private String title = "";

    private PermissionDialogCallback mCallback;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setmCallback(PermissionDialogCallback callback){
        this.mCallback = callback;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permiss, null);

        AppCompatTextView tv_clear = view.findViewById(R.id.tv_clear);
        AppCompatTextView tv_agree = view.findViewById(R.id.tv_agree);
        tv_message = view.findViewById(R.id.tv_message);
        tv_title = view.findViewById(R.id.tv_title);

        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback set, this button does nothing and the dialog stays open.
                if (mCallback != null) {
                    dismiss();
                }
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    // Dismisses before notifying, so the callback runs while the dialog is already
                    // closing.
                    dismiss();
                    mCallback.onAgree();
                }
            }
        });
        setContentView(view);
    }

    @Override
    public void show() {
        // Applying the fields here lets setters called after construction, or between two shows,
        // take effect.
        tv_message.setText(message);
        tv_title.setText(title);
        super.show();
    }

    public interface PermissionDialogCallback {
        void onAgree();
    }
}
