// Stand-in for NoHttp's DownloadQueue (com.yanzhenjie.nohttp, not served): runs up to three
// downloads at a time through OkHttp, writing each file and telling its listener of the start,
// progress, finish, error or cancel.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadQueue {

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        mExecutor.execute(() -> {
            for (int attempt = 0; ; attempt++) {
                try {
                    download(what, request, listener);
                    return;
                } catch (Exception e) {
                    if (request.isCanceled()) {
                        OkHttpNetworkExecutor.deliver(() -> listener.onCancel(what));
                        return;
                    }
                    if (!(e instanceof IOException) || attempt >= request.mRetryCount) {
                        // Errors arrive here as the raw exception, for example an IOException
                        // reading "HTTP 404 Not Found"; NoHttp itself hands the listener typed
                        // errors such as ServerError or NetworkError.
                        OkHttpNetworkExecutor.deliver(() -> listener.onDownloadError(what, e));
                        return;
                    }
                }
            }
        });
    }

    private static void download(final int what, DownloadRequest request, final DownloadListener listener)
            throws IOException {
        if (request.isCanceled()) throw new IOException("Canceled");
        File folder = new File(request.mFileFolder);
        if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("Cannot create " + folder);
        final File file = new File(folder, request.mFileName);
        File part = new File(folder, request.mFileName + ".nohttp");
        if (file.exists()) {
            if (!request.mDeleteOld) {
                OkHttpNetworkExecutor.deliver(() -> listener.onFinish(what, file.getAbsolutePath()));
                return;
            }
            if (!file.delete()) throw new IOException("Cannot delete " + file);
        }
        long start = request.mRange && part.exists() ? part.length() : 0;
        Call call = OkHttpNetworkExecutor.current().newCall(request.build(start));
        request.setCall(call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
            final boolean resume = start > 0 && response.code() == 206;
            final long rangeSize = resume ? start : 0;
            ResponseBody body = response.body();
            final long allCount = body.contentLength() < 0 ? 0 : rangeSize + body.contentLength();
            final Headers headers = new Headers(response.headers());
            OkHttpNetworkExecutor.deliver(() -> listener.onStart(what, resume, rangeSize, headers, allCount));
            long done = rangeSize;
            long begin = System.currentTimeMillis();
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, resume)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = allCount > 0 ? (int) (done * 100 / allCount) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final long speed = (done - rangeSize) * 1000 / Math.max(1, System.currentTimeMillis() - begin);
                        OkHttpNetworkExecutor.deliver(() -> listener.onProgress(what, percent, allCount, speed));
                    }
                }
            }
        }
        if (!part.renameTo(file)) throw new IOException("Cannot write " + file);
        OkHttpNetworkExecutor.deliver(() -> listener.onFinish(what, file.getAbsolutePath()));
    }
}
