/*
 * Glide bitmap target. Once the user's avatar has loaded, it builds an 800×800 QR image from the
 * activity's content with the avatar passed in, stores the returned path on the activity, then
 * loads that path into mQrcode.
 */
package com.evribex.app.kangln.act;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drasarel.xutils.util.LogUtil;
import com.evribex.app.kangln.util.QRCodeUtil;

class QrcodeActivity$1$1 extends SimpleTarget<Bitmap> {
    final QrcodeActivity$1 callback;

    QrcodeActivity$1$1(QrcodeActivity$1 qrcodeActivity$1) {
        this.callback = qrcodeActivity$1;
    }

    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        this.callback.activity.path = QRCodeUtil.createQRImage(this.callback.activity.content, 800, 800, resource,
                resource.hashCode());
        LogUtil.i("path:" + this.callback.activity.path);
        Glide.with(this.callback.activity).load(this.callback.activity.path).into(this.callback.activity.mQrcode);
    }
}
