/*
 * Entry point for WeChat callbacks. All of its behaviour is inherited from the Umeng social SDK's
 * callback activity.
 */
package com.evribex.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
