// Stand-in for NoHttp's DownloadRequest (com.yanzhenjie.nohttp, not served): the file at a url,
// saved as fileFolder/fileName. The bytes go first into fileName + ".nohttp"; with isRange a later
// request goes on from the bytes already there. Without isDeleteOld a file already saved is kept
// and reported as finished.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

public class DownloadRequest {

    final String mUrl;
    final String mFileFolder;
    final String mFileName;
    final boolean mRange;
    final boolean mDeleteOld;
    protected final Map<String, String> mParams = new LinkedHashMap<>();
    int mRetryCount;
    private volatile boolean mCanceled;
    private volatile Call mCall;

    /**
     * The method is ignored, so every download goes out as a POST with its parameters as a form.
     * NoHttp sends the method asked for.
     */
    public DownloadRequest(String url, RequestMethod method, String fileFolder, String fileName,
                           boolean isRange, boolean isDeleteOld) {
        mUrl = url;
        mFileFolder = fileFolder;
        mFileName = fileName;
        mRange = isRange;
        mDeleteOld = isDeleteOld;
    }

    /** How often a download that fails on the network is tried again. */
    public void setRetryCount(int retryCount) {
        mRetryCount = retryCount;
    }

    /** Stops the download; its listener gets onCancel. */
    public void cancel() {
        mCanceled = true;
        Call call = mCall;
        if (call != null) call.cancel();
    }

    boolean isCanceled() {
        return mCanceled;
    }

    void setCall(Call call) {
        mCall = call;
        if (mCanceled) call.cancel();
    }

    /** A POST of the parameters as a form, asking for the bytes from rangeStart on. */
    Request build(long rangeStart) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : mParams.entrySet()) {
            if (p.getKey() != null && p.getValue() != null) form.add(p.getKey(), p.getValue());
        }
        Request.Builder builder = new Request.Builder().url(mUrl).post(form.build());
        if (rangeStart > 0) builder.header("Range", "bytes=" + rangeStart + "-");
        return builder.build();
    }
}
