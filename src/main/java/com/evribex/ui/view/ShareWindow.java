/*
 * Shows one bottom share sheet (ShowBottomDialog) for a web link, shares it to WeChat or QQ
 * targets through the umeng ShareAction API, and after a result reports the share to
 * user/shareCallback and records a share_total event. dialogshow stores the share's type, counting
 * type, id and an optional success callback in static fields. The two static UMShareListener
 * instances read those fields later, when the platform reports back, so the values from the most
 * recent dialogshow call are the ones used. The dati type uses a separate listener that leaves the
 * sheet open until the share ends, while every other type closes the sheet when a platform is
 * tapped.
 */
package com.evribex.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.entity.network.AddVideoIntegralResponse;
import com.evribex.entity.network.ShareCallbackRequest;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.IBaseNetRequestQueueCallback;
import com.evribex.util.AppUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.ToastUtil;

import org.json.JSONObject;

public class ShareWindow {
    /**
     * The one sheet currently built; cleared on dismiss so dialogshow can build a new one.
     */
    public static ShowBottomDialog dialogto1 = null;
    public static String imageUrl = "http://www.umeng.com/images/pic/social/integrated_3.png";
    public static String Url = "http://www.baidu.com";
    public static String ShareContent = "我正在使用医学微直播，快来下载!";
    /**
     * Holds the type passed to dialogshow, not a callback; umShareListener reads it.
     */
    private static String callBack;
    /**
     * Counting type and id that shareCallback sends and dataEmbeddingPoint records.
     */
    private static String countType;
    private static String countId;
    /**
     * Set on each dialogshow call and may be null; only umShareListener calls it.
     */
    private static OnShareSuccessCallBack shareSuccessCallBack;

