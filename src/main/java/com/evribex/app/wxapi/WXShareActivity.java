/*
 * Lets the user share a web link to a WeChat chat or to WeChat Moments through the Umeng SDK. A
 * ShareBean from the "sharebean" extra supplies the link, title, description and thumbnail, which
 * are built into one UMWeb on create. Both share buttons check the link before sharing. After a
 * successful share, the bean's type and id are reported to the server, and the screen closes once
 * the server confirms. Tapping the empty area also closes the screen.
 */
package com.evribex.app.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.seltalio.plugin.afinal.alert.EToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.StringUtil;

public class WXShareActivity extends EaseActivity {

	private UMShareAPI mShareAPI = null;
	private SHARE_MEDIA platform = null;
	private UMWeb web;
	private UMImage image;
	private ShareBean shareBean;

	@Override
	public Integer getLayoutId() {
		return R.layout.activity_wx_share;
	}

	@Override
	protected void doCreateEvent(Bundle savedInstanceState) {
		super.doCreateEvent(savedInstanceState);

		mShareAPI = UMShareAPI.get(WXShareActivity.this);
		platform = SHARE_MEDIA.WEIXIN;
		// Without the WeChat client the screen shows a toast and closes before reading any share
		// data.
		if (!mShareAPI.isInstall(WXShareActivity.this, platform)) {
			EToast.showToast("请先安装微信客户端");
			finish();
			return;
		}
		// A failure reading the extra is swallowed, leaving shareBean unset.
		try {
			shareBean = (ShareBean) getIntent().getSerializableExtra("sharebean");
		} catch (Exception e) {

		}

		// The thumbnail is the remote image when imageUrl is non-empty, and the bundled
		// backimageview drawable otherwise.
		if (shareBean.getImageUrl() != null && !"".equals(shareBean.getImageUrl())) {
			image = new UMImage(this, shareBean.getImageUrl());  //网络图片
		} else {
			image = new UMImage(this, R.drawable.backimageview);
		}
		web = new UMWeb(shareBean.getShareUrl());
		web.setTitle(shareBean.getTitle());
		web.setThumb(image);
		web.setDescription(shareBean.getText());

		findViewById(R.id.ll_weixin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link is checked when the button is tapped, even though the UMWeb was already
				// built from it.
				if (StringUtil.isEmpty(shareBean.getShareUrl())) {
					EToast.showToast("分享链接不能为空");
				} else {
					shareWXWeb();
				}

			}
		});

		findViewById(R.id.ll_pengyouquan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtil.isEmpty(shareBean.getShareUrl())) {
					EToast.showToast("分享链接不能为空");
				} else {
					shareCircleWeb();
				}
			}
		});
		
		findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void shareCircleWeb() {
		new ShareAction(WXShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
				.withMedia(web)
				.setCallback(umShareListener)
				.share();
	}


	private void shareWXWeb() {
		new ShareAction(WXShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
				.withMedia(web)
				.setCallback(umShareListener)
				.share();
	}

	/**
	 * Every outcome shows a toast. Only success calls shareCallback; after a failure or a cancel
	 * the screen stays open.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		//分享开始的回调
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}
		//分享成功的回调
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("plat", "platform" + platform);
			Toast.makeText(WXShareActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
			shareCallback();
		}

		//分享失败的回调
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(WXShareActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
			if (t != null) {
				Log.d("throw", "throw:" + t.getMessage());
			}
		}

		//分享取消的回调

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(WXShareActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};
	
	/*分享回调*/
	private void shareCallback() {
		// With no id, nothing is reported and the activity stays open. A successful reply closes
		// it, and any other reply shows the failure text.
		if (!StringUtil.isEmpty(shareBean.getId())) {
			Kalle.get(UrlConfig.Companion.getShareCallback())
					.param("type", shareBean.getType())
					.param("id", shareBean.getId())
					.perform(new SimpleCallback<ShareCallBackBean>() {
						@Override
						public void onResponse(SimpleResponse<ShareCallBackBean, String> response) {
							if (response != null && response.isSucceed()) {
								finish();
							} else {
								EToast.showToast(response.failed());
							}
						}
					});
		}
	}

	@Override
	protected void doDestroyEvent() {
		super.doDestroyEvent();
		// Releases the Umeng resources tied to this activity.
		UMShareAPI.get(this).release();
	}
}
