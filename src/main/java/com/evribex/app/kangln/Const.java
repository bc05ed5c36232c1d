/*
 * Holds app-wide constants: server and page addresses, key strings, the database name, page sizes,
 * and the analytics endpoints and debug mode. Three static methods build or return page addresses.
 */
package com.evribex.app.kangln;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class Const {
    /**
     * Ends with "/". getXueShiUrl and getOrdinfoWeb repeat the same host as literals instead of
     * using this constant, so changing it does not move them.
     */
    public static final String HOST                 = "http://api.example/";
    public static final String KEY_BEAN             = "key_bean";

    public static final String KEY_BIND             = "key_bind";
    public static final String KEY_ACTION           = "key_action";
    public static final String KEY_TYPE             = "key_type";
    public static final String KEY_MSN              = "key_msn";
    public static final String KEY_ITEM             = "key_item";
    public static final String KEY_RESULT           = "key_result";
    public static final String KEY_HOST             = "key_host";
    public static final String KEY_PASSWORD         = "key_password";
    public static final String KEY_USER             = "key_user";
    public static final String MY_QRCODE = "my_qrcode";
    public static final String KEY_TOKEN            = "key_token";
    /**
     * KEY_ACCESS_TOKEY and KEY_ACCESS_TOKEYX differ only by the trailing x and must stay distinct
     * strings.
     */
    public static final String KEY_ACCESS_TOKEY     = "key_access_tokey";
    public static final String KEY_ACCESS_TOKEYX    = "key_access_tokeyx";
    public static final String KEY_TITLE= "key_title";
    public static final String KEY_ZAN= "key_zan";

    public static final String AGREEMENT            = "http://cdn.example/html/contract.html";
    public static final String YSH_PAHS             = "http://www.example/html/newWechat.html#/home";
    public static final String OTHER_PAHS           = "http://www.example/html/newWechat.html#/zoneList";
    public static final String KEY_IM_TOKEN         = "key_im_token";
    /**
     * Unlike the other addresses, this is not final, so code can reassign it at runtime.
     */
    public static String IMAGE_HOST                 = "http://img.example/";

    /**
     * The returned prefix ends in "id=", so a caller appends the goods id directly; for example,
     * id 42 gives the prefix followed by 42.
     */
    public static String getGoodsInfo(){
        return "http://wx.example/wx/drug_app.html?id=";
    }

    /**
     * A null or empty url falls back to the fixed shop page. Any other value is appended to the
     * host as it is, so it needs no leading "/"; for example, "a/b.html" yields the host followed
     * by "a/b.html".
     */
    public static String getXueShiUrl( String url){
        if (url!=null&&!url.equals("")){
            return "http://api.example/" + url;
        }else {
            return "http://api.example/pc/app/shop/shop.html#/main";
        }
    }

    public static String getOrdinfoWeb(){
        return "http://api.example/web/web-order.html";
    }

    public static final String DB_NAME              = "hospital.db";
    /**
     * PAGE_SIZE and UPDATA_SIZE are separate constants that both hold 10.
     */
    public static final int    PAGE_SIZE            = 10;
    public static final int UPDATA_SIZE=10;

    public static final String SA_SERVER_URL = "http://data.example:8006/sa";
    public static final String SA_CONFIGURE_URL = "http://data.example:8007/api/vtrack/config";
    /**
     * DEBUG_OFF keeps the analytics SDK out of debug mode.
     */
    public static final SensorsDataAPI.DebugMode SA_DEBUG_MODE = SensorsDataAPI.DebugMode.DEBUG_OFF;
}
