/*
 * Static helpers send each view load through Glide bound to App.Companion.get(), the application
 * context, instead of the passed Context, so requests are not tied to an activity lifecycle; the
 * passed context is only null-checked or handed to the round and circle transforms. The loaders
 * differ in source type (URL string, Uri, resource id, asset path, File) and in placeholder, size
 * override, fade or shape transform, and they print and swallow exceptions instead of propagating
 * them. The two download methods run Glide's downloadOnly on a ThreadUtil task and either pass the
 * cached file to an IDownloadImageCallBack or give it to FileUtil.saveFile. clearMemoryCache
 * empties Glide's in-memory cache.
 */
package com.evribex.app.utils.imageloader;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.file.FileUtil;
import com.evribex.app.utils.file.ThreadUtil;

import java.io.File;

/**
 * Glide 帮助类
 */

public class ImageLoadHelper {
    private static final String TAG = "ImageLoadHelper";

    /**
     * 加载URL图片使用,谨慎使用，注意程序的内存占用
     *
     * @param context   上下文
     * @param srcUrl    图片地址
     * @param imageView 显示view
     */
    public static void loadImage(Context context, String srcUrl, ImageView imageView) {
        try {
            // A null context or view, or a blank URL, shows the bundled backimageview drawable
            // instead of loading anything.
            if (context == null || imageView == null || StringUtil.isBlank(srcUrl)) {
                // into() on the same view replaces any request Glide still holds for that view, so
                // a stale URL load cannot overwrite the fallback later.
                Glide.with(App.Companion.get()).load(R.drawable.backimageview).
                        into(imageView);
                return;
            }
            //加入当前时间作为签名，每次都重新加载
            Glide.with(App.Companion.get()).load(srcUrl)
                    .apply(new RequestOptions().placeholder(imageView.getDrawable())
                            .signature(new ObjectKey(System.currentTimeMillis())))
                    .into(imageView);

        } catch (Exception e) {
            // Failures are only printed, so the caller gets no signal that nothing was loaded.
            e.printStackTrace();
        }
    }

