/*
 * Callbacks for one download, identified by what: start with resume flag and sizes, progress,
 * finish with the file path, cancel, or error.
 */
package com.evribex.module.nohttp.callback;

public interface IDownloadListener {
    /**
     * 下载开始
     */
    public void onStart(int what, boolean isResume, long rangeSize, long allCount);

    /**
     * 下载进度
     */
    public void onProgress(int what, int progress, long fileCount);

    /**
     * 下载结束
     */
    public void onFinish(int what, String filePath);

    /**
     * 取消下载
     */
    public void onCancel(int what);

    /**
     * 下载错误
     */
    public void onDownloadError(int what, Exception exception);
}
