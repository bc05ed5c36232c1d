// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): the download queue and requests that
// the lesson downloads use.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;

public final class NoHttp {

    private NoHttp() {
    }

    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue();
    }

    public static DownloadRequest createDownloadRequest(String url, RequestMethod method, String fileFolder,
                                                        String fileName, boolean isRange, boolean isDeleteOld) {
        return new DownloadRequest(url, method, fileFolder, fileName, isRange, isDeleteOld);
    }
}
