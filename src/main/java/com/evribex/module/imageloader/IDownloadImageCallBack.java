/*
 * Result callback for an image download: the File on success, or a no-argument failure call.
 */
package com.evribex.module.imageloader;

import java.io.File;

public interface IDownloadImageCallBack {

	public void onSuccess(File file);
	
	public void onFailer();
}
