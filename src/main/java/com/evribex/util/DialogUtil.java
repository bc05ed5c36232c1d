/*
 * Builds and shows the app's modal dialogs: confirmations, download and points prompts,
 * side-sliding pick lists, update and result notices, invite cards and a font size picker. Each
 * public show method inflates a layout, sizes it against ScreenUtils screen measurements, wires
 * buttons through PerfectClickListener and reports the user's choice through one of the nested
 * callback interfaces. Most dialogs live only in local variables, but the pick lists and the sex
 * chooser keep their dialog or adapter in static fields that the click handlers read back, so a
 * later call replaces what an earlier one's handlers see. The payment and phone result dialogs
 * share a countdown helper that dismisses them on its own.
 */
package com.evribex.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.databinding.ViewAuthHintBinding;
import com.evribex.app.databinding.ViewBbsedithintDialogBinding;
import com.evribex.app.databinding.ViewDialogPayBinding;
import com.evribex.app.databinding.ViewDialogUpdateUserPhoneBinding;
import com.evribex.app.databinding.ViewEnrollInviteDialogBinding;
import com.evribex.app.databinding.ViewEnrollInviteShareDialogBinding;
import com.evribex.app.databinding.ViewFontDialogBinding;
import com.evribex.cache.file.FileCacheConfig;
import com.evribex.cache.sp.SpHelper;
import com.evribex.callback.OnCheckedCallback;
import com.evribex.callback.PerfectClickListener;
import com.evribex.callback.UploadListener;
import com.evribex.entity.local.CourseSignUpBean;
import com.evribex.entity.local.ProvinceModel;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.app.completeuserinfo.activity.AuthenticationActivity;
import com.evribex.ui.adapter.DialogDexterAdapter;
import com.evribex.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class DialogUtil {

    private static final String TAG = "DialogUtil";
    /**
     * The dialog last opened by showDexterDialog; its close button dismisses whatever this field
     * holds when the button is pressed.
     */
    private static Dialog mDialog;
    /**
     * Replaced by each showSexChoiceDialog call; that dialog's button handlers read this field
     * rather than a local.
     */
    private static Dialog sexDialog;
    /**
     * Set by each showCitySelectorDialog call to the side-sliding city list it shows.
     */
    private static Dialog cityDialog;
    /**
     * Reset and rebuilt by each showCitySelectorDialog call; its item-click handler reads the
     * checked list through this field.
     */
    private static DialogDexterAdapter cityAdapter;
    /**
     * Set by each showAreaSelectorDialog call to the side-sliding area list it shows.
     */
    private static Dialog areaDialog;
    /**
     * Reset and rebuilt by each showAreaSelectorDialog call, read back by its own item-click
     * handler the same way as cityAdapter.
     */
    private static DialogDexterAdapter areaAdapter;

    /**
     * Passes a null dismiss listener, so the caller learns the outcome only through the button
     * callbacks.
     */
    public static void showConfirmDialog(Context context, String hintText, String confirmHintText, String cacelTextHint, OnDialogButtonClickListener listener) {

        showConfirmDialog(context, hintText, confirmHintText, cacelTextHint, listener, null);
    }

    /**
     * Builds a two-button prompt 4/5 of the screen wide without showing it. The width is computed
     * as width * 4 / 5 in integer math, so a 1080 px screen gives 4320 / 5 = 864 px.
     */
    private static Dialog createDialog(Context context, String hintText, String confirmHintText, String cacelTextHint, OnDialogButtonClickListener listener) {

        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        View dialogRotView = LayoutInflater.from(context).inflate(R.layout.view_push_hint, null);
        TextView tv_hint_content = dialogRotView.findViewById(R.id.tv_hint_content);
        Button btn_cancel = dialogRotView.findViewById(R.id.btn_cancel);
        Button btn_ok = dialogRotView.findViewById(R.id.btn_ok);
        int mwindowsWidth = ScreenUtils.getWindowswidth();
        dialog.addContentView(dialogRotView, new ViewGroup.LayoutParams(mwindowsWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_hint_content.setGravity(Gravity.CENTER);
        tv_hint_content.setText(hintText);
        btn_cancel.setText(cacelTextHint);
        btn_ok.setText(confirmHintText);
        // Cancel dismisses first and then reports onCancel; a null listener just closes the
        // dialog.
        btn_cancel.setOnClickListener(new PerfectClickListener() {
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

        // OK follows the same order as cancel: dismiss, then onSure.
        btn_ok.setOnClickListener(new PerfectClickListener() {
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
     * Outside touches are disabled, so only the two buttons close it, and onDismissListener fires
     * after either one.
     */
    public static void showConfirmDialog(Context context, String hintText, String confirmHintText, String cacelTextHint, OnDialogButtonClickListener listener, DialogInterface.OnDismissListener onDismissListener) {

        Dialog dialog = createDialog(context, hintText, confirmHintText, cacelTextHint, listener);
        dialog.setCanceledOnTouchOutside(false);//点击屏幕不消失
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    /**
     * One-button notice with a close icon; both controls only dismiss and nothing is reported back
     * to the caller.
     */
    public static void showRejectDownloadDialog(Context context, String hintText, String buttonText) {

        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.view_dialog_download_error, null);
        TextView text_tv = v.findViewById(R.id.text_tv);
        TextView ok_tv = v.findViewById(R.id.ok_tv);
        ImageView close_iv = v.findViewById(R.id.close_iv);
        int mwindowsWidth = ScreenUtils.getWindowswidth();
        dialog.addContentView(v, new ViewGroup.LayoutParams(mwindowsWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        text_tv.setText(hintText);
        text_tv.setGravity(Gravity.CENTER);
        ok_tv.setText(buttonText);
        ok_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (dialog != null) {

                    dialog.dismiss();
                }
            }
        });
        close_iv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (dialog != null) {

                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // Called after show(), so this dialog, unlike the confirm prompt, closes on an outside
        // touch.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Receives the confirm prompt's result: onSure for the OK button, onCancel for the cancel
     * button.
     */
    public interface OnDialogButtonClickListener {
        void onSure();

        void onCancel();
    }

    /**
     * Receives the download points dialog's two actions, pay and share.
     */
    public interface OnViewClickListener {
        void onPay();

        void onShare();
    }

    /**
     * 下载课程扣取积分
     */
    public static void showDownloadScoreDialog(Context context, int courseIntegration, int userIntegration, OnViewClickListener listener) {

        // Shows the course cost and the user's balance, both highlighted red, and lets the user
        // pay or go share.
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.view_dialog_download_score, null);
        ImageView close_iv = v.findViewById(R.id.close_iv);
        TextView integrationHint_tv = v.findViewById(R.id.integrationHint_tv);
        TextView integrationPay_tv = v.findViewById(R.id.integrationPay_tv);
        TextView downloadHint_tv = v.findViewById(R.id.downloadHint_tv);
        TextView pay_tv = v.findViewById(R.id.pay_tv);
        TextView share_tv = v.findViewById(R.id.share_tv);
        integrationHint_tv.setText(Html.fromHtml("<font color=\"#161616\">下载此课程需要扣除</font>" + "<font color=\"#ff0000\">" + courseIntegration + "积分</font>"));
        integrationPay_tv.setText(Html.fromHtml("<font color=\"#161616\">当前您有：</font>" + "<font color=\"#ff0000\">" + userIntegration + "积分</font>"));
        downloadHint_tv.setText("1.下载同一课程，只需扣除一次积分就可以离线下载全部章节。");
        pay_tv.setText("扣除");
        share_tv.setText("分享得积分");
        // Paying is allowed only when the balance covers the cost; equal is enough. For example,
        // cost 50 with balance 40 greys out and disables the pay button, while balance 50 enables
        // it in blue.
        if (userIntegration < courseIntegration) {

            pay_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            pay_tv.setEnabled(false);
        } else {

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

        // Here the listener is told before the dialog is dismissed, the reverse of the confirm
        // prompt's order.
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

        // The view is added only after all handlers are wired, 4/5 of the screen wide like the
        // other centred prompts.
        int mwindowsWidth = ScreenUtils.getWindowswidth();
        dialog.addContentView(v, new ViewGroup.LayoutParams(mwindowsWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Receives the list of entries that are checked in a DialogDexterAdapter list.
     */
    public interface OnDexterDialogFinishedListenr {
        void onFinished(List<String> data);
    }

    /**
     * Shows a multi-choice list sliding in from the right, 2/3 of the screen wide (1080 * 2 / 3 =
     * 720 px). The checked entries are reported only when the close text is tapped.
     */
    public static void showDexterDialog(Context context, String title, List<String> dataList, final OnDexterDialogFinishedListenr listenr) {

        // Passed a null item listener, so tapping an entry only changes what is checked and
        // reports nothing until close.
        DialogDexterAdapter adapter = new DialogDexterAdapter(context, dataList, null);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dexter, null);
        LinearLayout root_ll = view.findViewById(R.id.dialog_dexter_root_ll);
        TextView title_tv = view.findViewById(R.id.dialog_dexter_title_tv);
        TextView close_tv = view.findViewById(R.id.dialog_dexter_close_tv);
        ListView list_lv = view.findViewById(R.id.dialog_dexter_list_lv);
        title_tv.setText(title);
        ViewGroup.LayoutParams lp = root_ll.getLayoutParams();
        lp.width = ScreenUtils.getWindowswidth() * 2 / 3;
        root_ll.setLayoutParams(lp);
        list_lv.setAdapter(adapter);
        close_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (listenr != null) {

                    listenr.onFinished(adapter.getCheckedList());
                }

                // Dismisses through the static field, which at this point holds the dialog
                // assigned on the call below.
                mDialog.dismiss();
            }
        });

        list_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Logs the adapter's checked state on every scroll callback; it does not change
                // the selection.
                LogUtil.i("--------", "-->" + Arrays.toString(adapter.getChecked()));
            }
        });
        mDialog = createRightDialog(context, view);
        mDialog.show();
    }

    /**
     * Wraps a view in a dialog anchored to the right edge, as tall as the screen, sliding in with
     * the named animation. A dimAmount of 0 leaves the screen behind it undimmed.
     */
    private static Dialog createRightDialog(Context mContext, View dialogView) {

        Dialog mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialog.addContentView(dialogView, new ViewGroup.LayoutParams(WRAP_CONTENT, MATCH_PARENT));
        Window window = mDialog.getWindow();// 设置靠右对齐
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.mypopwindow_slide_right_anim_style);// 添加动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = MATCH_PARENT;
        params.dimAmount = 0f;
        window.setAttributes(params);
        return mDialog;
    }

    /**
     * Shows city names from dataList in a right-side list 3/4 of the screen wide and the full
     * screen height. Unlike showDexterDialog, every item tap reports the current checked list
     * right away and leaves the dialog open.
     */
    public static void showCitySelectorDialog(Context context, String title, List<ProvinceModel.CityModel> dataList, final OnDexterDialogFinishedListenr listenr) {

        // Cleared before the new adapter is built, so the field never keeps an adapter from an
        // earlier call while this one is set up.
        cityAdapter = null;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dexter, null);
        LinearLayout root_ll = view.findViewById(R.id.dialog_dexter_root_ll);
        TextView title_tv = view.findViewById(R.id.dialog_dexter_title_tv);
        TextView close_tv = view.findViewById(R.id.dialog_dexter_close_tv);
        ListView list_lv = view.findViewById(R.id.dialog_dexter_list_lv);
        title_tv.setText(title);
        ViewGroup.LayoutParams lp = root_ll.getLayoutParams();
        lp.width = ScreenUtils.getWindowswidth() * 3 / 4;
        lp.height = ScreenUtils.getWindowsHight();
        root_ll.setLayoutParams(lp);
        List<String> adapterData = new ArrayList<>();
        for (ProvinceModel.CityModel c : dataList) {

            adapterData.add(c.cityName);
        }
        // The handler reads cityAdapter instead of a local, because a local cannot be referred to
        // inside its own initializer; by the time a tap arrives the field holds this adapter.
        cityAdapter = new DialogDexterAdapter(context, adapterData, new DialogDexterAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, String checkedData, View view) {

                if (listenr != null) {

                    listenr.onFinished(cityAdapter.getCheckedList());
                }
            }
        });
        list_lv.setAdapter(cityAdapter);
        cityDialog = createRightDialog(context, view);
        cityDialog.show();
    }

    /**
     * Same as the city selector but half the screen wide (1080 * 1 / 2 = 540 px), using its own
     * static adapter and dialog fields so a city list and an area list can be open together.
     */
    public static void showAreaSelectorDialog(Context context, String title, List<ProvinceModel.CityModel> dataList, final OnDexterDialogFinishedListenr listenr) {

        areaAdapter = null;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dexter, null);
        LinearLayout root_ll = view.findViewById(R.id.dialog_dexter_root_ll);
        TextView title_tv = view.findViewById(R.id.dialog_dexter_title_tv);
        TextView close_tv = view.findViewById(R.id.dialog_dexter_close_tv);
        ListView list_lv = view.findViewById(R.id.dialog_dexter_list_lv);
        title_tv.setText(title);
        ViewGroup.LayoutParams lp = root_ll.getLayoutParams();
        lp.width = ScreenUtils.getWindowswidth() * 1 / 2;
        lp.height = ScreenUtils.getWindowsHight();
        root_ll.setLayoutParams(lp);
        List<String> adapterData = new ArrayList<>();
        for (ProvinceModel.CityModel c : dataList) {

            adapterData.add(c.cityName);
        }
        // Reports the full checked list on each tap through the areaAdapter field, for the same
        // reason as the city list.
        areaAdapter = new DialogDexterAdapter(context, adapterData, new DialogDexterAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, String checkedData, View view) {

                if (listenr != null) {

                    listenr.onFinished(areaAdapter.getCheckedList());
                }
            }
        });
        list_lv.setAdapter(areaAdapter);
        areaDialog = createRightDialog(context, view);
        areaDialog.show();
    }

    /**
     * Receives the update dialog's outcome: onUpdata for the update button, onFinished for the
     * close icon.
     */
    public interface UpdataListenr {
        void onUpdata();

        void onFinished();
    }

    /**
     * Shows an update notice whose artwork is loaded from url, sized to its content. listenr is
     * called without a null check, so callers must pass one.
     */
    public static void showUpDataDialog(Context context, String url, UpdataListenr listenr) {

        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.view_dialog_updata, null);
        ImageView close_iv = v.findViewById(R.id.close_iv);
        ImageView iv_updata_image = v.findViewById(R.id.iv_updata_image);
        Button btn_updata = v.findViewById(R.id.btn_updata);
        ImageLoadHelper.loadImage(context, url, iv_updata_image);
        dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btn_updata.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (dialog != null) {

                    dialog.dismiss();
                    listenr.onUpdata();
                }
            }
        });

        close_iv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (dialog != null) {

                    dialog.dismiss();
                    listenr.onFinished();
                }
            }
        });

        // Not cancelable and not closed by outside touches, so the back key does nothing and only
        // the two buttons close it.
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);//点击屏幕不消失
    }

    /**
     * Bottom sheet offering two choices; the chosen label is sent to the callback before the sheet
     * closes. Cancel closes it without calling back.
     */
    public static void showSexChoiceDialog(Context context, final OnCheckedCallback callback) {

        sexDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View sexDialogRotView = LayoutInflater.from(context).inflate(R.layout.view_dialog_sex, null);
        TextView female_tv = sexDialogRotView.findViewById(R.id.female_tv);
        TextView man_tv = sexDialogRotView.findViewById(R.id.man_tv);
        TextView cancel_tv = sexDialogRotView.findViewById(R.id.cancel_tv);

        // Full-width content placed at the bottom of the window, giving the action-sheet look of
        // its style.
        sexDialog.addContentView(sexDialogRotView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sexDialog.getWindow().setGravity(Gravity.BOTTOM);
        female_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (callback != null) {

                    callback.onChecked("女");
                }
                // Checks isShowing against the static field, which may already point at a newer
                // sheet if the method was called again.
                if (sexDialog != null && sexDialog.isShowing()) {

                    sexDialog.dismiss();
                }
            }
        });

        man_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (callback != null) {

                    callback.onChecked("男");
                }
                if (sexDialog != null && sexDialog.isShowing()) {

                    sexDialog.dismiss();
                }
            }
        });

        cancel_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (sexDialog != null && sexDialog.isShowing()) {

                    sexDialog.dismiss();
                }
            }
        });

        sexDialog.show();
        // Installs an empty dismiss listener, replacing any listener set earlier, so closing the
        // sheet has no extra effect.
        sexDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * Receives the invite card result: onSure with the uploaded image URL, or onCancel when the
     * upload fails.
     */
    public interface DialogCallback {
        void onSure(String data);

        void onCancel();
    }

    // 生成邀请卡图片并上传
    public static void showEnrollInviteShareDialog(BaseFragmentActivity context, CourseSignUpBean bean, DialogCallback listener) {

        // Shows an invite card filled from bean, 92% of the screen tall and wide at the top, and
        // turns it into an uploaded image when share is tapped. The caller must be a
        // BaseFragmentActivity because its progress dialog is shown during the work.
        ViewEnrollInviteShareDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_enroll_invite_share_dialog, null, false);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The content height and the window size all use 92% of the screen, e.g. 1920 px tall
        // gives (int) 1766.4 = 1766 px.
        binding.rootLl.getLayoutParams().height = (int) (ScreenUtils.getWindowsHight() * 0.92f);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().getAttributes().width = (int) (ScreenUtils.getWindowswidth() * 0.92f);
        dialog.getWindow().getAttributes().height = (int) (ScreenUtils.getWindowsHight() * 0.92f);
        binding.setData(bean);
        // The binding still gets a null bean, but the avatar and QR code images are loaded only
        // when there is one.
        if (bean != null) {

            ImageLoadHelper.loadCircleImage(context, bean.getHeadPic(), binding.userHeaderIv);
            ImageLoadHelper.loadImage(context, bean.getQrCodeUrl(), binding.qrCodeIv);
        }

        binding.closeIv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                dialog.dismiss();
            }
        });
        // Share does nothing without a listener, because the URL would have nowhere to go. With
        // one, it renders shareCl to a bitmap, saves it as <current millis>.jpg in the image cache
        // dir, compresses and uploads it, then closes the progress dialog and reports the URL.
        binding.shareTv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (listener != null) {

                    context.showProgressDialog(R.string.executive);
                    // Rendering, saving and uploading run inside the task handed to
                    // ThreadUtil.execute; the invite dialog itself stays open throughout.
                    ThreadUtil.execute(() -> {

                        Bitmap viewBitmap = ViewUtil.getViewBitmap(binding.shareCl);
                        FileUtil.savePictrueToSDCard(FileCacheConfig.getImageDir().getAbsolutePath(), new Date().getTime() + ".jpg", viewBitmap, true, new FileUtil.OnSaveCallBack() {
                            @Override
                            public void onSaved(String path) {

                                UploadUtil.compressAndUploadImage(path, 200, new UploadListener() {
                                    @Override
                                    public void onSuccess(String url) {
                                        context.closeProgressDialog();
                                        listener.onSure(url);
                                    }

                                    // An upload failure reports onCancel and shows a retry toast.
                                    @Override
                                    public void onFailed() {
                                        listener.onCancel();
                                        context.closeProgressDialog();
                                        ToastUtil.showToast("生成邀请卡失败, 请重试!");
                                    }
                                });
                            }

                            // A save failure only closes the progress dialog and shows a toast;
                            // the listener is not called in this case.
                            @Override
                            public void onFail() {

                                context.closeProgressDialog();
                                ToastUtil.showToast("生成邀请卡失败, 请重试!");
                            }
                        });
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows a remote image 75% of the screen tall with an OK button. OK only notifies the listener
     * and does not dismiss, so the dialog stays up unless the caller closes it or the user taps
     * close.
     */
    public static void showEnrollInviteDialog(Context context, String imageUrl, OnDialogSingleButtonClickListener listener) {

        ViewEnrollInviteDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_enroll_invite_dialog, null, false);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.contentIv.getLayoutParams().height = (int) (ScreenUtils.getWindowsHight() * 0.75f);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().getAttributes().width = (int) (ScreenUtils.getWindowswidth() * 0.92f);
        dialog.getWindow().getAttributes().height = (int) (ScreenUtils.getWindowsHight() * 0.92f);
        ImageLoadHelper.loadImage(context, imageUrl, binding.contentIv);
        binding.closeIv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                dialog.dismiss();
            }
        });
        binding.okTv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (listener != null) {

                    listener.onSure();
                }
            }
        });
        dialog.show();
    }

    /**
     * Single-action callback shared by the one-button, invite, forum hint and result dialogs.
     */
    public interface OnDialogSingleButtonClickListener {
        void onSure();
    }

    /**
     * Bottom, full-width picker with three text sizes. The stored value from SpHelper is used as
     * the checked position 1 to 3, while a tap reports a zoom percentage of 100, 125 or 150 to the
     * listener. Nothing here writes the choice back to SpHelper.
     */
    public static void showFontDialog(Context context, OnCheckedChangeListener listener) {

        int zoom = SpHelper.readWebViewTextZoom();
        ViewFontDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_font_dialog, null, false);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().width = ScreenUtils.getWindowswidth();
        binding.setCheckedPosition(zoom);
        binding.zoom1.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Each option marks its position, enlarges its own dot to 15 dp, sets the other
                // two to 14 and asks all three to lay out again; the layout params are changed in
                // place, so without requestLayout the new sizes would not take effect.
                binding.setCheckedPosition(1);
                binding.firstIv.getLayoutParams().height = ViewUtil.dp2px(15f);
                binding.firstIv.getLayoutParams().width = ViewUtil.dp2px(15f);
                binding.middleIv.getLayoutParams().height = 14;
                binding.middleIv.getLayoutParams().width = 14;
                binding.lastIv.getLayoutParams().height = 14;
                binding.lastIv.getLayoutParams().width = 14;
                binding.firstIv.requestLayout();
                binding.middleIv.requestLayout();
                binding.lastIv.requestLayout();

                if (listener != null) {

                    // Position 1 reports 100, position 2 reports 125 and position 3 reports 150.
                    listener.onCheckedChange(100);
                }
            }
        });
        binding.zoom2.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                binding.setCheckedPosition(2);
                binding.firstIv.getLayoutParams().height = 14;
                binding.firstIv.getLayoutParams().width = 14;
                binding.middleIv.getLayoutParams().height = ViewUtil.dp2px(15f);
                binding.middleIv.getLayoutParams().width = ViewUtil.dp2px(15f);
                binding.lastIv.getLayoutParams().height = 14;
                binding.lastIv.getLayoutParams().width = 14;
                binding.firstIv.requestLayout();
                binding.middleIv.requestLayout();
                binding.lastIv.requestLayout();
                if (listener != null) {

                    listener.onCheckedChange(125);
                }
            }
        });
        binding.zoom3.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                binding.setCheckedPosition(3);
                binding.firstIv.getLayoutParams().height = 14;
                binding.firstIv.getLayoutParams().width = 14;
                binding.middleIv.getLayoutParams().height = 14;
                binding.middleIv.getLayoutParams().width = 14;
                binding.lastIv.getLayoutParams().height = ViewUtil.dp2px(15f);
                binding.lastIv.getLayoutParams().width = ViewUtil.dp2px(15f);
                binding.firstIv.requestLayout();
                binding.middleIv.requestLayout();
                binding.lastIv.requestLayout();
                if (listener != null) {

                    listener.onCheckedChange(150);
                }
            }
        });
        // Initial dot sizing from the stored value: 3 enlarges the last dot, 2 the middle one, and
        // any other value, including 1 or an unset default, the first.
        if (zoom == 3) {

            binding.lastIv.getLayoutParams().height = ViewUtil.dp2px(15f);
            binding.lastIv.getLayoutParams().width = ViewUtil.dp2px(15f);
        } else if (zoom == 2) {

            binding.middleIv.getLayoutParams().height = ViewUtil.dp2px(15f);
            binding.middleIv.getLayoutParams().width = ViewUtil.dp2px(15f);
        } else {

            binding.firstIv.getLayoutParams().height = ViewUtil.dp2px(15f);
            binding.firstIv.getLayoutParams().width = ViewUtil.dp2px(15f);
        }
        dialog.show();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(int value);
    }

    /**
     * Builds a one-button notice without showing it; the title is set only when not blank, so a
     * blank or null title leaves the layout's own title text.
     */
    private static Dialog createSingleButtonDialog(Context context, String hintTitle, String hintContent, String confirmHintText, OnDialogSingleButtonClickListener listener) {

        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        View dialogRotView = LayoutInflater.from(context).inflate(R.layout.view_push_hint_force, null);
        TextView tv_hint_content = dialogRotView.findViewById(R.id.tv_hint_content);
        TextView tv_hint_title = dialogRotView.findViewById(R.id.tv_hint_title);
        Button btn_ok = dialogRotView.findViewById(R.id.btn_ok);
        int mwindowsWidth = ScreenUtils.getWindowswidth();
        dialog.addContentView(dialogRotView, new ViewGroup.LayoutParams(mwindowsWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_hint_content.setGravity(Gravity.CENTER);
        if (StringUtil.isNotBlank(hintTitle)) {

            tv_hint_title.setText(hintTitle);
        }
        tv_hint_content.setText(hintContent);
        btn_ok.setText(confirmHintText);
        btn_ok.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // OK dismisses before calling onSure, the same order as the two-button prompt.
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
     * Shows the one-button notice; outside touches are disabled, so OK or any caller-side
     * dismissal is what closes it, and onDismissListener fires in either case.
     */
    public static void showSingleButtonDialog(Context context, String hintTitle, String hintContent,
                                              String confirmHintText, OnDialogSingleButtonClickListener listener, DialogInterface.OnDismissListener onDismissListener) {

        Dialog dialog = createSingleButtonDialog(context, hintTitle, hintContent, confirmHintText, listener);
        dialog.setCanceledOnTouchOutside(false);//点击屏幕不消失
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    /**
     * Asks the user to verify identity; OK closes the prompt and starts AuthenticationActivity
     * from the given context, cancel only closes it.
     */
    public static void showAuthHintDialog(Context context) {

        ViewAuthHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_auth_hint, null, false);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        // Uses setContentView with the layout's own size, unlike the other prompts that add
        // content at a computed width.
        dialog.setContentView(binding.getRoot());
        binding.btnCancel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                dialog.dismiss();
            }
        });

        binding.btnOk.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                dialog.dismiss();
                Intent intent = new Intent(context, AuthenticationActivity.class);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Shows a centred dialog 92% wide and 70% tall (1920 * 7 / 10 = 1344 px) with rules loaded
     * into a WebView from a bundled asset page. OK dismisses before calling the listener.
     */
    public static void showBbsEditHintDialog(Context context, OnDialogSingleButtonClickListener listener) {

        ViewBbsedithintDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bbsedithint_dialog, null, false);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().width = (int) (ScreenUtils.getWindowswidth() * 0.92f);
        dialog.getWindow().getAttributes().height = (int) (ScreenUtils.getWindowsHight() * 7f / 10f);
        binding.hintWv.loadUrl("file:///android_asset/bbs_edit_hint.html");
        binding.okTv.setOnClickListener(new PerfectClickListener() {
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

    // 每秒倒数一次，归零后关闭弹窗
    private static void timer(int time, TextView tv, Dialog dialog) {

        // Counts down by recursion: each call shows the number and schedules itself one second
        // later with time - 1. For time 2 it shows "2", then "1", and at 0 it dismisses, about two
        // seconds after starting. A starting time of 0 or less dismisses at once.
        if (time > 0) {

            tv.setText("" + time);
            tv.postDelayed(() -> timer(time - 1, tv, dialog), 1000L);
        } else {

            dialog.dismiss();
        }
    }

    /**
     * 支付结果弹窗
     */
    public static void showPayResultDialog(Context context, boolean isSuccess, String hintText, OnDialogSingleButtonClickListener listener) {

        // Payment result dialog, 78% of the screen wide, which cannot be cancelled by back or
        // outside touch, so the countdown is what closes it.
        ViewDialogPayBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_dialog_pay, null, false);
        binding.setIsSuccess(isSuccess);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().width = (int) (ScreenUtils.getWindowswidth() * 0.78f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        binding.setIsSuccess(isSuccess);
        binding.setHintText(hintText);
        // Both outcomes start a two-second countdown when the dialog appears; only success also
        // calls the listener when the countdown dismisses it.
        if (isSuccess) {

            // The countdown is posted to timerTv inside the show listener so it starts only after
            // the dialog and its text view are on screen.
            dialog.setOnShowListener(dialogInterface -> binding.timerTv.post(() -> timer(2, binding.timerTv, dialog)));
            dialog.setOnDismissListener(dialogInterface -> {

                if (listener != null) {

                    listener.onSure();
                }
            });
        } else {

            dialog.setOnShowListener(dialogInterface -> binding.timerTv.post(() -> timer(2, binding.timerTv, dialog)));
        }
        dialog.show();
    }

    /**
     * 修改手机号码结果弹窗
     */
    public static void showUpdateUserPhoneResultDialog(Context context, boolean isSuccess, String hintText, OnDialogSingleButtonClickListener listener) {

        // Phone number change result dialog, built and sized like the payment result and likewise
        // not cancelable.
        ViewDialogUpdateUserPhoneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_dialog_update_user_phone, null, false);
        binding.setIsSuccess(isSuccess);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().width = (int) (ScreenUtils.getWindowswidth() * 0.78f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        binding.setIsSuccess(isSuccess);
        binding.setHintText(hintText);
        // Success closes itself after a three-second countdown and then calls the listener.
        // Failure has no countdown; its try-again button dismisses and calls the same onSure
        // callback.
        if (isSuccess) {

            dialog.setOnShowListener(dialogInterface -> binding.timerTv.post(() -> timer(3, binding.timerTv, dialog)));
            dialog.setOnDismissListener(dialogInterface -> {

                if (listener != null) {

                    listener.onSure();
                }
            });
        } else {

            binding.tryAgainTv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    dialog.dismiss();
                    if (listener != null) {

                        listener.onSure();
                    }
                }
            });
        }
        dialog.show();
    }
}
