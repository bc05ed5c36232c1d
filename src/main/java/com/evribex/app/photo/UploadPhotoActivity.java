/*
 * Lets the user fill two photo slots, image and cert, each from the camera or the gallery through
 * the TakePhoto base activity. It returns both uploaded values joined by a semicolon under the
 * "photos" result extra. Tapping a slot records it in currentPhoto, shows a hint image and opens a
 * bottom choice dialog. Picking a source launches TakePhoto, whose takeSuccess compresses the
 * original file, uploads it with the stored access token and tags the matching view with the
 * server's value. While an upload is pending the other slot is disabled, and dismissing the dialog
 * re-enables both only when no source was chosen.
 */
package com.evribex.app.photo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.yanzhenjie.kalle.FormBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.evribex.app.R;
import com.evribex.app.bean.loacl.UploadKLNImgBean;
import com.evribex.app.completeuserinfo.view.ShowUploadPhotoDialog;
import com.evribex.app.network.KlnUrlConfig;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.file.ICompressListener;
import com.evribex.app.utils.file.UploadUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.workstation.FinalKit;

import java.io.File;
import java.util.List;

/**
 * 上传图片
 */
public class UploadPhotoActivity extends TakePhotoActivity implements View.OnClickListener{

    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private TakePhoto takePhoto;
    /**
     * Set false just before the dialog is dismissed after a source is chosen, so onDismiss leaves
     * the slots as they are; onDismiss then resets it to true for the next dialog.
     */
    private boolean isCancel = true;
    /**
     * Holds the file target made by getImageCropUri; only the camera branch passes it to
     * TakePhoto.
     */
    private Uri imageUri;
    private ShowUploadPhotoDialog dialogto;
    private ImageView image,cert,hint_iv;
    private TextView submit;
    /**
     * Records which slot the pending photo belongs to: "one" for image, anything else for cert. Its
     * value is captured when a photo is taken, so the asynchronous upload callback writes to the
     * slot that started the upload.
     */
    private String currentPhoto = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        findView();
        initPermission();
        initData();
    }

    private void findView(){

        SimpleToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.set_title("实名认证");

        image = findViewById(R.id.image);
        cert = findViewById(R.id.cert);
        submit = findViewById(R.id.submit);
        hint_iv = findViewById(R.id.hint_iv);

        image.setOnClickListener(this);
        cert.setOnClickListener(this);
        submit.setOnClickListener(this);

    }
    private void initData() {

        // The TakePhoto instance comes from the base activity and gets compression enabled below
        // with a 50 * 1024 = 51200 byte limit and an 800 pixel cap, before any pick can be
        // launched.
        takePhoto = getTakePhoto();
        //裁剪的尺寸  这里我们裁剪的是一个正方形
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        //这个是压缩的配置   最大50k  和最大像素
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

        //使能图片压缩
        takePhoto.onEnableCompress(compressConfig, true);

    }

    /**
     * 动态申请相机和存储权限
     */
    private void initPermission(){
        // Request code 100 ties this request to the result that onRequestPermissionsResult
        // forwards to listener.
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .send();
    }
    /**
     * A grant needs no action; a permanent denial opens the settings dialog with request code 103
     * so the user can grant the permissions by hand.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。

            // 是否有不再提醒的选项，有就表示是权限被永久拒绝。
            if (AndPermission.hasAlwaysDeniedPermission(UploadPhotoActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(UploadPhotoActivity.this, 103)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //交给权限监听处理
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }
    //裁剪图片尺寸Uri
    private Uri getImageCropUri() {
        // Each file is named by the current time in milliseconds under temp in external storage,
        // so files made in different milliseconds get different names; the parent directory is
        // created when missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image:
                // The slot is recorded before the dialog opens so takeSuccess knows which view the
                // photo belongs to.
                currentPhoto = "one";
                showPhotoDialog();
                ImageLoadHelper.loadImageFromAssets(this,"auth_hint_2.png",hint_iv);
                hint_iv.setVisibility(View.VISIBLE);
                break;
            case R.id.cert:
                currentPhoto = "two";
                showPhotoDialog();
                ImageLoadHelper.loadImageFromAssets(this,"auth_hint_2.png",hint_iv);
                hint_iv.setVisibility(View.VISIBLE);
                break;
            case R.id.submit:
                String tag1 = (String) image.getTag(R.id.image);
                String tag2 = (String) cert.getTag(R.id.cert);
                // Both slots must hold an uploaded value; for tags a and b the result is "a;b".
                if(tag1 !=null && tag2 !=null){
                    Intent intent = new Intent();
                    intent.putExtra("photos",tag1 + ";" + tag2);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    EToast.showToast("请上传照片");
                }
                break;
        }
    }

    private void showPhotoDialog() {
        // A new dialog is built only when none is showing, so repeated taps do not stack dialogs.
        if (dialogto == null || !dialogto.isShowing()) {
            dialogto = new ShowUploadPhotoDialog(this, R.style.Mydialog, new ShowUploadPhotoDialog.UploadingPhotoDialog() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.select_img:
                            imageUri = getImageCropUri();
                            takePhoto.onPickFromGallery();
                            // Marked before dismiss so the dismiss listener skips re-enabling the
                            // slots.
                            isCancel = false;
                            dialogto.dismiss();
                            break;
                        case R.id.take_btn:
                            imageUri = getImageCropUri();
                            takePhoto.onPickFromCapture(imageUri);
                            isCancel = false;
                            dialogto.dismiss();
                            break;
                        case R.id.cancel_btn:
                        case R.id.dialog_layout:
                            // Cancel or a tap on the dialog background re-enables both slots.
                            isCancel = true;
                            image.setEnabled(true);
                            cert.setEnabled(true);
                            dialogto.dismiss();
                            break;
                    }
                }
            }, "拍照", "从手机相册选择", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The hint shown by a slot tap is hidden whenever the dialog goes away,
                    // whatever the reason.
                    hint_iv.setVisibility(View.GONE);
                    if(isCancel){
                        image.setEnabled(true);
                        cert.setEnabled(true);
                    }
                    isCancel = true;
                }
            });
            dialogto.getWindow().setGravity(Gravity.BOTTOM);
            dialogto.show();
        }
    }
    // 重写返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the dialog is open only closes it and re-enables both slots; otherwise the
        // screen is left through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogto != null && dialogto.isShowing()) {
                image.setEnabled(true);
                cert.setEnabled(true);
                dialogto.dismiss();
            } else {
                super.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 取得照片成功的回调，取原图路径压缩后上传
     *
     * @param result 包含图片路径的TResult对象
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Read once here; the upload callback below uses this copy rather than the field.
        final String slot = currentPhoto;
        // The other slot is disabled until this upload succeeds; the success branch re-enables it,
        // while a failed response leaves it disabled until a dialog cancel or a back press.
        if(currentPhoto.equals("one")){
            cert.setEnabled(false);
        }else {
            image.setEnabled(false);
        }
        // The original file path, not TakePhoto's compressed one, is handed to compression and is
        // also the file shown in the slot.
        String photoFile = result.getImage().getOriginalPath();
        if(!StringUtil.isEmpty(photoFile)){
            try {
                File file = new File(photoFile);
                UploadUtil.compressImage(photoFile, 100, new ICompressListener() {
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
                                        // On success the server's value is stored as a view tag
                                        // keyed by the view's own id, which the submit branch of
                                        // onClick reads back, and the local file is shown with
                                        // rounded corners.
                                        if(response !=null && response.isSucceed()){
                                            UploadKLNImgBean data = response.succeed();
                                            if(slot.equals("one")){
                                                image.setTag(R.id.image,data.getData());
                                                ImageLoadHelper.loadImageWithRRect(UploadPhotoActivity.this,photoFile,image);
                                                cert.setEnabled(true);
                                            }else {
                                                cert.setTag(R.id.cert,data.getData());
                                                ImageLoadHelper.loadImageWithRRect(UploadPhotoActivity.this,photoFile,cert);
                                                image.setEnabled(true);
                                            }
                                        }else {
                                            // The response's failure message is shown and the slot
                                            // keeps whatever tag it had before, so submit still
                                            // asks for photos if it had none.
                                            EToast.showToast(response.failed());
                                        }
                                    }
                                });
                    }
                });
            }catch (Exception e){
                // Exceptions thrown while starting compression are reported to the user as an
                // unusable image.
                EToast.showToast("您所选的图片为有损图片，请重新选择图片上传！");
            }

        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // TakePhoto's failure message is shown after the prefix Error:.
        EToast.showToast("Error:"+msg);
    }

    @Override
    public void takeCancel() {
        // Cancel needs no handling beyond the base activity.
        super.takeCancel();
    }
}
