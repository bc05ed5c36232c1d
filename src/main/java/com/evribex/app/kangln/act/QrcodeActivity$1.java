/*
 * Success handler for QrcodeActivity's info request. It stores the QR content on the activity and
 * in FinalKit under "my_qrcode", then loads the user's avatar as a bitmap into a target that draws
 * the QR image.
 */
package com.evribex.app.kangln.act;

import com.bumptech.glide.Glide;
import com.drasarel.FinalHttp;
import com.drasarel.FinalKit;
import com.drasarel.http.bean.ResultObject;
import com.evribex.app.ManagerApplication;
import com.evribex.app.workstation.bean.Info;
import com.evribex.app.workstation.bean.User;

class QrcodeActivity$1 extends FinalHttp.Callback<ResultObject<Info>> {
    final QrcodeActivity activity;

    QrcodeActivity$1(QrcodeActivity qrcodeActivity) {
        this.activity = qrcodeActivity;
    }

    public void onSuccess(ResultObject<Info> infoResultObject) {
        Info info = infoResultObject.getData();
        User user = info.getUserDetail();
        // Must be set before the avatar load, because the target reads activity.content when the
        // bitmap arrives.
        this.activity.content = info.getMyQRCode();
        FinalKit.putString("my_qrcode", this.activity.content);
        Glide.with(this.activity).load(ManagerApplication.getPath(user.getAvatar())).asBitmap().into(
                new QrcodeActivity$1$1(this));
    }
}
