/*
 * Drives the course payment screen in an online mode and an offline mode, posting courseId to
 * qualityTraining endpoints and filling the course, enrollee, price and coupon views from the
 * replies. Amounts arrive in hundredths and are shown after integer division by 100. The undivided
 * base price is kept as the tag of pay_zhifu_jine, so that a preselected or user-picked coupon can
 * recompute the shown total from it. The chosen coupon's id in CouponsId goes out with every order
 * request, whether for WeChat Pay, Alipay or no payment. The payment status query then leads to a
 * result dialog and EventBus posts that close the related screens.
 */
package com.evribex.ui.activity;

import android.os.Message;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evribex.app.R;
import com.evribex.entity.local.ClosePayActivityEntity;
import com.evribex.entity.local.CloseTrainGetInfoEntity;
import com.evribex.entity.local.PayToTrainOnLineEntity;
import com.evribex.entity.local.TrainDetailBean;
import com.evribex.entity.local.TrainEnrollBean;
import com.evribex.entity.network.CourseSignUpAliPayRespose;
import com.evribex.entity.network.CourseSignUpWXPayRespose;
import com.evribex.entity.network.GetCouponsEntity;
import com.evribex.entity.network.GetCouponsResponse;
import com.evribex.entity.network.QueryCourseSignUpPayResponse;
import com.evribex.entity.network.SignUpToPayJpkcRespose;
import com.evribex.entity.network.SignUpToPayRequest;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.ui.module.college.RegistrationSuccessActivity;
import com.evribex.util.DialogUtil;
import com.evribex.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that shows a course order, applies a coupon and hands payment to WeChat Pay or Alipay.
 */
public class PayActivity extends BasePayActivity {

