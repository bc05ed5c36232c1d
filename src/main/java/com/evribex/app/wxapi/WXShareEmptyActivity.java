/*
 * Takes an image path from the launching intent's "uri" extra and shares that image to WeChat
 * through the Umeng share SDK. The listener closes the activity when sharing starts, succeeds,
 * fails or is cancelled, with a toast on success or failure.
 */
package com.evribex.app.wxapi;

import android.os.Bundle;

import com.seltalio.plugin.afinal.alert.EToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.utils.StringUtil;

import java.io.File;

public class WXShareEmptyActivity extends EaseActivity {
    private String uri;
    private UMImage image;
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Closes as soon as sharing begins, so later callbacks call finish() again.
            finish();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            EToast.showToast("分享成功");
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            EToast.showToast("分享失败");
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            finish();
        }
    };

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_wx_share_empty;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        try {
            uri = getIntent().getStringExtra("uri");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a missing or blank extra nothing is shared and the activity stays open.
        if (StringUtil.isNotBlank(uri)) {
            image = new UMImage(this, new File(uri.replace("file://", "")));
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener).withMedia(image).share();
        }
    }


    private void shareCallback() {
    }
}
