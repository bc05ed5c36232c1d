/*
 * Base screen for the payment step. onCreate registers on EventBus and lets the subclass set its
 * layout in doFindView. initView then binds the shared payment views, and the intent decides which
 * subclass entry hook runs: offline with extra info, offline, or online with a TrainDetailBean
 * parsed from JSON. The user picks WeChat, Alipay or pay-later, which is stored in PAYTYPE, and
 * server replies in onNetRequestSuccess are parsed according to that choice. Payment completion
 * reaches doWxAndAliPayListen from a WxPayListenEntity event or from an SDK_PAY_FLAG message on
 * mHandler.
 */
package com.evribex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.entity.local.TrainDetailBean;
import com.evribex.entity.local.WxPayListenEntity;
import com.evribex.entity.network.CourseSignUpAliPayRespose;
import com.evribex.entity.network.CourseSignUpWXPayRespose;
import com.evribex.entity.network.GetCouponsEntity;
import com.evribex.entity.network.GetCouponsResponse;
import com.evribex.entity.network.QueryCourseSignUpPayResponse;
import com.evribex.entity.network.SignUpToPayJpkcRespose;
import com.evribex.entity.network.SignUpToPayRequest;
import com.evribex.ui.base.BaseFragmentActivity;
import com.evribex.ui.view.AuditProgressView;
import com.evribex.ui.view.RedPacketPop;
import com.evribex.util.JsonUtil;
import com.evribex.app.train.payUtil.PayResult;
import com.evribex.util.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePayActivity extends BaseFragmentActivity implements RedPacketPop.RedItemClickListener {

    protected static final String ALIPAYTEPY = "zfbPay";

    protected static final String WXPAYTEPY = "wxPay";

    //支付返回结果 0体现 未支付
    protected static final String PAYSUCCESS = "0";

    protected static final String PAYSUCCESS_C = "1";

    /**
     * Compared with the server's paySuccess field: "0" means the order is still unpaid, so the
     * payment is launched; any other value shows an "already paid" toast.
     */
    protected static final String PAYSUCCESS_E = "0";

    /**
     * Read from the FORTAG extra; it only matters when ForONLINE is true, where it selects
     * doOffLineInInfo and adds a coupon refresh after the signUpToPay reply.
     */
    protected boolean ForTag = false;

    //在线还是离线 true 线下 false 线上
    public static final String ONLINETAG = "online_of_offline";

    /**
     * Key of the JSON TrainDetailBean extra, read only when ForONLINE is false.
     */
    public static String ONLEN_DETA_BEAN = "on_line_data_bean";

    /**
     * Also picks the analytics label in subPay: true sends "培训课", false sends "精品课".
     */
    protected boolean ForONLINE = false;

    //课程Id
    protected String courseId;

    public static final String FORTAG = "forinfo";

    public static final String COURSEID = "courseId_pay";

    protected CheckBox pay_selecor_weixin_box;

    protected CheckBox pay_selecor_alipay_box;

    /**
     * Defaults to 0, which is WEIXINGPAY, matching the WeChat box that initView marks as selected;
     * it also decides how the courseSignUpPay reply is parsed.
     */
    protected int PAYTYPE = 0;

    protected ImageView pay_info_imageview;

    protected RelativeLayout title_img_back;

    protected TextView pay_info_text_tv;

    protected TextView pay_info_text1;

    private TextView pay_subway_btn;//整个确认支付按钮

    protected TrainDetailBean trainDetailBean;

    protected String ImgUrl = "";

    //线下 维信支付
    protected static final int WEIXINGPAY = 0;

    //线下 支付宝支付
    protected static final int ALIPAY = 1;

    //线下 不未支付 到校支付
    protected static final int NOPAY = 2;

    protected RelativeLayout payview_fapiao_rl;//发票选择

    protected TextView pay_subway_no;//到校支付

    protected TextView pay_subway_no1;//到校支付

    protected TextView pay_info_jg;//线下价格

    protected TextView pay_info_kecheng_tv;

    //未选择发票 标题栏和优惠卷栏
    protected TextView title_centen_text, payview_youhui_tv;

    //报名进度条
    protected AuditProgressView train_enroll_audit3;

    protected LinearLayout pay_progress_ll;

    //check 了发票
    protected RelativeLayout pay_zhifu_rl;

    //需要支付总金额
    protected TextView pay_zhifu_jine;

    protected LinearLayout pay_youhui_ll;

    protected GetCouponsResponse getCouponsResponse;

    // The layout, set by the subclass in doFindView.
    protected int contenview;

    //是否使用优惠卷
    protected int CouponsId;

    //优惠卷列表
    protected RedPacketPop redPacketPop;

    //优惠卷数量
    protected TextView pay_getcoupons_tv;

    protected TextView pay_getcoupons_title_tv;

    protected RelativeLayout activity_pay_info_man_info;
    protected TextView activity_pay_info_name;
    protected TextView activity_pay_info_manphone;

    protected TextView activity_info_yiyuan, activity_info_keshi, activity_info_zhiwei;

    public GetCouponsResponse getGetCouponsResponse() {
        return getCouponsResponse;
    }

    public void setGetCouponsResponse(GetCouponsResponse getCouponsResponse) {
        this.getCouponsResponse = getCouponsResponse;
    }

    /**
     * mHandler only acts on messages with this `what`; such a message must carry a Map<String,
     * String> in obj.
     */
    protected static final int SDK_PAY_FLAG = 100001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // doFindView runs first so the subclass's layout is in place before initView looks the
        // views up; getIntoData runs last because its hooks use those views.
        doFindView();
        initView();
        getIntoData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWxpayListen(WxPayListenEntity listenEntity) {
        doWxAndAliPayListen();
    }

    private void getIntoData() {
        if (getIntent() != null) {
            ForTag = getIntent().getBooleanExtra(FORTAG, false);
            ForONLINE = getIntent().getBooleanExtra(ONLINETAG, false);
            courseId = getIntent().getStringExtra(COURSEID);
            // For example, ONLINETAG true with FORTAG false calls doOffLineView, while ONLINETAG
            // false parses the TrainDetailBean and calls doOnLineView.
            if (ForONLINE) {
                if (ForTag) {
                    doOffLineInInfo();
                } else {
                    doOffLineView();
                }
            } else {
                String stringExtra = getIntent().getStringExtra(ONLEN_DETA_BEAN);
                trainDetailBean = JsonUtil.json2Object(stringExtra, TrainDetailBean.class);
                doOnLineView(trainDetailBean);
            }
        }

    }

    private void initView() {
        pay_selecor_weixin_box = (CheckBox) findViewById(R.id.pay_selecor_weixin_box);
        // The selected state, not the checked state, marks the chosen payment, and WeChat starts
        // out chosen to match PAYTYPE 0.
        pay_selecor_weixin_box.setSelected(true);
        pay_selecor_alipay_box = (CheckBox) findViewById(R.id.pay_selecor_alipay_box);
        pay_info_imageview = (ImageView) findViewById(R.id.pay_info_imageview);
        pay_info_text_tv = (TextView) findViewById(R.id.pay_info_text_tv);
        pay_info_jg = (TextView) findViewById(R.id.pay_info_jg);
        pay_info_kecheng_tv = (TextView) findViewById(R.id.pay_info_kecheng_tv);
        title_centen_text = (TextView) findViewById(R.id.title_centen_text);
        title_centen_text.setText("确认支付");
        pay_info_text1 = (TextView) findViewById(R.id.pay_info_text1);
        activity_pay_info_man_info = (RelativeLayout) findViewById(R.id.activity_pay_info_man_info);
        activity_pay_info_name = (TextView) findViewById(R.id.activity_pay_info_name);
        activity_pay_info_manphone = (TextView) findViewById(R.id.activity_pay_info_manphone);
        activity_info_yiyuan = (TextView) findViewById(R.id.activity_info_yiyuan);
        activity_info_keshi = (TextView) findViewById(R.id.activity_info_keshi);
        activity_info_zhiwei = (TextView) findViewById(R.id.activity_info_zhiwei);
        pay_subway_no = (TextView) findViewById(R.id.pay_subway_no);
        pay_subway_no1 = (TextView) findViewById(R.id.pay_subway_no1);
        title_img_back = (RelativeLayout) findViewById(R.id.title_img_back);
        pay_subway_btn = (TextView) findViewById(R.id.pay_subway_btn);
        payview_fapiao_rl = (RelativeLayout) findViewById(R.id.payview_fapiao_rl);
        // Despite its name, this row opens the coupon list in onNoDoubleClick.
        payview_fapiao_rl.setOnClickListener(this);
        train_enroll_audit3 = (AuditProgressView) findViewById(R.id.train_enroll_audit3);
        train_enroll_audit3.setIsCurrentComplete(true);
        pay_progress_ll = (LinearLayout) findViewById(R.id.pay_progress_ll);
        pay_zhifu_rl = (RelativeLayout) findViewById(R.id.pay_zhifu_rl);
        pay_zhifu_jine = (TextView) findViewById(R.id.pay_zhifu_jine);
        payview_youhui_tv = (TextView) findViewById(R.id.payview_youhui_tv);
        pay_youhui_ll = (LinearLayout) findViewById(R.id.pay_youhui_ll);
        pay_getcoupons_tv = (TextView) findViewById(R.id.pay_getcoupons_tv);
        pay_getcoupons_title_tv = (TextView) findViewById(R.id.pay_getcoupons_title_tv);
        pay_selecor_alipay_box.setOnClickListener(this);
        pay_selecor_weixin_box.setOnClickListener(this);
        pay_subway_btn.setOnClickListener(this);
        pay_subway_no.setOnClickListener(this);
        title_img_back.setOnClickListener(this);
        // Coupon picks from the popup are reported back to this activity as its
        // RedItemClickListener.
        redPacketPop = new RedPacketPop(this);
        redPacketPop.setItemClickListener(this);
    }

    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.pay_selecor_weixin_box:
                // The two boxes are kept mutually exclusive by hand: each click selects one box
                // and clears the other.
                PAYTYPE = WEIXINGPAY;
                pay_selecor_weixin_box.setSelected(true);
                pay_selecor_alipay_box.setSelected(false);
                break;
            case R.id.pay_selecor_alipay_box:
                PAYTYPE = ALIPAY;
                pay_selecor_weixin_box.setSelected(false);
                pay_selecor_alipay_box.setSelected(true);
                break;
            //1、查询优惠卷
            case R.id.payview_fapiao_rl:
                // A tap before the coupon reply has arrived does nothing; a loaded but empty list
                // shows a toast instead.
                if (getCouponsResponse != null) {
                    if (getCouponsResponse.getData() != null && getCouponsResponse.getData().getCouponList().size() > 0) {
                        List<GetCouponsEntity> couponList = getCouponsResponse.getData().getCouponList();
                        getCouponsList(couponList);
                    } else {
                        ToastUtil.showToast("优惠券列表为空");
                    }
                }
                break;
            case R.id.pay_subway_no:
                // PAYTYPE is set before NoPay, so the later courseSignUpPay reply is routed to the
                // pay-later branch and on to doNoPay.
                PAYTYPE = NOPAY;
                NoPay();
                // The empty type makes sensorsDataApiData leave the "type" key out.
                sensorsDataApiData("", pay_info_text_tv.getText().toString(), "app_peixunxiangqing_shaohouzhifu");
                break;
            //支付
            case R.id.pay_subway_btn:
                subPay();
                break;
            case R.id.title_img_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open coupon popup and returns without calling super; only a
            // press with no popup open reaches the normal handling.
            if (redPacketPop != null && redPacketPop.isShowing()) {
                redPacketPop.dismiss();
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    //选中哪个支付
    private void subPay() {
        // Any PAYTYPE other than WEIXINGPAY goes to the Alipay branch.
        if (PAYTYPE == WEIXINGPAY) {
            WXPay();
            //线上 线下培训课 精品课
            sensorsDataApiData(ForONLINE ? "培训课" : "精品课", pay_info_text_tv.getText().toString(), "app_peixunxiangqing_weixinzhifu");
        } else {
            AliPay();
            //线上 线下培训课 精品课
            sensorsDataApiData(ForONLINE ? "培训课" : "精品课", pay_info_text_tv.getText().toString(), "app_peixunxiangqing_zhifubaozhifu");
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Only a status-200 reply with data reaches OnlineDataCheck; any other reply is dropped
        // without a message.
        if (what == "qualityTraining/v3/signUpToPayJpkc".hashCode()) {
            SignUpToPayJpkcRespose signUpToPayJpkcRespose = JsonUtil.json2Object(result, SignUpToPayJpkcRespose.class);
            if (signUpToPayJpkcRespose.getStatus() == 200) {
                if (signUpToPayJpkcRespose.getData() != null) {
                    SignUpToPayJpkcRespose.SignUpToPayJpkcResposeEntity data = signUpToPayJpkcRespose.getData();
                    OnlineDataCheck(data);
                }
            }

        } else if (what == "qualityTraining/signUpToPay".hashCode()) {
            SignUpToPayRequest signUpToPayRequest = JsonUtil.json2Object(result, SignUpToPayRequest.class);
            if (signUpToPayRequest.getStatus() == 200) {//成功所以可以报名
                // The reply is used only on the offline path; with ForTag set, the coupon list is
                // refreshed after the subclass has filled in the data.
                if (ForONLINE) {
                    doInitDataOfOffLine(signUpToPayRequest);
                    if (ForTag) {
                        ReQustCouponsList();
                    }
                }
            }

        } else if (what == "qualityTraining/v3/courseSignUpPay".hashCode()) {
            // The reply is parsed according to PAYTYPE at the moment it arrives, so the response
            // class matches the current payment choice.
            if (PAYTYPE == WEIXINGPAY) {
                CourseSignUpWXPayRespose courseSignUpWXPayRespose = JsonUtil.json2Object(result, CourseSignUpWXPayRespose.class);
                if (courseSignUpWXPayRespose.getStatus() == 200) {
                    if (courseSignUpWXPayRespose.getData().getPaySuccess().equals(PAYSUCCESS_E)) {
                        doWxPay(courseSignUpWXPayRespose);
                    } else {
                        ToastUtil.showToast("订单已支付");
                    }
                } else {
                    ToastUtil.showToast("微信支付异常");
                }
            } else if (PAYTYPE == ALIPAY) {
                CourseSignUpAliPayRespose courseSignUpAliPayRespose = JsonUtil.json2Object(result, CourseSignUpAliPayRespose.class);
                if (courseSignUpAliPayRespose.getStatus() == 200) {
                    if (courseSignUpAliPayRespose.getData().getPaySuccess().equals(PAYSUCCESS_E)) {
                        doAliPay(courseSignUpAliPayRespose);
                    } else {
                        ToastUtil.showToast("订单已支付");
                    }
                } else {
                    ToastUtil.showToast("支付宝支付异常");
                }
            } else if (PAYTYPE == NOPAY) {
                // The pay-later reply reuses the WeChat response class only to read its status.
                CourseSignUpWXPayRespose courseSignUpWXPayRespose = JsonUtil.json2Object(result, CourseSignUpWXPayRespose.class);
                if (courseSignUpWXPayRespose.getStatus() == 200) {
                    doNoPay();
                } else {
                    ToastUtil.showToast("信息提交异常异常");
                }
            }
        } else if (what == "qualityTraining/queryCourseSignUpPay".hashCode()) {
            QueryCourseSignUpPayResponse queryCourseSignUpPayResponse = JsonUtil.json2Object(result, QueryCourseSignUpPayResponse.class);
            if (queryCourseSignUpPayResponse.getStatus() == 200) {
                // This query follows a finished payment; the subclass decides from it what to
                // show.
                doPayListenInit(queryCourseSignUpPayResponse);
            } else {
                ToastUtil.showToast("支付结果查询出现异常");
            }

        }

    }

    protected abstract void OnlineDataCheck(SignUpToPayJpkcRespose.SignUpToPayJpkcResposeEntity dataEntity);

    protected abstract void doInitDataOfOffLine(SignUpToPayRequest signUpToPayRequest);

    protected abstract void doOffLineView();

    protected abstract void doOffLineInInfo();

    protected abstract void doOnLineView(TrainDetailBean trainDetailBean);

    protected abstract void doFindView();

    //刷新优惠卷列表
    protected abstract void ReQustCouponsList();

    //查询优惠卷列表
    protected abstract void getCouponsList(List<GetCouponsEntity> couponList);

    //微信支付
    protected abstract void WXPay();

    //支付宝支付
    protected abstract void AliPay();

    //微信支付结果返回 查询结果
    protected abstract void doPayListenInit(QueryCourseSignUpPayResponse queryCourseSignUpPayResponse);

    //到校支付不选择发票
    protected abstract void NoPay();

    //返回到我的
    protected abstract void doNoPay();

    //拉取微信支付
    protected abstract void doWxPay(CourseSignUpWXPayRespose courseSignUpWXPayRespose);

    //调起支付宝支付
    protected abstract void doAliPay(CourseSignUpAliPayRespose courseSignUpAliPayRespose);

    //微信或者支付宝支付回调
    protected abstract void doWxAndAliPayListen();

    /**
     * Created while the activity is constructed, so the handler runs on the main thread.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both outcomes hand off to doWxAndAliPayListen, so the final state comes
                        // from the subclass's follow-up, not from resultStatus.
                        doWxAndAliPayListen();
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        doWxAndAliPayListen();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Returns true only when WeChat is installed and its supported API level is at least
     * PAY_SUPPORTED_SDK_INT; registering the given app id is a side effect of every call.
     */
    protected boolean isWXAppInstalledAndSupported(String WX_APPID) {

        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(WX_APPID);

        boolean isInstalled = msgApi.isWXAppInstalled();
        // The && short-circuits, so getWXAppSupportAPI is only queried when the app is installed.
        boolean isPaySupported = (isInstalled && msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) ? true : false;

        return isPaySupported;
    }

    /**
     * Sends a click event named by api with a JSON body {type, title}, leaving out type when it is
     * empty; type must not be null, and a JSONException is only printed, so no event is sent.
     */
    private void sensorsDataApiData(String type, String title, String api) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!type.equals("")) {
                jsonObject.put("type", type);
            }
            jsonObject.put("title", title);
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), api, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
