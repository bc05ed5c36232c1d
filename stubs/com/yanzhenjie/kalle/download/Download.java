// Part of the stand-in for Kalle (com.yanzhenjie.kalle, not served): a file download through
// OkHttp into directory/fileName, reporting progress, then the file's path or the exception.
package com.yanzhenjie.kalle.download;

import com.yanzhenjie.kalle.Kalle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Download {

    public interface ProgressBar {
        /** progress in percent (0 when the size is unknown), bytes so far, bytes per second. */
        void onProgress(int progress, long byteCount, long speed);
    }

    private final String mUrl;
    private String mDirectory;
    private String mFileName;
    private ProgressBar mProgressBar;

    public Download(String url) {
        mUrl = url;
    }

    public Download directory(String directory) {
        mDirectory = directory;
        return this;
    }

    public Download fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public Download onProgress(ProgressBar progressBar) {
        mProgressBar = progressBar;
        return this;
    }

    public void perform(final Callback callback) {
        Kalle.deliver(callback::onStart);
        Call call;
        try {
            call = Kalle.client().newCall(new Request.Builder().url(mUrl).build());
        } catch (Exception e) {
            end(callback, null, e, false);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                end(callback, null, e, call.isCanceled());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    end(callback, save(response), null, false);
                } catch (Exception e) {
                    end(callback, null, e, call.isCanceled());
                } finally {
                    response.close();
                }
            }
        });
    }

    private String save(Response response) throws IOException {
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
        File dir = new File(mDirectory);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File file = new File(dir, mFileName);
        File part = new File(dir, mFileName + ".part");
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        long start = System.currentTimeMillis();
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (mProgressBar != null && percent != lastPercent) {
                    lastPercent = percent;
                    long millis = Math.max(1, System.currentTimeMillis() - start);
                    final long bytes = done, speed = done * 1000 / millis;
                    final int p = percent;
                    Kalle.deliver(() -> mProgressBar.onProgress(p, bytes, speed));
                }
            }
        }
        if (file.exists() && !file.delete() || !part.renameTo(file)) throw new IOException("Cannot write " + file);
        return file.getAbsolutePath();
    }

    private static void end(final Callback callback, final String path, final Exception e, final boolean canceled) {
        Kalle.deliver(() -> {
            if (canceled) callback.onCancel();
            else if (e != null) callback.onException(e);
            else callback.onFinish(path);
            callback.onEnd();
        });
    }
}