    /**
     * 加载网络图之前显示原本图片
     *
     * @param context
     * @param srcUrl
     * @param imageView
     */
    public static void loadImageWithCache(Context context, String srcUrl, ImageView imageView) {
        try {
            // Unlike loadImage, invalid input leaves the view unchanged rather than showing a
            // fallback.
            if (context == null || imageView == null || StringUtil.isBlank(srcUrl)) {
                return;
            }
            //以imageview原本的图片作为占位图
            Glide.with(App.Companion.get()).load(srcUrl)
                    .apply(new RequestOptions().placeholder(imageView.getDrawable()))
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 加载时显示占位图，并以渐显效果显示
    public static void loadImageWithLoading(Context context, String srcUrl, ImageView iv, int w, int h) {
        try {
            if (context == null || iv == null || StringUtil.isBlank(srcUrl)) {
                return;
            }
            // override(w, h) decodes to w by h pixels instead of the view's measured size, and
            // crossFade(500) fades the result in over 500 ms.
            Glide.with(App.Companion.get()).load(srcUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.backimageview).override(w, h))
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载URI图片使用
     *
     * @param context   上下文
     * @param uri       uri地址
     * @param imageView 显示view
     */
    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        // The null checks sit outside the try, and a null Uri is not rejected here but passed on
        // to Glide.
        if (context == null || imageView == null) {
            return;
        }
        try {
            Glide.with(App.Companion.get()).load(uri)
                    .apply(new RequestOptions().placeholder(R.drawable.backimageview))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载SRCURL图片变成圆角
     */

    public static void loadImageWithRRect(Context context, String srcUrl, ImageView imageView) {
        // Unlike its siblings, this method checks no arguments before building the request.
        try {
            // Its placeholder is the mipmap backimageview, not the drawable one, and the rounding
            // comes from GlideRoundTransform with the value 5.
            Glide.with(App.Companion.get()).load(srcUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.backimageview))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context, 5)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载SRCID图片变成圆形
     */
    public static void loadCircleImage(Context context, Integer id, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            // Using the view's current drawable as the placeholder keeps the old picture on screen
            // until the circular crop is ready.
            Glide.with(App.Companion.get()).load(id)
                    .apply(new RequestOptions().placeholder(imageView.getDrawable())
                            .transform(new GlideCircleTransform(context)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 变成圆形
     *
     * @param context
     * @param srcUrl
     * @param imageView
     */
    public static void loadCircleImage(Context context, String srcUrl, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            // The time signature gives every call a new cache key, so a changed image at the same
            // URL always shows, at the cost of never reusing a cached copy.
            Glide.with(App.Companion.get()).load(srcUrl)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context))
                            .placeholder(imageView.getDrawable())
                            .signature(new ObjectKey(System.currentTimeMillis())))
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 头像专用-------------------------------------------------------start-
    public static void loadHeaderImage(Context context, String srcUrl, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            // Avatars fall back to default_header while loading, not to the view's previous image.
            Glide.with(App.Companion.get()).load(srcUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.default_header)
                            .transform(new GlideCircleTransform(context)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 头像专用-------------------------------------------------------end--

    /**
     * 加载SRCID图片使用
     *
     * @param context   上下文
     * @param id        资源ID
     * @param imageView 显示View
     */
    public static void loadImage(Context context, Integer id, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            // The placeholder is again the view's current drawable, so switching resource ids does
            // not flash an empty view.
            Glide.with(App.Companion.get()).load(id)
                    .apply(new RequestOptions().placeholder(imageView.getDrawable()))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载assets目录下图片
     *
     * @param srcUrl
     */
    public static void loadImageFromAssets(Context context, String srcUrl, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            Glide.with(App.Companion.get()).load("file:///android_asset/" + srcUrl).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载文件图片使用
     *
     * @param context
     * @param path        文件地址
     * @param imageView 显示View
     */
    public static void loadImage(Context context, File path, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            // No placeholder or transform is set, so the view keeps its old image until the file
            // decodes.
            Glide.with(App.Companion.get()).load(path).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载视频截图
     *
     * @param context
     * @param srcUrl
     * @param con
     */
    public static void loadVideoImage(Context context, String srcUrl, ImageView con) {
        if (context == null || con == null) {
            return;
        }
        try {
            // No options are applied, so Glide's default decoding handles whatever srcUrl points
            // to.
            Glide.with(App.Companion.get()).load(srcUrl).into(con);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /////////////////////////////////////下载图片/////////////////////////////

    /**
     * 图片下载的方法
     *
     * @param context  上下文
     * @param imageUrl 图片地址
     */
    public static void downloadImage(final Context context, final String imageUrl,
                                     final IDownloadImageCallBack callBack) {
        // Non-http(s) URLs and a missing context are reported through onFailer without starting a
        // download.
        if (context == null || !URLUtil.isNetworkUrl(imageUrl)) {
            if (callBack != null) {
                callBack.onFailer();
            }
            return;
        }
        // FutureTarget.get() blocks until the download ends and Glide rejects it on the main
        // thread, so the work runs in a ThreadUtil task.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // src stays null when an Exception is caught, which lets the check below turn any
                // caught failure into onFailer.
                File src = null;
                try {
                    //使用downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)来进行下载
                    src = Glide.with(context.getApplicationContext()).
                            load(imageUrl).
                            downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();//get()方法拿到下载的文件
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Throwable t) {
                    // Errors that are not Exceptions still notify onFailer first, then propagate
                    // out of the task.
                    callBack.onFailer();
                    throw t;
                }
                // Both callbacks are called from inside this Runnable on the thread ThreadUtil
                // gives it, so callers that touch views must switch threads themselves.
                if (src != null) {
                    callBack.onSuccess(src);
                }else {
                    callBack.onFailer();
                }
            }
        });
    }

    /**
     * Same download as above but with no callback; invalid input and failures end silently, and
     * only a successful download reaches FileUtil.
     */
    public static void downloadImage(final Context context, final String imageUrl, final String saveDir, final String saveName) {
        if (context == null || !URLUtil.isNetworkUrl(imageUrl)) {
            return;
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                File src;
                try {
                    src = Glide.with(context.getApplicationContext()).
                            load(imageUrl).
                            downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    // A null file stops the task before anything is saved.
                    if (src == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Reached only with a non-null cache file, which goes to FileUtil.saveFile
                // together with saveDir and saveName.
                FileUtil.saveFile(src, saveDir, saveName, true);
            }
        });
    }

    //清空内存的内容（必须要在主线程中调用）
    public static void clearMemoryCache() {
        // Skips the call while App.Companion.get() still returns null.
        if (App.Companion.get() != null) {
            Glide.get(App.Companion.get()).clearMemory();
        }

    }


}
