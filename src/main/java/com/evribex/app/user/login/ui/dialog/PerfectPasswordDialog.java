/*
 * Shows a dialog with one password field, a confirm button and two cancel controls, and hands the
 * trimmed password to a PerfectPasswordCallback. Every constructor calls initView, which inflates
 * the layout, wires the listeners and sets the content view. A text watcher keeps the confirm
 * button's selected state in step with the field. The confirm click checks that state before its
 * own length checks, so a callback must be set through setCallback before the user confirms, or
 * the password is dropped.
 */
package com.evribex.app.user.login.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.dialog.RxDialog;
import com.evribex.app.R;

public class PerfectPasswordDialog extends RxDialog {


    private AppCompatTextView tv_cancel;
    private AppCompatTextView tv_title;
    private AppCompatEditText et_password;
    private AppCompatTextView tv_confirm_btn;
    private AppCompatTextView tv_cancel_btn;

    public void setCallback(PerfectPasswordCallback callback) {
        this.callback = callback;
    }

    /**
     * Null until setCallback is called; a valid confirm then passes its checks and does nothing.
     */
    private PerfectPasswordCallback callback;

    /**
     * Receives the password with surrounding whitespace trimmed, only after it has passed the
     * check for at least 8 characters.
     */
    public interface PerfectPasswordCallback {
        void confirm(String password);
    }

    public PerfectPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public PerfectPasswordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public PerfectPasswordDialog(Context context) {
        super(context);
        initView();
    }

    public PerfectPasswordDialog(Context context, float dimAmount, int animationStyle) {
        super(context, dimAmount, animationStyle);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the root's layout_* attributes are not resolved against a
        // container; the view becomes the dialog content only at the end of initView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_perfect_password, null);
        tv_cancel = (AppCompatTextView) view.findViewById(R.id.tv_cancel);
        tv_title = (AppCompatTextView) view.findViewById(R.id.tv_title);
        et_password = (AppCompatEditText) view.findViewById(R.id.et_password);
        tv_confirm_btn = (AppCompatTextView) view.findViewById(R.id.tv_confirm_btn);
        tv_cancel_btn = (AppCompatTextView) view.findViewById(R.id.tv_cancel_btn);
        // Both cancel controls call cancel() rather than dismiss().
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        tv_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // The confirm button is only enabled (selected) for passwords of at least 8 characters
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace never counts because of trimming: "  abc12345 " trims to 8 characters
                // and selects the button, while eight spaces trim to empty and leave it
                // unselected.
                if (s == null) {
                    tv_confirm_btn.setSelected(false);
                } else {
                    if (s.toString().trim().isEmpty()) {
                        tv_confirm_btn.setSelected(false);
                    } else {
                        if (s.toString().trim().length() < 8) {
                            tv_confirm_btn.setSelected(false);
                        } else {
                            tv_confirm_btn.setSelected(true);
                        }
                    }
                }

            }
        });
        tv_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection acts as the enabled flag. Until the watcher has seen at least 8
                // trimmed characters, the click does nothing and shows no toast.
                if (!tv_confirm_btn.isSelected()) {
                    return;
                }
                if (et_password.getText() == null && et_password.getText().toString().trim().isEmpty()) {
                    EToast.showToast("密码为空");
                    return;
                }
                // Repeats the watcher's length rule, so the callback never receives fewer than 8
                // trimmed characters.
                if (et_password.getText().toString().trim().length() < 8) {
                    EToast.showToast("密码最少为6位");
                    return;
                }
                if (callback != null) {
                    callback.confirm(et_password.getText().toString().trim());
                }
            }
        });
        setContentView(view);
    }

    /**
     * Both overrides only delegate to RxDialog.
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
