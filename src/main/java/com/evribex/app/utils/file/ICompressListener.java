/*
 * Receives the file produced by compressImage, or the original file when no compression was
 * needed.
 */
package com.evribex.app.utils.file;

import java.io.File;

public interface ICompressListener {
    void success(File file);
}
