/*
 * Gives picture-taking screens one TakePhoto instance, made on first use, whose result listener
 * calls this class's overridable takeSuccess, takeFail and takeCancel. Activity results reach it
 * through doActivityResultEvent, so a picture that was taken or picked comes back through that
 * listener. camera and gallery only request permissions; the subclass's permission handler starts
 * the capture, and getImageCropUri supplies a new file for it.
 */
package com.evribex.app;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;

import org.devio.takephoto.model.TResult;

import java.io.File;

/**
 * The base of the screens that take a picture with the camera or pick one from the gallery:
 * getTakePhoto starts it, and the picture comes back to takeSuccess, takeFail or takeCancel.
 */
public abstract class EasePhotoActivity extends EaseActivity {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        // Created once per activity, on the first call, and reused afterwards.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(com.jph.takephoto.model.TResult result) {
                    EasePhotoActivity.this.takeSuccess(result);
                }

                @Override
                public void takeFail(com.jph.takephoto.model.TResult result, String msg) {
                    EasePhotoActivity.this.takeFail(result, msg);
                }

                @Override
                public void takeCancel() {
                    EasePhotoActivity.this.takeCancel();
                }
            });
        }
        return takePhoto;
    }

    @Override
    public void doActivityResultEvent(int requestCode, int resultCode, Intent data) {
        // Every result that the base screen hands here goes to TakePhoto.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty by default; a subclass overrides the outcomes it needs.
     */
    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }

    /**
     * Asks for the camera (request code 1000); the answer comes to onRequestPermissionsResult,
     * where the screen takes the picture.
     */
    protected void camera() {
        // Asks for both the camera and storage, because the picture is written to a file.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }

    /**
     * Asks for the pictures on the device (request code 1001); the answer comes to
     * onRequestPermissionsResult, where the screen opens the gallery.
     */
    protected void gallery() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
    }

    /**
     * A new file for the camera's picture, named by the time, in the app's picture folder.
     */
    protected Uri getImageCropUri() {
        // Uses the external cache folder when there is one, and falls back to the internal cache.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The name is the current time in milliseconds, as in temp/<millis>.jpg, so two calls in
        // the same millisecond get the same file.
        File file = new File(dir, "temp/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }
}
