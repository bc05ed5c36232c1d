/*
 * Builds a two-button consent dialog whose body text carries two clickable, recoloured spans, and
 * forwards every button or span tap to one ProgressMessageImp listener set through setCancel. Each
 * constructor passes its arguments to RxDialog and then calls initView, which inflates the layout,
 * wires the listeners and sets the content view, so the layout exists before onCreate runs. The
 * listener field is read at tap time rather than when the handlers are wired, so setCancel still
 * takes effect after construction. show, dismiss and cancel reach RxDialog only while mContext is
 * non-null.
 */
package com.evribex.app.splash.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seltalio.plugin.afinal.dialog.RxDialog;
import com.evribex.app.R;

public class AgreementDialog extends RxDialog {

    /**
     * Receiver for all four tap callbacks; while it is null every tap is ignored. No handler
     * closes the dialog by itself, so closing it is up to the listener.
     */
    private ProgressMessageImp cancel;

    public void setCancel(ProgressMessageImp cancel) {
        this.cancel = cancel;
    }

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public AgreementDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public AgreementDialog(Context context) {
        super(context);
        initView();
    }

    public AgreementDialog(Context context, float scale, int themeResId) {
        super(context, scale, themeResId);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.agreement_dialog, null);
        // The cancel view maps to the listener's cancel and the confirm view to its confirm;
        // neither handler dismisses the dialog.
        contentView.findViewById(R.id.tv_cancel_1745).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancel != null) {
                    cancel.cancel();
                }
            }
        });
        contentView.findViewById(R.id.tv_1744).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancel != null) {
                    cancel.confirm();
                }
            }
        });
        TextView tvContent = contentView.findViewById(R.id.tv_content_1744);
        // The two ClickableSpans differ only in the callback they forward to, confirmYisi or
        // confirmFuwu. Each overrides updateDrawState only to drop the default link underline,
        // while the colour comes from a separate ForegroundColorSpan.
        ClickableSpan blueSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (cancel != null) {
                    cancel.confirmYisi();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan blueSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (cancel != null) {
                    cancel.confirmFuwu();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        // The span offsets below are hard-coded character indices into this literal, with the end
        // index exclusive, so 121 to 127 marks six characters. Any edit to the text before or
        // inside those ranges moves the clickable regions and must be matched by new offsets.
        SpannableString text = new SpannableString("感谢您信任并使用样例通！我们根据最新法律要求，更新了隐私政策与用户协议，特地向您推送本提示。我们一直采取严格的安全防护措施来保护您的信息安全。我们会根据您使用服务的具体功能需要收集使用信息(可能涉及设备信息、操作日志等)。您可以阅读我们完整的《隐私政策》与《用户协议》了解详情信息。");
        // Each clickable range gets both a ClickableSpan and an app_main ForegroundColorSpan over
        // the same indices, so the tappable text and the coloured text stay identical; the two
        // ranges are separated by the single character at index 127.
        text.setSpan(blueSpan, 121, 127, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_main)), 121, 127, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(blueSpan1, 128, 134, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_main)), 128, 134, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not route touches to ClickableSpans, so
        // neither span callback would ever fire.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(text);
        setContentView(contentView);
    }

    @Override
    public void show() {
        // Each of these three overrides skips the RxDialog call when mContext is null, so show,
        // dismiss and cancel quietly do nothing in that state.
        if (mContext != null) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (mContext != null) {
            super.dismiss();
        }
    }

    @Override
    public void cancel() {
        if (mContext != null) {
            super.cancel();
        }
    }

    /**
     * Callbacks for the dialog's four tap targets: cancel and confirm for the two buttons,
     * confirmYisi and confirmFuwu for the two spans in the body text. Its cancel is separate from
     * the dialog's own cancel override.
     */
    public interface ProgressMessageImp {
        void cancel();

        void confirm();

        void confirmYisi();

        void confirmFuwu();
    }
}
