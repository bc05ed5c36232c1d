// Stand-in for NoHttp's DownloadQueue (com.yolanda.nohttp, not served): the newer package's
// download queue, telling this package's listener.
package com.yolanda.nohttp.download;

public class DownloadQueue {

    private final com.yanzhenjie.nohttp.download.DownloadQueue mQueue = new com.yanzhenjie.nohttp.download.DownloadQueue();

    public void add(int what, DownloadRequest request, final DownloadListener listener) {
        mQueue.add(what, request, new com.yanzhenjie.nohttp.download.DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                listener.onDownloadError(what, exception);
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize,
                                com.yanzhenjie.nohttp.Headers responseHeaders, long allCount) {
                listener.onStart(what, isResume, rangeSize, responseHeaders, allCount);
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                listener.onProgress(what, progress, fileCount);
            }

            @Override
            public void onFinish(int what, String filePath) {
                listener.onFinish(what, filePath);
            }

            @Override
            public void onCancel(int what) {
                listener.onCancel(what);
            }
        });
    }
}
