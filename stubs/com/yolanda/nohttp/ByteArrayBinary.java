// Stand-in for NoHttp's ByteArrayBinary (com.yolanda.nohttp, not served): bytes sent as a file.
package com.yolanda.nohttp;

public class ByteArrayBinary implements Binary {

    private final byte[] mBytes;
    private final String mFileName;

    public ByteArrayBinary(byte[] bytes, String fileName) {
        mBytes = bytes;
        mFileName = fileName;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    @Override
    public byte[] getBytes() {
        return mBytes;
    }
}
