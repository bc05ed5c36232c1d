// Part of the stand-in for Kalle (com.yanzhenjie.kalle, not served): the listener of a file
// download, called on the main thread.
package com.yanzhenjie.kalle.download;

public interface Callback {

    void onStart();

    void onFinish(String path);

    void onException(Exception e);

    void onCancel();

    void onEnd();
}
