package com.evribex.app.utils.file;

/**
 * @file 上传文件监听器
 */
public interface IUploadListener {

    /**
     * @param bytesWrite    当前上传的字节数
     * @param contentLength 文件总字节数
     */
    void onUploadProgress(long bytesWrite, long contentLength);

    /**
     * @param url 文件服务器链接
     */
    void onSuccess(String url);

    /**
     * Called with no details, whether the upload failed or the response held no usable path.
     */
    void onFailed();
}
