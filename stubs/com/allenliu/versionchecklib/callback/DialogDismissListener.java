// Stand-in for the version-check library's DialogDismissListener, told that the update dialog closed.
package com.allenliu.versionchecklib.callback;

import android.content.DialogInterface;

public interface DialogDismissListener {
    void dialogDismiss(DialogInterface dialog);
}
