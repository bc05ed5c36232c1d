// Stand-in for the UpYun SDK's UpCompleteListener, told whether an upload went through, with the answer.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
