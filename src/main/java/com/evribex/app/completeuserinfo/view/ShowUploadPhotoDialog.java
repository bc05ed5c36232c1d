/*
 * Dialog with two buttons whose text the caller sets and a cancel button. Clicks on all three, and
 * on the surrounding layout, go to one UploadingPhotoDialog listener, which tells them apart by
 * view and decides what happens, dismissal included. The constructors only store the texts,
 * listener and options. onCreate, which runs before the dialog is first shown, builds the views
 * and applies those stored values.
 */
package com.evribex.app.completeuserinfo.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evribex.app.R;

public class ShowUploadPhotoDialog extends Dialog implements View.OnClickListener {

    Context context;
    private UploadingPhotoDialog listener;

    private Button btnTake;
    private Button imgSelect;
    private Button btnCancel;
    private RelativeLayout rldialog;

    private String firstTex;
    private String secondTex;

    private boolean backgroundTransparent;

    private DialogInterface.OnDismissListener dismissListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);

        // The attributes are changed in place during onCreate, before show adds the window, so a
        // zero dim amount takes effect and the content behind stays undimmed.
        if (backgroundTransparent) {
            getWindow().getAttributes().dimAmount = 0f;
        }

        getWindow().getAttributes().windowAnimations = R.style.in_out_anmi;

        btnTake = (Button) findViewById(R.id.take_btn);
        imgSelect = (Button) findViewById(R.id.select_img);

        btnCancel = (Button) findViewById(R.id.cancel_btn);
        rldialog = (RelativeLayout) findViewById(R.id.dialog_layout);


        // A null text leaves the button empty, because TextView shows null as an empty string.
        btnTake.setText(firstTex);
        imgSelect.setText(secondTex);

        btnTake.setOnClickListener(this);
        imgSelect.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // The outer layout forwards its clicks too, so the listener receives R.id.dialog_layout
        // for taps that no button handles.
        rldialog.setOnClickListener(this);


        // The listener is applied here rather than in the constructors. With the first constructor
        // it is null, so no dismiss listener is set.
        setOnDismissListener(dismissListener);
    }

    /**
     * Leaves backgroundTransparent false, so the background dims, and sets no dismiss listener.
     */
    public ShowUploadPhotoDialog(Context context, int themeResId, UploadingPhotoDialog listener,
                                 String firstTex, String secondTex) {
        super(context, themeResId);

        this.context = context;
        this.listener = listener;

        this.firstTex = firstTex;
        this.secondTex = secondTex;
    }

    public ShowUploadPhotoDialog(Context context, int themeResId, UploadingPhotoDialog listener,
                                 String firstTex, String secondTex, DialogInterface.OnDismissListener dismissListener) {
        super(context, themeResId);

        this.context = context;
        this.listener = listener;

        this.firstTex = firstTex;
        this.secondTex = secondTex;
        this.dismissListener = dismissListener;

    }

    public ShowUploadPhotoDialog(Context context, int themeResId, UploadingPhotoDialog listener,
                                 String firstTex, String secondTex, boolean backgroundTransparent, DialogInterface.OnDismissListener dismissListener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;

        this.firstTex = firstTex;
        this.secondTex = secondTex;
        this.backgroundTransparent = backgroundTransparent;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onClick(View view) {
        // Forwards each click without filtering, and calls the listener without a null check, so a
        // listener must be supplied.
        listener.onClick(view);
    }

    public interface UploadingPhotoDialog {
        void onClick(View view);
    }
}
