/*
 * Uploads files with the UPYUN client library and can JPEG-recompress images before uploading
 * them. init must run once before any upload, because it sets the library's global UpConfig values
 * and builds the UploadManager and parameter map that uploadFile reads. compressAndUploadImage and
 * compressImage share one pipeline on a ThreadUtil worker: compare the size in KB with the limit,
 * decode with sampling, re-encode as JPEG into the image cache, then either upload the result
 * through uploadFile or hand it to an ICompressListener. Upload results reach IUploadListener
 * through ThreadUtil.executeOnMainThread.
 */
package com.evribex.app.utils.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.seltalio.plugin.afinal.log.ELog;
import com.upyun.library.common.UpConfig;
import com.upyun.library.common.UploadManager;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.evribex.app.KeysConstant;
import com.evribex.app.cache.file.FileCacheConfig;
import com.evribex.app.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UploadUtil {

    /**
     * Prefix joined to the url or path from the upload response to form the address passed to
     * onSuccess.
     */
    private final static String UPYUN_READ_HOST = "http://files.example";
    private final static String UPYUN_WRITE_HOST = "v0.api.upyun.com";
    private final static String SPACE = "YOUR_BUCKET_NAME";
    /**
     * Save-path template sent as the "path" parameter; the braced parts are placeholders, not
     * literal folder names.
     */
    private final static String savePath = "/uploads/{year}/{mon}/{day}/{random32}{.suffix}";
    /**
     * Both stay null until init runs, and every upload uses the same params map, so a change to it
     * affects all later uploads.
     */
    private static UploadManager manager;
    private static Map<String, Object> params;

    public static void init() {
        // These are static settings shared by the whole library: 1,048,576-byte blocks, a file
        // bound of five blocks (5,242,880 bytes) and 3 concurrent requests. They also apply to any
        // other use of the library in the process.
        UpConfig.BLOCK_SIZE = 1024 * 1024;
        UpConfig.FILE_BOUND = 5 * UpConfig.BLOCK_SIZE;
        UpConfig.CONCURRENCY = 3;
        manager = UploadManager.getInstance();
        params = new HashMap<>();
        //空间名
        params.put("bucket", SPACE);
        //保存路径，也就是链接的访问路径
        params.put("path", savePath);
        //应答地址
        params.put("return-url", "httpbin.org/post");

    }


    /**
     * 上传文件
     *
     * @param file
     * @param listener
     */
    public static void uploadFile(File file, final IUploadListener listener) {
        // KeysConstant supplies the API key. Every listener call below is wrapped in
        // ThreadUtil.executeOnMainThread instead of running on the callback's own thread.
        manager.blockUpload(file, params, KeysConstant.getUPYunApiKey(), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String response) {
                // With a null listener the upload still runs to completion; only the notifications
                // are dropped.
                if (listener != null) {
                    if (isSuccess) {
                        String key = "url";
                        // getKeyValue returns an empty string for a missing key or bad JSON, so
                        // isEmpty covers both cases; "url" is tried first, then "path". For
                        // {"path":"/uploads/x.jpg"} the listener gets UPYUN_READ_HOST followed by
                        // "/uploads/x.jpg".
                        String url = JsonUtil.getKeyValue(response, key);
                        if (TextUtils.isEmpty(url)) {
                            key = "path";
                            url = JsonUtil.getKeyValue(response, key);
                        }
                        if (!TextUtils.isEmpty(url)) {
                            final String finalPath = UPYUN_READ_HOST + url;
                            ThreadUtil.executeOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(finalPath);
                                }
                            });
                        } else {
                            ThreadUtil.executeOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailed();
                                }
                            });
                        }


                    } else {
                        // A reported failure and a success with no usable url or path both end in
                        // onFailed, with no detail from the response.
                        ThreadUtil.executeOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailed();
                            }
                        });
                    }
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(final long bytesWrite, final long contentLength) {
                // Progress is forwarded as raw byte counts, not a percentage; callers divide
                // bytesWrite by contentLength themselves.
                if (listener != null) {
                    ThreadUtil.executeOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUploadProgress(bytesWrite, contentLength
                            );
                        }
                    });

                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param srcImagePath
     * @param size
     * @param uploadListener
     */
    public static void compressAndUploadImage(final String srcImagePath, final int size, final IUploadListener uploadListener) {
        // All work runs inside ThreadUtil.execute, so this method returns at once. size is a limit
        // in KB, because it is compared with f.length() / 1024. A blank path, or a path that is
        // not a regular file, returns without calling the listener.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (StringUtil.isNotBlank(srcImagePath)) {
                    File f = new File(srcImagePath);
                    if (f.isFile()) {
                        //判断文件大小是否需要压缩，如果大于预定值大小就进行压缩
                        long fileSize = f.length() / 1024;
                        if (fileSize > size) {
                            ELog.d("压缩前文件大小:", "-->" + fileSize);
                            ELog.d("需要压缩到大小:", "-->" + size);
                            //计算压缩率 压缩到size/fileSize
                            float rate = (float) size / (float) fileSize;
                            ELog.d("压缩率 ", "-->" + rate);
                            if (rate > 1) rate = 1;
                            //第一次压缩成  rate * 100
                            int compressPercent = (int) (rate * 100);
                            ELog.d("压缩百分比:", "-->" + compressPercent);
                            // The path must contain "/", because when lastIndexOf returns -1,
                            // substring(0, -1) throws on this worker. dir plus fileName rebuilds
                            // the same path.
                            int index = srcImagePath.lastIndexOf("/");
                            String dir = srcImagePath.substring(0, index) + "/";
                            String fileName = srcImagePath.substring(index + 1);
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // The first pass reads only the dimensions into opts;
                            // PhotoUtil.calculateInSampleSize then picks the sampling factor from
                            // them for the full decode.
                            opts.inJustDecodeBounds = true;
                            Bitmap bitmap = BitmapFactory.decodeFile(dir + fileName, opts);
                            opts.inSampleSize = PhotoUtil.calculateInSampleSize(opts, opts.outWidth, opts.outHeight);
                            opts.inJustDecodeBounds = false;
                            System.out.println("源图片位置位置：" + new File(srcImagePath).exists());
                            bitmap = BitmapFactory.decodeFile(srcImagePath, opts);
                            // A null bitmap means the file could not be decoded as an image, and
                            // this is reported as onFailed.
                            if (bitmap == null) {
                                if (uploadListener != null) {
                                    ThreadUtil.executeOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadListener.onFailed();
                                        }
                                    });
                                }
                                return;
                            }
                            ELog.d("compressAndUploadImage", "图片位置：" + srcImagePath);
                            ByteArrayOutputStream os2 = new ByteArrayOutputStream();
                            //第一次压缩文件
                            bitmap.compress(Bitmap.CompressFormat.JPEG, compressPercent, os2);
                            byte[] array2 = os2.toByteArray();
                            FileOutputStream fos2;
                            File compressFile;
                            try {
                                File cacheDir = new File(FileCacheConfig.getImageDir().getAbsolutePath() + File.separator);
                                // The millisecond timestamp gives each output its own name in the
                                // image cache; nothing here deletes these files after use.
                                compressFile = new File(cacheDir + File.separator + "compressBitmap_" + new Date().getTime() + ".jpeg");
                                if (!cacheDir.exists()) {
                                    cacheDir.mkdirs();
                                }
                                fos2 = new FileOutputStream(compressFile);
                                fos2.write(array2, 0, array2.length);
                                fos2.flush();
                                fos2.close();
                                ELog.d("压缩完成后文件位置--->", " " + compressFile.getAbsolutePath());
                                ELog.d("压缩完成后文件大小--->", " " + (compressFile.length() / 1024));
                                System.gc();
                                // The upload starts from this worker, and its callbacks still
                                // reach the listener through uploadFile's main-thread posting.
                                uploadFile(compressFile, uploadListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (uploadListener != null) {
                                    ThreadUtil.executeOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadListener.onFailed();
                                        }
                                    });
                                }
                                return;
                            }
                        } else {
                            // Files at or under the limit are uploaded unchanged, without
                            // re-encoding or copying.
                            uploadFile(f, uploadListener);
                        }
                    }
                }
            }
        });
    }

    /**
     * 压缩文件
     *
     * @param srcImagePath
     * @param size
     * @param listener
     */
    public static void compressImage(final String srcImagePath, final int size, final ICompressListener listener) {
        // Same pipeline as compressAndUploadImage, but listener.success is called directly on the
        // worker rather than posted to the main thread, and listener must be non-null. Blank paths
        // and non-files also return without any callback, so the caller gets no signal in those
        // cases.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (StringUtil.isNotBlank(srcImagePath)) {
                    File f = new File(srcImagePath);
                    if (f.isFile()) {
                        //判断文件大小是否需要压缩，如果大于预定值大小就进行压缩
                        long fileSize = f.length() / 1024;
                        if (fileSize > size) {
                            ELog.d("压缩前文件大小:", "-->" + fileSize);
                            ELog.d("需要压缩到大小:", "-->" + size);
                            //计算压缩率 压缩到size/fileSize
                            float rate = (float) size / (float) fileSize;
                            ELog.d("压缩率 ", "-->" + rate);
                            if (rate > 1) rate = 1;
                            //第一次压缩成  rate * 100
                            int compressPercent = (int) (rate * 100);
                            ELog.d("压缩百分比:", "-->" + compressPercent);
                            int index = srcImagePath.lastIndexOf("/");
                            String dir = srcImagePath.substring(0, index) + "/";
                            String fileName = srcImagePath.substring(index + 1);
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            Bitmap bitmap = BitmapFactory.decodeFile(dir + fileName, opts);
                            opts.inSampleSize = PhotoUtil.calculateInSampleSize(opts, opts.outWidth, opts.outHeight);
                            opts.inJustDecodeBounds = false;
                            System.out.println("源图片位置位置：" + new File(srcImagePath).exists());
                            bitmap = BitmapFactory.decodeFile(srcImagePath, opts);
                            if (bitmap == null) {
                                // As with a failed write, the listener is not called.
                                return;
                            }
                            ELog.d("compressAndUploadImage", "图片位置：" + srcImagePath);
                            ByteArrayOutputStream os2 = new ByteArrayOutputStream();
                            //第一次压缩文件
                            bitmap.compress(Bitmap.CompressFormat.JPEG, compressPercent, os2);
                            byte[] array2 = os2.toByteArray();
                            FileOutputStream fos2;
                            File compressFile;
                            try {
                                File cacheDir = new File(FileCacheConfig.getImageDir().getAbsolutePath() + File.separator);
                                compressFile = new File(cacheDir + File.separator + "compressBitmap_" + new Date().getTime() + ".jpeg");
                                if (!cacheDir.exists()) {
                                    cacheDir.mkdirs();
                                }
                                fos2 = new FileOutputStream(compressFile);
                                fos2.write(array2, 0, array2.length);
                                fos2.flush();
                                fos2.close();
                                ELog.d("压缩完成后文件位置--->", " " + compressFile.getAbsolutePath());
                                ELog.d("压缩完成后文件大小--->", " " + (compressFile.length() / 1024));
                                System.gc();
                                listener.success(compressFile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A file within the limit is handed back as the original File, so the
                            // result may be the caller's source image rather than a cache copy.
                            listener.success(f);
                        }
                    }
                }
            }
        });
    }
}
