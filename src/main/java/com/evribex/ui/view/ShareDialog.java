/*
 * Shows a bottom share sheet with two WeChat targets (SHARE_MEDIA.WEIXIN and WEIXIN_CIRCLE) over
 * the app's current top activity, and after a successful share reports it to the server at
 * user/shareCallback. A tap on a sheet button builds a ShareAction from a ShareBean through
 * generateShareAction, attaches a listener in setShareCallBack, and shares. That listener's
 * success path calls callOurServer, which hands the server reply to an IShareCallBack. The
 * two-argument showShareDialog supplies a default callback that turns that reply into toasts. A
 * separate createShareDialog builds a contact dialog from a TrainDetailBean, and getRoot inflates
 * a layout.
 */
package com.evribex.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.databinding.ViewDialogShareBinding;
import com.evribex.app.databinding.ViewTrainZixunBinding;
import com.evribex.callback.IShareCallBack;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.ShareBean;
import com.evribex.entity.local.ShareDataPointBean;
import com.evribex.entity.local.TrainDetailBean;
import com.evribex.entity.network.AddVideoIntegralResponse;
import com.evribex.entity.network.ShareCallbackRequest;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.util.JsonUtil;
import com.evribex.util.ScreenUtils;
import com.evribex.util.StringUtil;
import com.evribex.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Holder of static helpers only; it keeps no fields.
 */
public class ShareDialog {

    /**
     * Delegates to the three-argument overload with a callback that parses the server reply as
     * AddVideoIntegralResponse. Only a non-blank reply with status 200 and data.number above zero
     * shows the points toast, e.g. number 5 shows it with "5". A blank or unparseable reply,
     * another status, or number 0 falls through to the plain success toast.
     */
    public static void showShareDialog(final ShareBean shareBean, final ShareDataPointBean dataPointBean) {

        showShareDialog(shareBean, dataPointBean, new IShareCallBack() {
            @Override
            public void onSuccess(String responseStr) {
                if (StringUtil.isNotBlank(responseStr)) {
                    AddVideoIntegralResponse response = JsonUtil.json2Object(responseStr, AddVideoIntegralResponse.class);
                    if (null != response) {
                        if (response.getStatus() == 200) {
                            if (response.getData() != null && response.getData().getNumber() > 0) {
                                ToastUtil.showAddPointTosat(ManagerApplication.getApplication(),
                                        response.getData().getLayerType(), response.getData().getNumber() + "");
                                // Returning here keeps the plain success toast below from also
                                // showing.
                                return;
                            }
                        }
                    }
                }
                ToastUtil.showToast("分享成功!");
            }

            // Error arrives either from the share listener or from a failed server call; cancel
            // comes only from the share listener.
            @Override
            public void onError() {
                ToastUtil.showToast("分享失败!");
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast("分享取消!");
            }
        });

    }

