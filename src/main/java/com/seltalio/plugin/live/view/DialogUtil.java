/*
 * Builds and shows custom-styled Dialogs from inflated layouts: a score-deduction dialog before
 * downloading, a two-button confirm dialog and an auth hint dialog. Each method inflates its
 * layout, fills in texts, attaches click handlers that dismiss the same dialog and call back into
 * a caller-supplied listener, then shows it. The download and confirm dialogs are sized to four
 * fifths of the width reported by ScreenUtils.getWindowswidth(), with wrapped height. Callbacks
 * reach callers through the OnViewClickListener and OnDialogButtonClickListener interfaces
 * declared at the end.
 */
package com.seltalio.plugin.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.plugin.live.util.PerfectClickListener;
import com.evribex.app.ActionManage;
import com.evribex.app.R;

public class DialogUtil {
    private static final String TAG = "DialogUtil";

    /**
     * Both score lines are built as HTML so the number and unit show in red after dark-grey text;
     * needScore and userScore are printed as given, with no range check.
     */
    public static void showDownloadScoreDialog(Context activity, int needScore, int userScore,
                                               final OnViewClickListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.view_dialog_download_score, null);
        ImageView close_iv = (ImageView) contentView.findViewById(R.id.close_iv);
        TextView integrationHint_tv = (TextView) contentView.findViewById(R.id.integrationHint_tv);
        TextView integrationPay_tv = (TextView) contentView.findViewById(R.id.integrationPay_tv);
        TextView downloadHint_tv = (TextView) contentView.findViewById(R.id.downloadHint_tv);
        TextView pay_tv = (TextView) contentView.findViewById(R.id.pay_tv);
        TextView share_tv = (TextView) contentView.findViewById(R.id.share_tv);

        integrationHint_tv.setText(Html.fromHtml("<font color=\"#161616\">"+"下载此课程"+"需要扣除"+"</font>"+"<font color=\"#ff0000\">"+needScore+"积分"+"</font>"));
        integrationPay_tv.setText(Html.fromHtml("<font color=\"#161616\">"+"当前您有："+"</font>"+"<font color=\"#ff0000\">"+userScore+"积分"+"</font>"));
        downloadHint_tv.setText("1.下载同一课程，只需扣除一次积分就可以离线下载全部章节。");
        pay_tv.setText("扣除");
        share_tv.setText("分享得积分");
        // Equal scores count as enough: needing 50 with 50 leaves the pay button blue and enabled,
        // while needing 50 with 30 turns it grey and disables it, so onPay cannot fire.
        if(userScore<needScore){
            pay_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            pay_tv.setEnabled(false);
        }else {
            pay_tv.setBackgroundResource(R.drawable.bg_corners_blue);
            pay_tv.setEnabled(true);
        }

        close_iv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Pay and share call the listener first and then dismiss; with a null listener the tap
        // just closes the dialog.
        pay_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onPay();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        share_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onShare();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Integer arithmetic, so a width of 1080 gives 864 and an odd remainder is dropped.
        int windowswidth = ScreenUtils.getWindowswidth();
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                windowswidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        // Tapping outside closes this dialog, unlike the confirm dialog, which turns that off.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The context is cast to Activity, so any other Context type throws ClassCastException; if the
     * activity is finishing, no dialog is created and neither listener is ever called.
     */
    public static void showConfirmDialog(Context context, String content,
                                         String btnOkStr, String btnCancelStr,
                                         OnDialogButtonClickListener listener, DialogInterface.OnDismissListener onDismissListener) {
        if (!((Activity) context).isFinishing()) {
            Dialog dialog = createDialog(context, content,
                    btnOkStr, btnCancelStr, listener);
            dialog.setCanceledOnTouchOutside(false);
            // Both buttons dismiss the dialog, so this listener also runs after onSure and
            // onCancel, not only on back presses.
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
        }
    }

    /**
     * Builds the dialog without showing it, leaving show and its settings to the caller. Each
     * button dismisses first and then calls the listener, and the listener is only reached inside
     * the dialog null check, which is always true for this final local.
     */
    private static Dialog createDialog(Context context, String content,
                                       String btnOkStr, String btnCancelStr,
                                       final OnDialogButtonClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_push_hint, null);
        TextView contentTextView = (TextView) contentView
                .findViewById(R.id.tv_hint_content);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) contentView.findViewById(R.id.btn_ok);
        int windowswidth = ScreenUtils.getWindowswidth();
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                windowswidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setText(content);
        btnCancel.setText(btnCancelStr);
        btnOk.setText(btnOkStr);
        btnCancel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            }
        });
        btnOk.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSure();
                    }
                }
            }
        });
        return dialog;
    }

    /**
     * Uses setContentView, so the layout keeps its own size rather than the four-fifths width.
     * Cancel only closes the dialog; OK closes it and then passes the captured context to
     * doIntentWansxxType on the ActionManage builder.
     */
    public static void showAuthHintDialog(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_auth_hint, null);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(contentView);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) contentView.findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
                ActionManage.Companion.builder().doIntentWansxxType(context);
            }
        });
        dialog.show();
    }

    /**
     * Receives the confirm dialog's button presses, each delivered just after the dialog is
     * dismissed.
     */
    public interface OnDialogButtonClickListener {
        /**
         * 确定按钮被点击
         */
        public void onSure();

        /**
         * 取消按钮被点击
         */
        public void onCancel();
    }
    /**
     * Receives the download dialog's actions; onPay is only reachable while the pay button is
     * enabled, onShare always is.
     */
    public interface OnViewClickListener {
        public void onPay();
        public void onShare();
    }
}
