/*
 * Builds and shows modal dialogs in the custom_dialog style: a points-payment dialog, a two-button
 * confirm dialog and a dialog that shows a bundled HTML page. Each one inflates a layout and wires
 * its buttons through double-click-guarded listeners. Those listeners dismiss the dialog and call
 * a caller-supplied callback. The content is sized relative to the screen width from ScreenUtils,
 * and then the dialog is shown. showConfirmDialog delegates construction to createDialog and shows
 * the result only when the context is an Activity that is not finishing.
 */
package com.evribex.app.download.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.completeuserinfo.util.ScreenUtils;
import com.evribex.app.utils.PerfectClickListener;

/**
 * Android通用的提示框弹窗
 */
public class DialogUtil {
    private static final String TAG = DialogUtil.class.getSimpleName();

    /**
     * payNum and selfScore are shown in the text and also decide whether the pay button is usable.
     */
    public static void showDownloadScoreDialog(final Context context, int payNum, int selfScore,
                                               final OnViewClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_dialog_download_score, null);
        final ImageView closeIv = (ImageView) view.findViewById(R.id.close_iv);
        TextView integrationHint_tv = (TextView) view.findViewById(R.id.integrationHint_tv);
        TextView integrationPay_tv = (TextView) view.findViewById(R.id.integrationPay_tv);
        TextView downloadHint_tv = (TextView) view.findViewById(R.id.downloadHint_tv);
        final TextView pay_tv = (TextView) view.findViewById(R.id.pay_tv);
        final TextView share_tv = (TextView) view.findViewById(R.id.share_tv);
        // Html.fromHtml renders the font tags, so each number appears in its own colored span next
        // to the fixed text.
        integrationHint_tv.setText(Html.fromHtml("<font color=\"#161616\">下载此课程需要扣除</font>"
                + "<font color=\"#ff0000\">" + payNum + "积分</font>"));
        integrationPay_tv.setText(Html.fromHtml("<font color=\"#161616\">当前您有：</font>"
                + "<font color=\"#ff0000\">" + selfScore + "积分</font>"));
        downloadHint_tv.setText("1.下载同一课程，只需扣除一次积分就可以离线下载全部章节。");
        pay_tv.setText("扣除");
        share_tv.setText("分享得积分");

        // For example, payNum 50 with selfScore 30 gives a grey, disabled pay button; 50 with 50
        // gives an enabled blue one, because equality passes.
        if (selfScore < payNum) {
            pay_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            pay_tv.setEnabled(false);
        } else {
            pay_tv.setBackgroundResource(R.drawable.bg_corners_blue);
            pay_tv.setEnabled(true);
        }

        closeIv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != dialog)
                    dialog.dismiss();
            }
        });

        pay_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The pay and share handlers call the callback first and dismiss afterwards; a
                // null listener still closes the dialog.
                if (listener != null)
                    listener.onPay();
                if (null != dialog)
                    dialog.dismiss();

            }
        });

        share_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null)
                    listener.onShare();
                if (null != dialog)
                    dialog.dismiss();

            }
        });
        // Integer math gives four fifths of the screen width, for example 1080 gives 864; the
        // height wraps the content.
        int width = ScreenUtils.getWindowswidth();
        dialog.addContentView(view,
                new ViewGroup.LayoutParams(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        // Touching outside this dialog cancels it, unlike the confirm dialog.
        dialog.setCanceledOnTouchOutside(true);
    }

    public interface OnViewClickListener {
        void onPay();

        void onShare();
    }

    /**
     * @param context
     * @param content2       显示文字
     * @param sureContent    确定按钮的文字
     * @param cancelContent  取消按钮的文字
     * @param listener
     * @param onDismissListener 关闭Dialog事件
     */
    public static void showConfirmDialog(Context context, String content2, String sureContent, String cancelContent, OnDialogButtonClickListener listener,
                                         DialogInterface.OnDismissListener onDismissListener) {
        // A non-Activity context makes the cast throw ClassCastException, which is caught and
        // ignored, so no dialog appears. A finishing Activity is skipped in the same silent way.
        try {
            if (!((Activity) context).isFinishing()) {
                Dialog dialog = createDialog(context, content2, sureContent, cancelContent, listener);
                // Both buttons call dismiss, so the dismiss listener is reached whichever button
                // is pressed.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnDismissListener(onDismissListener);
                dialog.show();
            }
        } catch (ClassCastException ex) {
        }
    }

    /**
     * Same as the full overload, with no dismiss listener.
     */
    public static void showConfirmDialog(Activity activity, String content2, String sureContent, String cancelContent, OnDialogButtonClickListener listener) {
        DialogUtil.showConfirmDialog(activity, content2, sureContent, cancelContent, listener, null);
    }


    /**
     * 创建Dialog
     *
     * @param context
     * @param content2      所显示的内容
     * @param sureContent   确定按钮的文字
     * @param cancelContent 取消按钮的文字
     * @param listener
     * @return
     */
    private static Dialog createDialog(Context context, String content2, String sureContent,
                                       String cancelContent, final OnDialogButtonClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_push_hint, null);

        TextView content = (TextView) view.findViewById(R.id.tv_hint_content);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button sure = (Button) view.findViewById(R.id.btn_ok);

        // This uses the same four-fifths-width sizing as the payment dialog, applied before the
        // texts are set.
        int width = ScreenUtils.getWindowswidth();
        dialog.addContentView(view,
                new ViewGroup.LayoutParams(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setGravity(Gravity.CENTER);

        content.setText(content2);
        cancel.setText(cancelContent);
        sure.setText(sureContent);

        cancel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (dialog != null) {
                    // The dialog is dismissed first and the callback runs afterwards; a null
                    // listener only closes the dialog.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            }
        });

        sure.setOnClickListener(new PerfectClickListener() {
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
     * onSure and onCancel map to the ok and cancel buttons of the view_push_hint layout.
     */
    public interface OnDialogButtonClickListener {
        public void onSure();

        public void onCancel();
    }

    /**
     * The single-button callback used by showBbsEditHintDialog.
     */
    public interface OnDialogSingleButtonClickListener {
        public void onSure();
    }


    public static void showBbsEditHintDialog(Context context, final OnDialogSingleButtonClickListener listener) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_bbsedithint_dialog, null, false);
        WebView webview = (WebView) view.findViewById(R.id.hintWv);
        TextView okTv = (TextView) view.findViewById(R.id.okTv);

        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        // The content is added at full width, but the window attributes below then set the final
        // size.
        dialog.addContentView(view
                , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The window takes 92 percent of the screen width and 70 percent of its height, truncated
        // to int: on a 1080 by 1920 screen that is 993 by 1344.
        dialog.getWindow().getAttributes().width = (int) (ScreenUtils.getWindowswidth() * 0.92f);
        dialog.getWindow().getAttributes().height = (int) (ScreenUtils.getWindowsHight() * 7.0f / 10.0f);
        // 提示内容放在本地 html 页中
        webview.loadUrl("file:///android_asset/bbs_edit_hint.html");
        // This button uses NoDoubleClickUtils instead of PerfectClickListener; it dismisses first,
        // then calls onSure if a listener exists.
        okTv.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSure();
                }
            }
        });
        dialog.show();
    }

}