    /**
     * Created with a null app id; doWxPay registers the server-supplied app id on this instance
     * before sending each pay request.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);


    /**
     * Asks the server whether this course has been paid for; the reply is parsed as
     * QueryCourseSignUpPayResponse, the type doPayListenInit takes.
     */
    @Override
    protected void doWxAndAliPayListen() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("courseId", courseId);
        NetRequest.post("qualityTraining/queryCourseSignUpPay", hashMap, QueryCourseSignUpPayResponse.class, this);
    }

    /**
     * Only paySuccess equal to "1" counts as paid; any other value takes the failure branch.
     * ForONLINE picks what confirming the success dialog does.
     */
    @Override
    protected void doPayListenInit(QueryCourseSignUpPayResponse bean) {
        //已支付
        if (bean.getData().getPaySuccess().equals("1")) {
            if (ForONLINE) {
                // Online success: on confirm, posts events to close the pay and info screens,
                // opens the registration success screen for this course, then finishes.
                DialogUtil.showPayResultDialog(this, true, "支付成功", new DialogUtil.OnDialogSingleButtonClickListener() {
                    @Override
                    public void onSure() {
                        ClosePayActivityEntity listenEntity = new ClosePayActivityEntity();
                        EventBus.getDefault().post(listenEntity);
                        CloseTrainGetInfoEntity entity2 = new CloseTrainGetInfoEntity();
                        entity2.setTag(false);
                        EventBus.getDefault().post(entity2);

                        TrainDetailBean traindetailbean = new TrainDetailBean();
                        // courseId must be a decimal integer string here, or parseInt throws
                        // NumberFormatException before the success screen opens.
                        traindetailbean.setId(Integer.parseInt(courseId));
                        RegistrationSuccessActivity.Companion.openTrainEnrollActivity(PayActivity.this, traindetailbean, new TrainEnrollBean(), true);
                        finish();
                    }
                });
            } else {
                // Offline success: on confirm, finishes this screen and posts
                // PayToTrainOnLineEntity with tag true.
                DialogUtil.showPayResultDialog(this, true, "支付成功", new DialogUtil.OnDialogSingleButtonClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                        PayToTrainOnLineEntity entity2 = new PayToTrainOnLineEntity();
                        entity2.setTag(true);
                        EventBus.getDefault().post(entity2);
                    }
                });

            }
        }

        //未支付
        else {
            // The failure dialog's confirm does nothing. The hides and event posts below run as
            // soon as the dialog is shown, not on confirm.
            DialogUtil.showPayResultDialog(this, false, "支付失败", new DialogUtil.OnDialogSingleButtonClickListener() {
                @Override
                public void onSure() {

                }
            });
            pay_subway_no.setVisibility(View.GONE);
            pay_subway_no1.setVisibility(View.GONE);
            // Posts the same two close events as doNoPay, but this branch does not call finish
            // itself.
            ClosePayActivityEntity listenEntity = new ClosePayActivityEntity();
            EventBus.getDefault().post(listenEntity);
            CloseTrainGetInfoEntity entity2 = new CloseTrainGetInfoEntity();
            entity2.setTag(false);
            EventBus.getDefault().post(entity2);
        }


    }


    /**
     * Used when no payment is taken: posts the pay-screen close event and a
     * CloseTrainGetInfoEntity tagged false, then finishes.
     */
    @Override
    protected void doNoPay() {
        ClosePayActivityEntity listenEntity = new ClosePayActivityEntity();
        EventBus.getDefault().post(listenEntity);
        CloseTrainGetInfoEntity entity2 = new CloseTrainGetInfoEntity();
        entity2.setTag(false);
        EventBus.getDefault().post(entity2);
        finish();
    }

    /**
     * Hands the coupon list to the popup and shows it anchored to the coupon row
     * payview_fapiao_rl.
     */
    @Override
    protected void getCouponsList(List<GetCouponsEntity> list) {
        redPacketPop.setmList(list);
        redPacketPop.show(payview_fapiao_rl);
    }


    /**
     * Fetches the coupons for courseId and stores the whole reply via setGetCouponsResponse. It
     * then preselects the first coupon and recomputes the total. A failed request is ignored and
     * leaves the coupon views as they were.
     */
    @Override
    protected void ReQustCouponsList() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", courseId);
        NetRequest.post("qualityTraining/getCoupons", hashMap, new NetRequestCallback<GetCouponsResponse>() {
            @Override
            public void onNetRequestSuccess(GetCouponsResponse getCouponsResponse) {
                setGetCouponsResponse(getCouponsResponse);
                //设置优惠券
                if (getCouponsResponse.getData() != null && getCouponsResponse.getData().getCouponList().size() > 0) {
                    if (getCouponsResponse.getData().getCouponList().get(0) == null || getCouponsResponse.getData().getCouponList().get(0).getName() == null) {
                        //没有优惠券
                        pay_getcoupons_title_tv.setText("暂无可用优惠券");
                        pay_getcoupons_tv.setVisibility(View.INVISIBLE);
                    } else {
                        // The preselected coupon's id becomes CouponsId, so it is sent with WXPay,
                        // AliPay and NoPay unless itemclik replaces it.
                        CouponsId = getCouponsResponse.getData().getCouponList().get(0).getId();
                        pay_getcoupons_title_tv.setText(getCouponsResponse.getData().getCouponList().get(0).getName());
                        int chu = 100;
                        // Integer division drops the remainder: a price of 1999 shows as 19.
                        pay_getcoupons_tv.setText("立减" + (getCouponsResponse.getData().getCouponList().get(0).getPrice() / chu));

                        // The tag is the base price set by doInitData or doInitDataOfOffLine. With
                        // no tag the total text is left as it is.
                        if ((Integer) pay_zhifu_jine.getTag() != null) {
                            // A negative base price, or a null or negative coupon price, leaves
                            // the total unchanged.
                            if ((Integer) pay_zhifu_jine.getTag() < 0 ||
                                    getCouponsResponse.getData().getCouponList().get(0).getPrice() == null ||
                                    getCouponsResponse.getData().getCouponList().get(0).getPrice() < 0) {

                            } else {
                                // The total floors at zero. For base 5000 and coupon 1000, JinE is
                                // 4000 and the view shows "￥40". For a coupon of 6000, JinE stays
                                // 0 and it shows "￥0".
                                int JinE = 0;
                                if ((Integer) pay_zhifu_jine.getTag() > getCouponsResponse.getData().getCouponList().get(0).getPrice()) {
                                    JinE = (Integer) pay_zhifu_jine.getTag() - getCouponsResponse.getData().getCouponList().get(0).getPrice();
                                }

                                pay_zhifu_jine.setText("￥" + (JinE / chu));
                            }
                        }
                    }
                } else {
                    //没有优惠券
                    pay_getcoupons_title_tv.setText("暂无可用优惠券");
                    pay_getcoupons_tv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNetRequestFailed(String result, String errorTag, int rspCode) {
            }
        });

    }


    @Override
    protected void doFindView() {
        // Records the layout id in contenview as well as inflating it.
        contenview = R.layout.activity_payview;
        setContentView(contenview);
    }

    /**
     * Online layout: hides the enrollee info and progress rows and fills the course from the bean.
     * This also starts the coupon request. It then asks signUpToPayJpkc about the order, parsed as
     * SignUpToPayJpkcRespose.
     */
    @Override
    protected void doOnLineView(TrainDetailBean bean) {


        activity_pay_info_man_info.setVisibility(View.GONE);
        pay_progress_ll.setVisibility(View.GONE);
        pay_info_text1.setText("购买信息");
        pay_subway_no.setVisibility(View.GONE);
        pay_subway_no1.setVisibility(View.GONE);

        doInitData(bean);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("courseId", courseId);
        NetRequest.post("qualityTraining/v3/signUpToPayJpkc", hashMap, SignUpToPayJpkcRespose.class, this);


    }


    /**
     * A null isGeneratorOrder changes nothing. A value of 1 hides the coupon label and row; any
     * other value shows them.
     */
    @Override
    protected void OnlineDataCheck(SignUpToPayJpkcRespose.SignUpToPayJpkcResposeEntity response) {
        if (response.getIsGeneratorOrder() == null) {

        } else {
            payview_youhui_tv.setVisibility(response.getIsGeneratorOrder() == 1 ? View.GONE : View.VISIBLE);
            payview_fapiao_rl.setVisibility(response.getIsGeneratorOrder() == 1 ? View.GONE : View.VISIBLE);

            int chu = 100;
            if (response.getPay_price() != null) {
                // Sets only the text, not the tag, so a later coupon pick in itemclik still
                // subtracts from the tag set in doInitData.
                pay_zhifu_jine.setText("￥" + (response.getPay_price() / chu));

            }
        }
    }


    /**
     * Each bean field is optional. With a null bean the image, title and prices stay as they were,
     * the chapter label is hidden, and coupons are still requested.
     */
    protected void doInitData(TrainDetailBean bean) {

        if (bean != null && bean.getImageUrl() != null) {
            ImageLoadHelper.loadImageWithLoading(this, bean.getImageUrl(),pay_info_imageview);
            ImgUrl = bean.getImageUrl();
        }

        if (bean != null && bean.getTitle() != null) {
            pay_info_text_tv.setText(bean.getTitle());
        }

        // The chapter count is shown only when it is positive.
        if (bean != null && bean.getChapterCount() != null && bean.getChapterCount() > 0) {
            pay_info_kecheng_tv.setVisibility(View.VISIBLE);
            pay_info_kecheng_tv.setText(bean.getChapterCount() + "课时");
        } else {
            pay_info_kecheng_tv.setVisibility(View.GONE);
        }

        int chu = 100;
        // The preferential price wins over the course price. Whichever is used becomes both the
        // list price and the starting total.
        if (bean != null && bean.getPreferentialPrice() != null) {
            pay_info_jg.setText(bean.getPreferentialPrice() / chu + "");
            // The tag keeps the undivided amount so coupon subtraction is done in hundredths: 1999
            // shows "19" while the tag stays 1999.
            pay_zhifu_jine.setTag(bean.getPreferentialPrice());
            pay_zhifu_jine.setText("￥" + (bean.getPreferentialPrice() / chu));
        } else if (bean != null && bean.getCoursePrice() != null) {
            pay_info_jg.setText(bean.getCoursePrice() / chu + "");
            pay_zhifu_jine.setTag(bean.getCoursePrice());
            pay_zhifu_jine.setText("￥" + (bean.getCoursePrice() / chu));
        }

        // Sent after the tag is set, so the coupon callback has a base price to subtract from.
        ReQustCouponsList();


    }


    /**
     * Offline layout: shows the enrollee info and progress, hides the coupon label and row, and
     * requests signUpToPay with the course under key "id" rather than "courseId".
     */
    @Override
    protected void doOffLineView() {
        activity_pay_info_man_info.setVisibility(View.VISIBLE);
        payview_youhui_tv.setVisibility(View.GONE);
        payview_fapiao_rl.setVisibility(View.GONE);
        pay_subway_no.setVisibility(View.GONE);
        pay_subway_no1.setVisibility(View.GONE);
        pay_progress_ll.setVisibility(View.VISIBLE);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", courseId);
        NetRequest.post("qualityTraining/signUpToPay", hashMap, SignUpToPayRequest.class, this);
    }

    /**
     * Same signUpToPay request as doOffLineView, but shows the two subway rows and hides the
     * chapter label.
     */
    @Override
    protected void doOffLineInInfo() {
        pay_info_kecheng_tv.setVisibility(View.GONE);
        pay_subway_no.setVisibility(View.VISIBLE);
        pay_subway_no1.setVisibility(View.VISIBLE);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", courseId);
        NetRequest.post("qualityTraining/signUpToPay", hashMap, SignUpToPayRequest.class, this);

    }

    /**
     * payType picks the WeChat channel. CouponsId is sent as its string form, and the reply is
     * parsed as CourseSignUpWXPayRespose for doWxPay.
     */
    @Override
    protected void WXPay() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("courseId", courseId);
        hashMap.put("payType", "wxPay");
        hashMap.put("couponId", CouponsId + "");
        NetRequest.post("qualityTraining/v3/courseSignUpPay", hashMap, CourseSignUpWXPayRespose.class, this);
    }

    /**
     * Same endpoint with payType zfbPay, parsed as CourseSignUpAliPayRespose for doAliPay.
     */
    @Override
    protected void AliPay() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("courseId", courseId);
        hashMap.put("payType", "zfbPay");
        hashMap.put("couponId", CouponsId + "");
        NetRequest.post("qualityTraining/v3/courseSignUpPay", hashMap, CourseSignUpAliPayRespose.class, this);
    }

    /**
     * Sends no payType and parses the reply as CourseSignUpAliPayRespose.
     */
    @Override
    protected void NoPay() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("courseId", courseId);
        hashMap.put("couponId", CouponsId + "");
        NetRequest.post("qualityTraining/v3/courseSignUpPay", hashMap, CourseSignUpAliPayRespose.class, this);
    }


    /**
     * Fills the enrollee and course views from the offline order data. course_price is shown only
     * as the list price, while pay_price becomes both the tag and the shown total.
     */
    @Override
    protected void doInitDataOfOffLine(SignUpToPayRequest response) {
        activity_pay_info_name.setText(response.getData().getReal_name());
        activity_pay_info_manphone.setText(response.getData().getUser_phone());
        activity_info_yiyuan.setText(response.getData().getHospital());
        activity_info_keshi.setText(response.getData().getDepartment());
        activity_info_zhiwei.setText(response.getData().getDuty());

        ImageLoadHelper.loadImageWithLoading(this, response.getData().getCover_pic_url(),pay_info_imageview);
        ImgUrl = response.getData().getCover_pic_url();
        pay_info_text_tv.setText(response.getData().getCourse_name());

        int chu = 100;
        if (response.getData() != null && response.getData().getCourse_price() != null) {
            pay_info_jg.setText(response.getData().getCourse_price() / chu + "");
        }

        if (response.getData() != null && response.getData().getPay_price() != null) {
            pay_zhifu_jine.setTag(response.getData().getPay_price());
            pay_zhifu_jine.setText("￥" + (response.getData().getPay_price() / chu));
        }

        pay_info_kecheng_tv.setVisibility(View.GONE);
    }

    /**
     * Only sends when isWXAppInstalledAndSupported accepts the server's app id; otherwise it shows
     * an install prompt. Every PayReq field except packageValue comes from the server.
     */
    @Override
    protected void doWxPay(CourseSignUpWXPayRespose bean) {
        if (isWXAppInstalledAndSupported(bean.getData().getAppid())) {
            msgApi.registerApp(bean.getData().getAppid());
            PayReq request = new PayReq();
            request.appId = bean.getData().getAppid();
            request.partnerId = bean.getData().getPartnerid();
            request.prepayId = bean.getData().getPrepayid();
            // The constant package value the WeChat app-pay request expects.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = bean.getData().getNoncestr();
            request.timeStamp = bean.getData().getTimestamp();
            request.sign = bean.getData().getSign();
            msgApi.sendReq(request);
        } else {
            ToastUtil.showToast("请安装微信");
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread.
     */
    @Override
    protected void doAliPay(final CourseSignUpAliPayRespose bean) {
        final String orderInfo = bean.getData().getBody();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // The result map goes to mHandler under this what code, which the handler must
                // match to read it.
                msg.what = 100001;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Popup selection: replaces CouponsId and the coupon labels, then recomputes the total with
     * the same rules as the preselection. A null bean is ignored.
     */
    @Override
    public void itemclik(GetCouponsEntity bean) {

        if (bean != null) {
            CouponsId = bean.getId();
            pay_getcoupons_title_tv.setText(bean.getName());
            int chu = 100;
            pay_getcoupons_tv.setText("立减" + (bean.getPrice() / chu));

            if ((Integer) pay_zhifu_jine.getTag() != null) {
                if ((Integer) pay_zhifu_jine.getTag() < 0 ||
                        bean.getPrice() == null ||
                        bean.getPrice() < 0) {

                } else {
                    // Floors at zero exactly as in the coupon preselection, always subtracting
                    // from the base tag, not from the previously shown total.
                    int JinE = 0;
                    if ((Integer) pay_zhifu_jine.getTag() > bean.getPrice()) {
                        JinE = (Integer) pay_zhifu_jine.getTag() - bean.getPrice();
                    }

                    pay_zhifu_jine.setText("￥" + (JinE / chu));
                }
            }
        }


    }
}
