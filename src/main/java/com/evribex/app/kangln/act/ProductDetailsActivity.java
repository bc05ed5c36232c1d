/*
 * Web page activity with its own layout. openActivity starts it from the app's current activity,
 * passing the URL under EXINTENT, or shows a "数据错误" toast when the URL is null.
 */
package com.evribex.app.kangln.act;

import android.content.Intent;

import com.ysh.rn.printet.util.ToastUtil;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;

public class ProductDetailsActivity extends EyWebActivity {

    protected void getLayout(){
        setContentView(R.layout.activity_product_details);
    }

    public static void openActivity(String url) {
        if (null != url) {
            Intent intent = new Intent(ManagerApplication.get().getCurrentActivity(), ProductDetailsActivity.class);
            intent.putExtra(EXINTENT, url);
            ManagerApplication.get().getCurrentActivity().startActivity(intent);
        } else {
            ToastUtil.showToast(ManagerApplication.get().getCurrentActivity(), "数据错误");
        }
    }
}
