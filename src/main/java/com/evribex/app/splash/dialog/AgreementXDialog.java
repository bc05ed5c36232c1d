/*
 * Shows a centered privacy-consent dialog with cancel and confirm buttons and two in-text links
 * that open the privacy policy and the user agreement in a local web view. As with the warning
 * dialog, show keeps one shared instance in a static field and configures it only when it is not
 * already showing, and the dismiss override clears that field. Neither the back key nor an outside
 * tap closes it. Confirm dismisses and then calls confirm, while cancel only calls cancel and
 * leaves the dialog up for the caller to handle.
 */
package com.evribex.app.splash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.config.AppConfig;

public class AgreementXDialog extends Dialog {
    private Context context;
    /**
     * Shared instance, reused by every show call until dismiss sets it back to null.
     */
    private static AgreementXDialog dialog;

    public AgreementXDialog(Context context) {
        super(context);
        this.context = context;
    }

    public AgreementXDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static AgreementXDialog show(final Context context, final AgreementXDialog.ProgressMessageImp cancel) {
        if (dialog == null) {
            dialog = new AgreementXDialog(context, R.style.ProgressMessage);
        }
        if (!dialog.isShowing()) {
            dialog.setContentView(R.layout.agreement_x_dialog);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            // Together with the key listener below, this leaves the two buttons as the only way to
            // respond.
            dialog.setCanceledOnTouchOutside(false);
            // 屏蔽返回键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, @NonNull KeyEvent event) {
                    return true;
                }
            });
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancel != null) {
                        // No dismiss here: the dialog stays visible, and stays shared, unless the
                        // callback closes it.
                        cancel.cancel();
                    }
                }
            });
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancel != null) {
                        // Dismissing first clears the shared field, so a show call made inside
                        // confirm builds a new dialog.
                        dialog.dismiss();
                        cancel.confirm();
                    }
                }
            });
            TextView tv = dialog.findViewById(R.id.tv_content);
            // The link spans below use fixed character offsets into this string resource, so
            // changing its text means moving those offsets too.
            String string = context.getResources().getString(R.string.policy_title);
            ClickableSpan privacy = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ActionManage.Companion.builder().doIntentLocalWebView(context, AppConfig.Companion.getPrivacyAgereement(), "隐私政策");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drops the default link underline; the colour comes from the separate
                    // ForegroundColorSpan.
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan useagreement = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ActionManage.Companion.builder().doIntentLocalWebView(context, AppConfig.Companion.getUserArereement(), "用户协议");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            SpannableString spannableString=new SpannableString(string);
            // Span ends are exclusive, so the privacy link covers characters 121 to 126 and the
            // agreement link 128 to 133, six characters each, with 127 left plain; each link gets
            // a matching colour span over the same range.
            spannableString.setSpan(privacy,121,127, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_main)),121,127, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(useagreement,128,134, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_main)),128,134, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            // Without LinkMovementMethod the ClickableSpans would still draw but would ignore
            // taps.
            tv.setMovementMethod( LinkMovementMethod.getInstance());
            tv.setText(spannableString);
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        if (context != null) {
            super.dismiss();
        }
        dialog = null;
    }

    /**
     * 取消/同意回调接口
     */
    public interface ProgressMessageImp {
        void cancel();
        void confirm();
    }
}