    /**
     * Resolves the top activity once and returns without showing anything when there is none or
     * shareBean is null. dataPointBean and callBack may be null; setShareCallBack then attaches no
     * listener, so the share still runs but nothing is reported.
     */
    public static void showShareDialog(final ShareBean shareBean, final ShareDataPointBean dataPointBean, final IShareCallBack callBack) {

        // Held weakly so the click listeners, which outlive this call, do not keep the activity
        // reachable; each click re-reads it in generateShareAction.
        final WeakReference<Activity> weakActivity = new WeakReference<>(ManagerApplication.getApplication().getTopActivity());
        if (weakActivity.get() == null) {
            return;
        }
        if (shareBean == null) {
            return;
        }

        // Both buttons follow the same steps and differ only in the SHARE_MEDIA platform; the
        // listener is attached before share() so the result reaches it.
        Dialog dialog = createShareDialog(weakActivity.get(), new OnShareClickListener() {
            @Override
            public void onWXFriendClicked() {
                ShareAction shareAction = generateShareAction(weakActivity, SHARE_MEDIA.WEIXIN, shareBean);
                setShareCallBack(shareAction, dataPointBean, callBack);
                shareAction.share();
            }

            @Override
            public void onWXCircleClicked() {
                ShareAction shareAction = generateShareAction(weakActivity, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                setShareCallBack(shareAction, dataPointBean, callBack);
                shareAction.share();
            }

        });
        dialog.show();

    }

    /**
     * Reports a finished share and forwards the reply to callBack. Nothing is sent, and callBack
     * is never called, when dataPointBean is null or its type or id is blank, so the default
     * callback shows no toast in that case.
     */
    private static void callOurServer(final ShareDataPointBean dataPointBean, final IShareCallBack callBack) {
        if (dataPointBean == null
                || !StringUtil.isNotBlank(dataPointBean.type)
                || !StringUtil.isNotBlank(dataPointBean.id)) {
            return;
        }

        // Maps the local type to the server's type name, e.g. video_invite becomes course and live
        // becomes living; doctor, channel, bbs and enroll_invite keep their own names. For bihuan
        // and dati only the type is set, so no id is sent; any other type leaves the request
        // empty, but it is still posted.
        ShareCallbackRequest request = new ShareCallbackRequest();
        if ("video".equals(dataPointBean.type) || "video_invite".equals(dataPointBean.type)) {   //视频
            request.setId(dataPointBean.id);
            request.setType("course");

        } else if ("live".equals(dataPointBean.type) || "live_invite".equals(dataPointBean.type)) {   //直播
            request.setId(dataPointBean.id);
            request.setType("living");

        } else if ("enroll_invite".equals(dataPointBean.type)) {
            request.setId(dataPointBean.id);
            request.setType("enroll_invite");

        } else if ("doctor".equals(dataPointBean.type)) { //医生分享
            request.setId(dataPointBean.id);
            request.setType(dataPointBean.type);

        } else if ("channel".equals(dataPointBean.type)) {
            request.setId(dataPointBean.id);
            request.setType("channel");

        } else if ("bbs".equals(dataPointBean.type)) { //论坛
            request.setId(dataPointBean.id);
            request.setType("bbs");

        } else if ("bihuan".equals(dataPointBean.type)) {
            request.setType("bihuan");

        } else if ("dati".equals(dataPointBean.type)) {  //竞学答题
            request.setType("jxdt");

        }

        // The raw reply string goes to onSuccess unparsed; a failure reaches callBack.onError with
        // no details.
        NetRequest.post("user/shareCallback", request, new NetRequestCallback<String>() {
            @Override
            public void onNetRequestSuccess(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void onNetRequestFailed(String reason, String url, int errorCode) {
                if (callBack != null) {
                    callBack.onError();
                }
            }
        });

    }

    /**
     * Returns null when the activity has been collected; otherwise a ShareAction for the given
     * platform carrying one UMImage. The image comes from shareImg when it is non-blank, else from
     * the app_logo drawable, and the title and description are set on that image only when they
     * are non-blank.
     */
    private static ShareAction generateShareAction(WeakReference<Activity> activity, SHARE_MEDIA platform, ShareBean shareBean) {
        ShareAction shareAction = null;
        if (activity.get() != null) {

            shareAction = new ShareAction(activity.get())
                    .setPlatform(platform);

            UMImage umImage;
            if (StringUtil.isNotBlank(shareBean.shareImg)) {
                umImage = new UMImage(activity.get(), shareBean.shareImg);
            } else {
                umImage = new UMImage(activity.get(), R.drawable.app_logo);
            }

            if (StringUtil.isNotBlank(shareBean.shareTitle)) {
                umImage.setTitle(shareBean.shareTitle);
            }

            if (StringUtil.isNotBlank(shareBean.shareDescription)) {
                umImage.setDescription(shareBean.shareDescription);
            }

            if (StringUtil.isNotBlank(shareBean.shareUrl)) {

            }

            shareAction.withMedia(umImage);
        }
        return shareAction;

    }

    /**
     * Attaches a listener only when shareAction, dataPointBean and callBack are all non-null;
     * otherwise the share runs with no listener. A result triggers callOurServer, so
     * callBack.onSuccess comes only after the server replies, while error and cancel are passed on
     * at once.
     */
    private static void setShareCallBack(ShareAction shareAction, final ShareDataPointBean dataPointBean, final IShareCallBack callBack) {
        if (shareAction != null && dataPointBean != null && callBack != null) {
            shareAction.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    //分享开始的回调

                }

                @Override
                public void onResult(SHARE_MEDIA send_media) {
                    callOurServer(dataPointBean, callBack);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    callBack.onError();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    callBack.onCancel();
                }
            });
        }
    }

    /**
     * Builds, but does not show, the two-button sheet: the bound layout is added at full width and
     * wrap-content height, and the window sits at the bottom in the custom_dialog style. Without a
     * listener the buttons get no click handlers.
     */
    private static Dialog createShareDialog(Context context, final OnShareClickListener listener) {
        ViewDialogShareBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_dialog_share, null, false);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);

        dialog.addContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().width = ScreenUtils.getWindowswidth();
        if (listener != null) {
            // Each button runs the listener's handler first and then dismisses the sheet; both
            // handlers go through PerfectClickListener.onNoDoubleClick.
            binding.WXFriendLl.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    listener.onWXFriendClicked();
                    dialog.dismiss();
                }
            });

            binding.WXCircleLl.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    listener.onWXCircleClicked();
                    dialog.dismiss();
                }
            });
        }

        return dialog;
    }

    /**
     * Builds a bottom contact dialog with the same window setup but does not show it, so the
     * caller must call show(). When type is true the contact rows are shown and filled with the
     * contact person, group and phone from trainDetailBean. When false only trainZixRlHh is shown
     * and trainDetailBean is not read, so it may then be null.
     */
    public static Dialog createShareDialog(Context context, boolean type, TrainDetailBean trainDetailBean) {
        ViewTrainZixunBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_train_zixun, null, false);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);

        dialog.addContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().width = ScreenUtils.getWindowswidth();
        if (type) {
            binding.trainZixRlH.setVisibility(View.VISIBLE);
            binding.trainZixLlXy.setVisibility(View.VISIBLE);
            binding.trainZixRlHh.setVisibility(View.GONE);
            binding.trainZixName.setText(trainDetailBean.getContactsPeople());
            binding.trainZixLlWx.setText(trainDetailBean.getWeixinGroup());
            binding.trainZixRlPhone.setText(trainDetailBean.getContactsPhone());
        } else {
            binding.trainZixRlH.setVisibility(View.GONE);
            binding.trainZixLlXy.setVisibility(View.GONE);
            binding.trainZixRlHh.setVisibility(View.VISIBLE);
        }
        return dialog;
    }

    /**
     * from is static on LayoutInflater, so this is LayoutInflater.from(context).inflate(id, null);
     * with no parent, the root's own layout parameters are not applied.
     */
    public static View getRoot(Activity context, int id) {
        return context.getLayoutInflater().from(context).inflate(id, null);
    }


    /**
     * Click hooks for the sheet's two buttons, implemented inside showShareDialog.
     */
    private interface OnShareClickListener {
        void onWXFriendClicked();

        void onWXCircleClicked();
    }
}
