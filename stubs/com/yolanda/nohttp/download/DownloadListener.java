// Stand-in for NoHttp's DownloadListener (com.yolanda.nohttp, not served): the events of one
// download, on the main thread.
package com.yolanda.nohttp.download;

import com.yolanda.nohttp.Headers;

public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    /** rangeSize: bytes already on disk that the download goes on from; allCount: the file's size. */
    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    /** progress in percent, fileCount the file's size. */
    void onProgress(int what, int progress, long fileCount);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
