/*
 * A themed dialog showing two buttons with caller-supplied labels plus a cancel button, which
 * passes every click on them, or on the surrounding layout, to one callback given at construction.
 * The constructors only store the labels, the callback, an optional dismiss listener and a
 * transparency flag. onCreate later inflates the layout, applies those values and wires the click
 * listeners, so all of them must be set before the dialog is first shown. The callback gets the
 * clicked View itself and can tell the four views apart by id.
 */
package com.evribex.ui.activity;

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

	private Button btnTake, imgSelect, btnCancel;

	private RelativeLayout rldialog;

	private UploadingPhotoDialog listener;

	private DialogInterface.OnDismissListener dismissListener;

	private String firstTex, secondTex;

	private boolean backgroundTransparent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_photo);
		// With the flag set, a dimAmount of 0.0 leaves the content behind the dialog undimmed;
		// otherwise the theme's dim amount is kept.
		if (backgroundTransparent) {
			getWindow().getAttributes().dimAmount = 0.0f;
		}
		// The window animation style is applied whenever the dialog is shown and hidden.
		getWindow().getAttributes().windowAnimations = R.style.in_out_anmi;
		btnTake = (Button) findViewById(R.id.take_btn);
		imgSelect = (Button) findViewById(R.id.select_img);
		btnCancel = (Button) findViewById(R.id.cancel_btn);
		rldialog = (RelativeLayout) findViewById(R.id.dialog_layout);
		// Only the first two buttons take their text from the constructor; the cancel button keeps
		// its layout text.
		btnTake.setText(firstTex);
		imgSelect.setText(secondTex);
		btnTake.setOnClickListener(this);
		imgSelect.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		// Taps on the surrounding layout also reach the callback, under that layout's id, so a tap
		// outside the buttons can be handled there too.
		rldialog.setOnClickListener(this);
		// Registered here, when the window exists; with the first constructor the field is null
		// and null is passed.
		setOnDismissListener(dismissListener);
	}

	/**
	 * Shortest form: the background dim is kept and no dismiss listener is stored.
	 */
	public ShowUploadPhotoDialog(Context context, int theme, UploadingPhotoDialog listener, String firstTex, String secondTex) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
		this.firstTex = firstTex;
		this.secondTex = secondTex;

	}

	/**
	 * Adds a dismiss listener, which is installed in onCreate; the background dim is kept.
	 */
	public ShowUploadPhotoDialog(Context context, int theme, UploadingPhotoDialog listener, String firstTex, String secondTex, OnDismissListener dismissListener) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
		this.firstTex = firstTex;
		this.secondTex = secondTex;
		this.dismissListener = dismissListener;
	}

	/**
	 * Full form; passing true for backgroundTransparent removes the dim behind the dialog.
	 */
	public ShowUploadPhotoDialog(Context context, int theme, UploadingPhotoDialog listener, String firstTex, String secondTex, boolean backgroundTransparent, OnDismissListener dismissListener) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
		this.firstTex = firstTex;
		this.secondTex = secondTex;
		this.backgroundTransparent = backgroundTransparent;
		this.dismissListener = dismissListener;
	}

	/**
	 * A single callback for all four clickable views; the View argument identifies which one was
	 * tapped.
	 */
	public interface UploadingPhotoDialog {
		public void onClick(View v);
	}

	/**
	 * Delegates with no null check, so listener has to be non-null by the time any view is
	 * clicked.
	 */
	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
}
