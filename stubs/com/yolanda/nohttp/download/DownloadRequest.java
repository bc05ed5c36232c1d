// Stand-in for NoHttp's DownloadRequest (com.yolanda.nohttp, not served): the newer package's
// download request, with parameters sent as a form.
package com.yolanda.nohttp.download;

import com.yolanda.nohttp.RequestMethod;

import java.util.Map;

public class DownloadRequest extends com.yanzhenjie.nohttp.download.DownloadRequest {

    public DownloadRequest(String url, RequestMethod method, String fileFolder, String fileName,
                           boolean isRange, boolean isDeleteOld) {
        // The method is always POST here, whatever is passed. NoHttp uses the method given.
        super(url, com.yanzhenjie.nohttp.RequestMethod.POST, fileFolder, fileName, isRange, isDeleteOld);
    }

    public void add(Map<String, String> params) {
        if (params != null) mParams.putAll(params);
    }
}