    /**
     * type picks the sheet's top text and its listener: dati and datiFinish get the challenge
     * text, share gets the course text, channel and read get the article text, and anything else
     * gets the invite-for-points text. The static fields are overwritten even when a sheet is
     * already showing and no new one is built, so a pending result then reports with the new
     * values.
     */
    public static void dialogshow(final Activity activity, OnShareSuccessCallBack onShareCompleted, String imgurl, String title, final String url,
                                  final String shareContent, final String type, final String countType1, final String countId1) {
        String toptext = "赶紧邀请好友获得海量积分吧！";
        if ("dati".equals(type) || "datiFinish".equals(type)) {
            toptext = "邀请好友一同挑战，不服来战";
        } else if ("share".equals(type)) {
            toptext = "将课程分享给好友一起学习吧！";
        } else if ("channel".equals(type)) {
            toptext = "将文章分享给好友，拿积分共学习！";
        } else if ("read".equals(type)) {
            toptext = "将文章分享给好友，拿积分共学习！";
        }
        countType = countType1;
        countId = countId1;
        callBack = type;
        shareSuccessCallBack = onShareCompleted;
        // The thumbnail comes from imgurl when it is non-empty, else from the app_logo drawable.
        UMImage image;
        if (TextUtils.isEmpty(imgurl)) {
            image = new UMImage(activity, R.drawable.app_logo);

        } else {
            image = new UMImage(activity, imgurl);
        }

        // Builds a sheet only when none is showing and the activity is not finishing; otherwise
        // the call only updates the static fields.
        if ((dialogto1 == null || !dialogto1.isShowing()) && !activity.isFinishing()) {
            dialogto1 = new ShowBottomDialog(activity, R.style.TransparentStyleBottom, new ShowBottomDialog.ShareDialogListener() {
                @Override
                public void onClick(View v) {
                    // The web media is rebuilt on every tap from the values captured by this
                    // dialogshow call, not from the static fields.
                    UMWeb web = new UMWeb(url);
                    web.setThumb(image);
                    web.setTitle(title);
                    web.setDescription(shareContent);
                    switch (v.getId()) {
                        case R.id.weixin:
                            // For dati the sheet stays open here and umDatiShareListener dismisses
                            // it when the share ends; other types close it at once.
                            if ("dati".equals(type)) {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(umDatiShareListener).withMedia(web).share();
                            } else {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(umShareListener).withMedia(web).share();
                                dialogto1.dismiss();
                            }
                            break;

                        case R.id.weixin_friend:
                            if ("dati".equals(type)) {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(umDatiShareListener).withMedia(web)
                                        .share();
                            } else {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(umShareListener).withMedia(web)
                                        .share();
                                dialogto1.dismiss();
                            }
                            break;
                        case R.id.rl_qqZone:
                            if ("dati".equals(type)) {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                                        .setCallback(umDatiShareListener).withMedia(web).share();
                            } else {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                                        .setCallback(umShareListener).withMedia(web).share();
                                dialogto1.dismiss();
                            }
                            break;
                        case R.id.rl_qqFriend:
                            if ("dati".equals(type)) {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(umDatiShareListener).withMedia(web).share();
                            } else {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(umShareListener).withMedia(web).share();
                                dialogto1.dismiss();
                            }
                            break;

                        // Both close the sheet with dismiss(), which does not run
                        // ShowBottomDialog.cancel().
                        case R.id.cancel:
                            dialogto1.dismiss();
                            break;
                        case R.id.allpage:
                            dialogto1.dismiss();

                            break;

                        default:
                            break;
                    }
                }
            }, toptext);
            dialogto1.show();

            // Clearing dialogto1 on dismiss lets the next dialogshow call build a fresh sheet.
            dialogto1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (dialogto1 != null) {
                        dialogto1 = null;
                    }
                }
            });
            // A back press or a touch outside cancels the sheet, which goes through
            // ShowBottomDialog.cancel().
            dialogto1.setCanceledOnTouchOutside(true);
            dialogto1.setCancelable(true);

        }
    }

    // 友盟分享结果回调
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // On a result from any platform but SMS, reports the share to the server, records the
        // platform in the share_total event, then calls the stored success callback if one was
        // given.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform != SHARE_MEDIA.SMS
                    && (!callBack.equals("datiFinish") || !callBack.equals("dati"))) {
                shareCallback();
                dataEmbeddingPoint(platform.toString());
                if (shareSuccessCallBack != null) {
                    shareSuccessCallBack.onSuccess();
                }

            }
        }

        // A failure shows a toast; a cancel does nothing.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Listener for dati shares: a result from any platform but SMS is reported and closes the
     * sheet; errors and cancels only close it, with no toast and no success callback.
     */
    private static UMShareListener umDatiShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform != SHARE_MEDIA.SMS) {
                shareCallback();
                if (dialogto1 != null && dialogto1.isShowing()) {
                    dialogto1.dismiss();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (dialogto1 != null && dialogto1.isShowing()) {
                dialogto1.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (dialogto1 != null && dialogto1.isShowing()) {
                dialogto1.dismiss();
            }
        }
    };

    /**
     * Overload with no success callback; the num argument is passed on as the type.
     */
    public static void dialogshow(Activity activity, String imgurl, String title, String url,
                                  String shareContent, String num, String countType1, String countId1) {
        dialogshow(activity, null, imgurl, title, url, shareContent, num, countType1, countId1);
    }


    /**
     * Reads the static countType and countId, maps them to the server type (video and video_invite
     * to course, live and live_invite to living, dati to jxdt) and posts. bihuan and dati send no
     * id, read sends both, and any other type posts an empty request.
     */
    private static void shareCallback() {
        ShareCallbackRequest request = new ShareCallbackRequest();
        if ("video".equals(countType) || "video_invite".equals(countType)) {   //视频
            request.setId(countId);
            request.setType("course");

        } else if ("live".equals(countType) || "live_invite".equals(countType)) {   //直播
            request.setId(countId);
            request.setType("living");

        } else if ("doctor".equals(countType)) { //医生分享
            request.setId(countId);
            request.setType(countType);

        } else if ("channel".equals(countType)) {
            request.setId(countId);
            request.setType("channel");

        } else if ("bbs".equals(countType)) { //论坛
            request.setId(countId);
            request.setType("bbs");

        } else if ("bihuan".equals(countType)) {
            request.setType("bihuan");

        } else if ("dati".equals(countType)) {  //竞学答题
            request.setType("jxdt");

        } else if ("read".equals(countType)) {
            request.setType("read");
            request.setId(countId);
        }

        // The path's hashCode is the request tag, and the success handler acts only on a matching
        // tag; failures are ignored.
        NetRequest.post("user/shareCallback", "user/shareCallback".hashCode(), request, null, new IBaseNetRequestQueueCallback() {
            @Override
            public void onNetRequestSuccess(int what, String result) {
                if (what == "user/shareCallback".hashCode()) {
                    AddVideoIntegralResponse response = JsonUtil.json2Object(result, AddVideoIntegralResponse.class);
                    // Only status 200 shows anything: a plain success toast when layerType is
                    // empty or number is 0, otherwise the points toast, e.g. number 10 with a
                    // layerType shows it with "10".
                    if (response.getStatus() == 200) {
                        int number = response.getData().getNumber();
                        if (TextUtils.isEmpty(response.getData().getLayerType()) || number == 0) {
                            ToastUtil.showToast("分享成功!");
                        } else {
                            ToastUtil.showAddPointTosat(ManagerApplication.getApplication(), response.getData().getLayerType(), number + "");
                        }
                    }
                }
            }

            @Override
            public void onNetRequestFailed(int what, String reason, String url, int errorCode) {

            }
        });
    }

    /**
     * Builds the share_total properties: the app source, the user id from MyPreferences, countId
     * as target and countType as type. style is added only for the names WEIXIN, WEIXIN_CIRCLE, QQ
     * and QZONE, so any other platform is sent without it; any exception while building or sending
     * is printed and swallowed.
     */
    private static void dataEmbeddingPoint(String str) {

        try {
            JSONObject properties = new JSONObject();
            properties.put("from", "app_android");
            properties.put("client_id", MyPreferences.getUserId());
            properties.put("target", countId);
            properties.put("type", countType);
            if (str.equals("WEIXIN")) {
                properties.put("style", "微信好友");
            }
            if (str.equals("WEIXIN_CIRCLE")) {
                properties.put("style", "朋友圈");
            }
            if (str.equals("QQ")) {
                properties.put("style", "QQ好友");
            }
            if (str.equals("QZONE")) {
                properties.put("style", "QQ空间");
            }
            AppUtil.SensorsDataPointUtil("share_total", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by umShareListener after a non-dati share result has been reported.
     */
    public interface OnShareSuccessCallBack {
        void onSuccess();
    }


}
