/*
 * Receives WeChat payment results. onCreate builds the WeChat API object and hands it the
 * launching intent, which routes the result to onResp. onResp logs the response, posts a
 * WxPayListenEntity on the default EventBus for subscribers elsewhere, and closes the screen.
 */
package com.evribex.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.seltalio.plugin.afinal.log.ELog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evribex.app.R;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ""); //appId
        // handleIntent calls back onReq or onResp on this activity, depending on what the intent
        // carries.
        api.handleIntent(getIntent(), this);
        setContentView(R.layout.activity_splash);

    }
    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {

    }
    //第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        ELog.d("WxPay支付回调", "\n\terrStr--" + resp.errStr + "\n\terrStr--" + resp.errStr + "\n\ttransaction--" + resp.transaction + "\n\tgetType--" + resp.getType());
        WxPayListenEntity wxPayListenEntity = new WxPayListenEntity();
        // The event is posted for every response, whether it succeeded or not, and this code sets
        // no result fields on it.
        EventBus.getDefault().post(wxPayListenEntity);
        finish();//跳回原APP
    }
}
