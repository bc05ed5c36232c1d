/*
 * Variant of the view_train_zixun dialog that takes only a phone number and a name. The
 * constructor stores both values. When the dialog is first created, onCreate puts them into the
 * name and phone views and always hides the train_zix_rl_h and train_zix_ll_xy rows.
 */
package com.seltalio.plugin.live.jppx.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evribex.app.R;

public class ShowUploadPhotoDialog1 extends Dialog {
    private boolean backgroundTransparent; // 背景是否透明
    private TextView view_train_zixun_222;
    private TextView train_zix_name;
    private TextView train_zix_ll_wx;
    private TextView train_zix_rl_phone;
    Context context;
    private String phone, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.view_train_zixun);
        if (backgroundTransparent)          //背景透明
            getWindow().getAttributes().dimAmount = 0.0f; //设置背景透明度
        // The window animation style is set on the window attributes before the views are looked
        // up, and it governs how the dialog enters and leaves.
        getWindow().getAttributes().windowAnimations = R.style.in_out_anmi;
        train_zix_name = (TextView) findViewById(R.id.train_zix_name);
        train_zix_rl_phone = (TextView) findViewById(R.id.train_zix_rl_phone);
        view_train_zixun_222 = (TextView) findViewById(R.id.view_train_zixun_222);
        train_zix_ll_wx = (TextView) findViewById(R.id.train_zix_ll_wx);
        train_zix_name.setText(name);
        train_zix_rl_phone.setText(phone);
        // With no separate contact value, the wx text view is given the phone number, and nothing
        // later replaces it.
        train_zix_ll_wx.setText(phone);
        // Both rows are hidden regardless of what the phone or name contain.
        findViewById(R.id.train_zix_rl_h).setVisibility(View.GONE);
        findViewById(R.id.train_zix_ll_xy).setVisibility(View.GONE);
    }

    public ShowUploadPhotoDialog1(Context context, int theme, String phone, String name) {
        super(context, theme);
        this.context = context;
        this.phone = phone;
        this.name = name;
    }
}
