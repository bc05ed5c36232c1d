/*
 * Callback contract reporting whether an image download produced a file.
 */
package com.evribex.app.utils.imageloader;

import java.io.File;

public interface IDownloadImageCallBack {
    //下载成功会返回对应File对象
    void onSuccess(File src);
    //下载失败
    void onFailer();
}
