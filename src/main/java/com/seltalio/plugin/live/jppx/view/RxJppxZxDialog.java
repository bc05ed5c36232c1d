/*
 * Shows a consultation popup that displays one phone number. The number is set through setPhone
 * and copied into the inflated view each time show() runs; name is stored but never displayed.
 */
package com.seltalio.plugin.live.jppx.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seltalio.plugin.afinal.dialog.RxDialog;
import com.evribex.app.R;

public class RxJppxZxDialog extends RxDialog {
    private TextView train_bm_rl_phone;//在线咨询
    private String phone, name;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RxJppxZxDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RxJppxZxDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public RxJppxZxDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout, so show() needs a dialog built this way;
     * otherwise the phone view is null.
     */
    public RxJppxZxDialog(Context context, float widthRatio, int gravity) {
        super(context, widthRatio, gravity);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_train_zixun, null);
        train_bm_rl_phone = view.findViewById(R.id.train_bm_rl_phone);
        setContentView(view);
    }

    /**
     * Widens the window and rereads phone before showing, so a new number appears on the next
     * show().
     */
    @Override
    public void show() {
        setFullScreenWidth();
        train_bm_rl_phone.setText(phone);
        super.show();
    }
}
