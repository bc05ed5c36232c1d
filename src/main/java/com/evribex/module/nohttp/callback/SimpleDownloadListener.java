/*
 * Adapter for IDownloadListener with empty start, progress and cancel handlers, so a subclass
 * needs to implement only onFinish and onDownloadError.
 */
package com.evribex.module.nohttp.callback;

public abstract class SimpleDownloadListener implements IDownloadListener {
    /**
     * 下载开始
     */
    @Override
    public void onStart(int what, boolean isResume, long rangeSize, long allCount) {

    }

    /**
     * 下载进度
     */
    @Override
    public void onProgress(int what, int progress, long fileCount) {

    }

    /**
     * 取消下载
     */
    @Override
    public void onCancel(int what) {

    }
}
