/*
 * Collects a handwritten signature and returns it to the caller as an uploaded image value under
 * the "signImage" result extra. An existing signature path may arrive in the "currentSignature"
 * extra. While that path is set, it is shown above the pad and submitting returns it unchanged.
 * Resetting clears both the pad and that path, so the next submit calls SignatureView.submit.
 * Paths delivered back through doSubmit go to showFiles, which compresses the file, posts it with
 * the stored access token and finishes with the server's value.
 */
package com.evribex.app.completeuserinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.yanzhenjie.kalle.FormBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.bean.loacl.UploadKLNImgBean;
import com.evribex.app.completeuserinfo.view.SignatureView;
import com.evribex.app.network.KlnUrlConfig;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.file.ICompressListener;
import com.evribex.app.utils.file.UploadUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.workstation.FinalKit;

import java.io.File;

public class SignatureActivity extends EaseActivity implements SignatureView.SubImageListenr, View.OnClickListener {
    SignatureView sign_view;
    TextView sign_view_sub,sign_view_rv;
    /**
     * Server-relative path of a signature already on record; empty or null means the drawn pad
     * must be used instead.
     */
    private String currentSignature;
    private ImageView iv_img;
    private String signImage;
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any failure reading the extra is swallowed, leaving currentSignature null, which the
            // isEmpty checks treat as no existing signature.
            currentSignature = getIntent().getStringExtra("currentSignature");
        }catch (Exception exception){

        }
        init();
    }

    void init(){

        SimpleToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.set_title("填写签名");
        sign_view = findViewById(R.id.sign_view);
        iv_img = findViewById(R.id.iv_img);
        if(!StringUtil.isEmpty(currentSignature)){
            iv_img.setVisibility(View.VISIBLE);
            // The stored value is a relative path, so the image host is prefixed to it to form the
            // load address.
            ImageLoadHelper.loadImage(SignatureActivity.this,KlnUrlConfig.Companion.getIMAGE_HOST() + currentSignature,iv_img);
        }else {
            iv_img.setVisibility(View.GONE);
        }
        sign_view.setListenr(this);
        sign_view_sub = findViewById(R.id.sign_view_sub);
        sign_view_rv = findViewById(R.id.sign_view_rv);
        sign_view_sub.setOnClickListener(this);
        sign_view_rv.setOnClickListener(this);

    }

    private void showFiles(String path){
        if(!StringUtil.isEmpty(path)){
            try {
                UploadUtil.compressImage(path, 100, new ICompressListener() {
                    @Override
                    public void success(File file) {
                        // The field name string also carries a filename parameter of 1.png for the
                        // multipart part header.
                        FormBody formBody = FormBody.newBuilder().file("file\"; filename=\"1.png",file).build();

                        Kalle.post(KlnUrlConfig.Companion.getUploadImg())
                                .setHeader(KlnUrlConfig.Companion.getHEAD(), FinalKit.fetchString(KlnUrlConfig.Companion.getKEY_ACCESS_TOKEY()))
                                .body(formBody)
                                .perform(new SimpleCallback<UploadKLNImgBean>() {
                                    @Override
                                    public void onResponse(SimpleResponse<UploadKLNImgBean, String> response) {
                                        // Only a successful response returns data: the server's
                                        // value becomes the signImage result and the screen
                                        // closes; otherwise the failure message is toasted and the
                                        // user stays on the pad to retry.
                                        if(response !=null && response.isSucceed()){
                                            UploadKLNImgBean data = response.succeed();
                                            signImage = data.getData();
                                            Intent intent = new Intent();
                                            intent.putExtra("signImage",signImage);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }else {
                                            EToast.showToast(response.failed());
                                        }
                                    }
                                });
                    }
                });
            }catch (Exception e){
                EToast.showToast("您所选的图片为有损图片，请重新选择图片上传！");
            }

        }
    }

    @Override
    public void doSubmit(String path) {
        showFiles(path);
    }

    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()){
            case R.id.sign_view_rv:
                // Reset also drops an existing signature, so the next submit uploads the drawn pad
                // instead of returning the old path.
                sign_view.clear();
                if(!StringUtil.isEmpty(currentSignature)){
                    currentSignature = "";
                    iv_img.setVisibility(View.GONE);
                }
                break;
            case R.id.sign_view_sub:
                // An existing signature that was not reset is handed back as is, with no upload.
                if(!StringUtil.isEmpty(currentSignature)){
                    Intent intent = new Intent();
                    intent.putExtra("signImage",currentSignature);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                sign_view.submit();
                break;
        }
    }
}
