// Stand-in for the version-check library's VersionDialogActivity (1.x): the screen that offers an update.
// It shows the update dialog at once; "update" downloads the APK over HTTP from the address the starter
// gives and hands the file to the listener (it installs nothing). The starter puts the texts and the
// address in the intent's extras "title", "updateMsg" and "downloadUrl".
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.CommitClickListener;
import com.allenliu.versionchecklib.callback.DialogDismissListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionDialogActivity extends Activity implements DialogInterface.OnDismissListener {

    /** A dialog with the given theme and layout. */
    public static class BaseDialog extends Dialog {
        public BaseDialog(Context context, int theme, int layoutId) {
            super(context, theme);
            setContentView(layoutId);
        }
    }

    protected Dialog versionDialog;
    private APKDownloadListener apkDownloadListener;
    private CommitClickListener commitClickListener;
    private DialogDismissListener dialogDismissListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showVersionDialog();
    }

    public void setApkDownloadListener(APKDownloadListener listener) {
        apkDownloadListener = listener;
    }

    public void setCommitClickListener(CommitClickListener listener) {
        commitClickListener = listener;
    }

    public void setDialogDimissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    public Bundle getVersionParamBundle() {
        return getIntent().getExtras();
    }

    public void showVersionDialog() {
        versionDialog = new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setMessage(getIntent().getStringExtra("updateMsg"))
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (commitClickListener != null) {
                            commitClickListener.onCommitClick();
                        }
                        dealAPK();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        versionDialog.setOnDismissListener(this);
        versionDialog.show();
    }

    public void showFailDialog() {
        new AlertDialog.Builder(this)
                .setMessage("下载失败")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialogDismissListener != null) {
            dialogDismissListener.dialogDismiss(dialog);
        }
    }

    /** Downloads the APK from the "downloadUrl" extra into the cache folder. */
    public void dealAPK() {
        final String url = getIntent().getStringExtra("downloadUrl");
        final File file = new File(getCacheDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, file);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (apkDownloadListener != null) {
                                apkDownloadListener.onDownloadSuccess(file);
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (apkDownloadListener != null) {
                                apkDownloadListener.onDownloadFail();
                            }
                            showFailDialog();
                        }
                    });
                }
            }
        }).start();
    }

    private void download(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLength();
            long read = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    read += n;
                    if (total > 0 && apkDownloadListener != null) {
                        final int progress = (int) (read * 100 / total);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                apkDownloadListener.onDownloading(progress);
                            }
                        });
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
    }
}
