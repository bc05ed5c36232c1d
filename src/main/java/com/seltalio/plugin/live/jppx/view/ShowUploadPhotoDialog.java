/*
 * Dialog that shows a name, a phone number and a second contact value passed to the constructor,
 * inside the view_train_zixun layout. The constructor only stores the strings. onCreate, which
 * runs when the dialog is first shown, binds the views and decides which rows are visible from
 * whether each value is blank.
 */
package com.seltalio.plugin.live.jppx.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seltalio.plugin.afinal.kits.StringKit;
import com.evribex.app.R;

public class ShowUploadPhotoDialog extends Dialog {
    private boolean backgroundTransparent; // 背景是否透明
    private TextView view_train_zixun_222;
    private TextView train_zix_name;
    private TextView train_zix_ll_wx;
    private TextView train_zix_rl_phone;
    Context context;
    private String phone, wx, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.view_train_zixun);
        if (backgroundTransparent)          //背景透明
            getWindow().getAttributes().dimAmount = 0.0f; //设置背景透明度
        getWindow().getAttributes().windowAnimations = R.style.in_out_anmi;
        train_zix_name = (TextView) findViewById(R.id.train_zix_name);
        train_zix_rl_phone = (TextView) findViewById(R.id.train_zix_rl_phone);
        view_train_zixun_222 = (TextView) findViewById(R.id.view_train_zixun_222);
        train_zix_ll_wx = (TextView) findViewById(R.id.train_zix_ll_wx);
        train_zix_name.setText(name);
        train_zix_rl_phone.setText(phone);
        // The wx text view first receives the phone. It is overwritten with wx below only when wx
        // is not blank, and is hidden otherwise.
        train_zix_ll_wx.setText(phone);
        // A blank wx hides its text and the related rows, including train_zix_rl_h. The phone
        // check afterwards can make train_zix_rl_h visible again, so that row shows whenever
        // either value is non-blank.
        if (StringKit.isBlank(wx)){
            train_zix_ll_wx.setVisibility(View.GONE);
            findViewById(R.id.xuexuanjiaol).setVisibility(View.GONE);
            findViewById(R.id.msg).setVisibility(View.GONE);
            findViewById(R.id.train_zix_rl_h).setVisibility(View.GONE);
        }else {
            findViewById(R.id.train_zix_rl_h).setVisibility(View.VISIBLE);
            train_zix_ll_wx.setText(wx);
        }
        if (StringKit.isNotBlank(phone)){
            findViewById(R.id.train_zix_rl_h).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The values are only kept here. onCreate copies them into the views.
     */
    public ShowUploadPhotoDialog(Context context, int theme, String phone, String wx, String name) {
        super(context, theme);
        this.context = context;
        this.phone = phone;
        this.wx = wx;
        this.name = name;
    }
}
