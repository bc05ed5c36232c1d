/*
 * Shows a consultation popup with a name, a phone number and an optional wx value. Callers set
 * these through the setters, then call show(), which copies them into the views that initView
 * found and hides contact rows that have nothing to show. The view fields exist only when the
 * dialog is built with the width-ratio constructor.
 */
package com.seltalio.plugin.live.jppx.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.dialog.RxDialog;
import com.seltalio.plugin.afinal.kits.StringKit;
import com.evribex.app.R;

public class RxJpkZxDialog extends RxDialog {
    private TextView train_zix_name, train_zix_rl_phone, view_train_zixun_222, train_bm_rl_phone, train_zix_ll_wx;//在线咨询
    private LinearLayout train_zix_ll_xy, train_zix_rl_h;//在线咨询
    private TextView msg;
    private String phone, wx, name;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RxJpkZxDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RxJpkZxDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public RxJpkZxDialog(Context context) {
        super(context);
    }

    /**
     * This is the only constructor that calls initView, so dialogs made with the others have no
     * content view and null view fields.
     */
    public RxJpkZxDialog(Context context, float widthRatio, int gravity) {
        super(context, widthRatio, gravity);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_jpk_zx, null);
        train_zix_name = view.findViewById(R.id.train_zix_name);
        train_zix_rl_phone = view.findViewById(R.id.train_zix_rl_phone);
        view_train_zixun_222 = view.findViewById(R.id.view_train_zixun_222);
        train_bm_rl_phone = view.findViewById(R.id.train_bm_rl_phone);
        train_zix_ll_wx = view.findViewById(R.id.train_zix_ll_wx);
        train_zix_ll_xy = view.findViewById(R.id.train_zix_ll_xy);
        msg = view.findViewById(R.id.msg);
        train_zix_rl_h = view.findViewById(R.id.train_zix_rl_h);
        setContentView(view);
    }

    /**
     * The fields are read at call time, so the setters must run before show(), and a later setter
     * call has no effect until show() runs again.
     */
    @Override
    public void show() {
        setFullScreenWidth();
        train_zix_name.setText(name);
        train_zix_rl_phone.setText(phone);
        train_bm_rl_phone.setText(phone);
        train_zix_ll_wx.setText(phone);
        // A blank wx hides its row, the xy row, the message and the rl_h container. Otherwise the
        // container is shown and the wx text replaces the phone text set just above.
        if (StringKit.isBlank(wx)) {
            train_zix_ll_wx.setVisibility(View.GONE);
            train_zix_ll_xy.setVisibility(View.GONE);
            msg.setVisibility(View.GONE);
            train_zix_rl_h.setVisibility(View.GONE);
        } else {
            train_zix_rl_h.setVisibility(View.VISIBLE);
            train_zix_ll_wx.setText(wx);
        }
        // This check runs after the wx branch, so a phone number shows the container again. For wx
        // "" and phone "123", the container is visible while the wx row, xy row and message stay
        // hidden.
        if (StringKit.isNotBlank(phone)) {
            train_zix_rl_h.setVisibility(View.VISIBLE);
        }
        super.show();
    }
}
