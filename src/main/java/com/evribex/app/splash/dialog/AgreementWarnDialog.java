/*
 * Shows a centered notice, which keys cannot close, saying the user's consent is needed; only its
 * one button closes it. show keeps a single shared instance in a static field, building it on
 * first use and skipping setup while it is already visible. The button cancels the dialog and then
 * calls the caller's close callback. The dismiss override clears the shared field, so the next
 * show builds a fresh dialog for the context it is given.
 */
package com.evribex.app.splash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evribex.app.R;

public class AgreementWarnDialog extends Dialog {
    private Context context;
    /**
     * Shared instance, non-null from show until the next dismiss; until then a show call with a
     * different context reuses it.
     */
    private static AgreementWarnDialog dialog;

    public AgreementWarnDialog(Context context) {
        super(context);
        this.context = context;
    }

    public AgreementWarnDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static AgreementWarnDialog show(final Context context, final AgreementWarnDialog.ProgressMessageImp cancel) {
        if (dialog == null) {
            dialog = new AgreementWarnDialog(context, R.style.ProgressMessage);
        }
        if (!dialog.isShowing()) {
            dialog.setContentView(R.layout.agreement_warn_dialog);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            // 屏蔽返回键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes every key event, not only back.
                    return true;
                }
            });
            View tv_1744 = dialog.findViewById(R.id.tv_1744);
            tv_1744.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null callback the button does nothing, and the dialog cannot be
                    // closed from its own views.
                    if (cancel != null) {
                        dialog.cancel();
                        cancel.close();
                    }
                }
            });
            TextView tv_content_1744 = dialog.findViewById(R.id.tv_content_1744);
            tv_content_1744.setText("需要获得你的同意后才可继续使用医生汇提供的服务。");
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        if (context != null) {
            super.dismiss();
        }
        // Cleared even when context is null, so the next show call builds a new instance.
        dialog = null;
    }

    /**
     * 关闭回调接口
     */
    public interface ProgressMessageImp {
        void close();
    }
}
