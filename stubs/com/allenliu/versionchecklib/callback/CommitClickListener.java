// Stand-in for the version-check library's CommitClickListener, told that the user chose to update.
package com.allenliu.versionchecklib.callback;

public interface CommitClickListener {
    void onCommitClick();
}
