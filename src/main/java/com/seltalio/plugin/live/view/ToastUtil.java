/*
 * Static helpers for toasts: plain text goes through one shared Toast object, while score and info
 * messages use new toasts with custom layouts. The shared toast is created against the object from
 * App.Companion.get(), not the context passed in, and later calls reuse it by changing its text.
 * The custom-view methods inflate their layout and build a fresh Toast on every call.
 */
package com.seltalio.plugin.live.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evribex.app.App;
import com.evribex.app.R;

/**
 * 吐丝
 */
public class ToastUtil {
    /**
     * Created on the first showToast call and reused afterwards; oldMsg holds the last text set on
     * it through setText.
     */
    protected static Toast toast = null;
    private static String oldMsg;
    private static long oneTime = 0L;
    private static long twoTime = 0L;

    public ToastUtil() {
    }

    /**
     * The first call shows its message but does not store it in oldMsg, so a later call with the
     * same text takes the setText branch. A repeat of the stored text only calls show again when
     * twoTime minus oneTime is positive.
     */
    @Deprecated
    public static void showToast(Context context, String msg) {
        App app = App.Companion.get();
        if (toast == null) {
            toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > 0L) {
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

    public static void showToast(final String msg) {
        showToast(App.Companion.get(), msg);
    }

    /**
     * Only adds a null check on context; the toast itself still uses the App object.
     */
    public static void showToastX(Context context, final String msg) {
        if (context == null) {
            return;
        }
        showToast(context, msg);
    }

    /**
     * duration is not used; the shared short toast is shown.
     */
    @Deprecated
    public static void showToast(Context context, String msg, int duration) {
        showToast(context, msg);
    }


    @Deprecated
    public static void showToast(Context context, int resId) {
        // The string is resolved through the given context, so context must be non-null here,
        // unlike showToastX.
        showToast(context, context.getString(resId));
    }

    /**
     * 积分提示
     */
    public static void showAddPointTosat(Context context, String editstring, String pointNumber) {

        View toastView = LayoutInflater.from(context).inflate(R.layout.img_toast, null);

        /** 背景 */
        LinearLayout bgLayout = (LinearLayout) toastView.findViewById(R.id.img_toast_ll);
        // The background is decoded as RGB_565 through AppImageUtil each time this toast is built.
        bgLayout.setBackgroundDrawable(AppImageUtil.compressImage(context, R.drawable.icon_invite_friends));
        TextView mAddPoint = (TextView) toastView.findViewById(R.id.tv_addPoint);
        TextView mInviteMessage = (TextView) toastView.findViewById(R.id.tv_inviteMessage);

        mAddPoint.setText("+ " + pointNumber);
        mInviteMessage.setText(editstring);
        Toast mToast = new Toast(context);
        mToast.setView(toastView);
        mToast.setDuration(Toast.LENGTH_SHORT);
        // CENTER_HORIZONTAL with zero offsets fixes only the horizontal position.
        mToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        mToast.show();
    }


    /**
     * 答题  积分
     */
    public static void showDatiAddPointTosat(Context context, String pointNumber) {

        View toastView = LayoutInflater.from(context).inflate(R.layout.img_dati_toast, null);
        TextView mAddPoint = (TextView) toastView.findViewById(R.id.tv_addPoint);

        mAddPoint.setText("+" + pointNumber + "积分");
        Toast mToast = new Toast(context);
        mToast.setView(toastView);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        mToast.show();
    }


    /**
     * 居中文案
     * @param msg
     */
    public static void showCenterToast(String msg) {
        // Builds its own toast, so the shared toast and oldMsg are left unchanged.
        Toast toast = Toast.makeText(App.Companion.get(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.setText(msg);
        toast.show();
    }

    public static void showDialogStyleToast(String userName,String info){
        Context context = App.Companion.get();
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_toast_dialog, null);
        TextView name_tv = (TextView) contentView.findViewById(R.id.name);
        TextView imageName_tv = (TextView) contentView.findViewById(R.id.imagename);
        name_tv.setText(userName);
        imageName_tv.setText(info);
        Toast mToast = new Toast(context);
        mToast.setView(contentView);
        mToast.setDuration(Toast.LENGTH_LONG);
        // Centered and shifted 100 pixels up by the negative y offset.
        mToast.setGravity(Gravity.CENTER, 0, -100);
        mToast.show();

    }
}
