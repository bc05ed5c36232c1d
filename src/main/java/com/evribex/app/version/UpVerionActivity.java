/*
 * Version-update dialog activity built on the versionchecklib VersionDialogActivity; onCreate
 * registers it for the library's download, confirm-click and dismiss callbacks. Static fields set
 * from outside the activity choose the dialog style (customVersionDialogIndex), the message text
 * (ver_msage) and whether the update is forced (isForceUpdate). showVersionDialog picks one of two
 * custom layouts or the library's default dialog. On a forced update, a finished download, a
 * dismissal of a custom dialog or the close icon end every activity through ApplicationKit;
 * otherwise forceCloseApp does nothing.
 */
package com.evribex.app.version;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.CommitClickListener;
import com.allenliu.versionchecklib.callback.DialogDismissListener;
import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.seltalio.plugin.afinal.kits.ApplicationKit;
import com.evribex.app.R;

import java.io.File;

public class UpVerionActivity extends VersionDialogActivity implements CommitClickListener, DialogDismissListener, APKDownloadListener {

    /**
     * Update notes that customVersionDialogTwo puts into its updata_msg text view.
     */
    public static String ver_msage="";
    /**
     * When true, the second dialog hides its close icon and forceCloseApp finishes all activities.
     */
    public static boolean isForceUpdate;

    public static boolean isCustomDownloading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These registrations route the library's events to onDownloadSuccess, onCommitClick and
        // dialogDismiss below.
        setApkDownloadListener(this);
        setCommitClickListener(this);
        setDialogDimissListener(this);
    }

    // 1、2 使用自定义对话框，其他值使用默认对话框
    public static int customVersionDialogIndex = 3;

    @Override
    public void onDownloadSuccess(File file) {
        // On a forced update every activity is finished as soon as the APK download completes.
        forceCloseApp();
        //此处覆盖下载成功时的操作，如弹出一个toast提示
        Log.e("CustomVersionDialogActi", "文件下载成功回调");
    }

    /**
     * Download failure and progress are ignored here and left to the library.
     */
    @Override
    public void onDownloadFail() {

    }

    @Override
    public void onDownloading(int progress) {

    }

    @Override
    public void onCommitClick() {
        Log.e("CustomVersionDialogActi", "确认按钮点击回调");
    }


    @Override
    public void showVersionDialog() {
        // Index 3, the initial value, and any value other than 1 or 2 fall through to the
        // library's own dialog.
        if (customVersionDialogIndex == 1) {
            customVersionDialogOne();
        } else if (customVersionDialogIndex == 2) {
            customVersionDialogTwo();
        } else {
            super.showVersionDialog();
        }
    }

    private void customVersionDialogOne() {
        versionDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.custom_dialog_one_layout);
        // Dismissal routes to dialogDismiss, which closes all activities when the update is
        // forced.
        versionDialog.setOnDismissListener(this);
        TextView tvCancel = (TextView) versionDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = (TextView) versionDialog.findViewById(R.id.tv_update);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                // Cancel dismisses first, which already fires dialogDismiss, and then finishes
                // this activity.
                finish();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss listener is cleared first, so dismissing does not close the
                // activities before dealAPK runs.
                versionDialog.setOnDismissListener(null);
                versionDialog.dismiss();
                dealAPK();
            }
        });
        versionDialog.show();

    }


    private void customVersionDialogTwo() {
        versionDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
        Button btnCommit = (Button) versionDialog.findViewById(R.id.btn_update);
        ImageView iv_finish = (ImageView) versionDialog.findViewById(R.id.upversion_finsh_iv);
        ImageView iv_bg = (ImageView) versionDialog.findViewById(R.id.upversion_bg_iv);
        TextView message=versionDialog.findViewById(R.id.updata_msg);
        // A forced update hides the close icon, so that way out of the dialog is not offered.
        if(isForceUpdate){
            iv_finish.setVisibility(View.GONE);
        }else {
            iv_finish.setVisibility(View.VISIBLE);
        }
        message.setText(ver_msage);
        versionDialog.show();
        // From here on, each dismissal of this dialog calls dialogDismiss.
        versionDialog.setOnDismissListener(this);
        getVersionParamBundle();
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first dialog, the commit button keeps the dialog and its dismiss
                // listener in place while dealAPK runs.
                dealAPK();
            }
        });
        View.OnClickListener lisener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                // dismiss() has already fired dialogDismiss, which calls forceCloseApp too, so on
                // a forced update this call runs a second time.
                forceCloseApp();
            }
        };
        iv_finish.setOnClickListener(lisener);
        versionDialog.show();
    }


    @Override
    public void showFailDialog() {
        // The library's fail dialog is still shown, and the toast appears in addition to it.
        super.showFailDialog();
        Toast.makeText(this, "重写此方法使用自定义失败加载框", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void dialogDismiss(DialogInterface dialog) {
        Log.e("CustomVersionDialogActi", "dialog dismiss 回调");
        // Closing follows any dismissal of a dialog that has this listener attached, but only when
        // isForceUpdate is set.
        forceCloseApp();
    }
    private void forceCloseApp() {
        // Non-forced updates leave every activity open.
        if (isForceUpdate) {
            ApplicationKit.finishAllActivities();
        }
    }
    }
