// Stand-in for NoHttp's BitmapBinary (com.yolanda.nohttp, not served): a bitmap sent as a PNG file.
package com.yolanda.nohttp;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapBinary implements Binary {

    private final Bitmap mBitmap;
    private final String mFileName;

    public BitmapBinary(Bitmap bitmap, String fileName) {
        mBitmap = bitmap;
        mFileName = fileName;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    @Override
    public byte[] getBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
