// Stand-in for NoHttp's InputStreamBinary (com.yolanda.nohttp, not served): a stream's bytes sent
// as a file.
package com.yolanda.nohttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class InputStreamBinary implements Binary {

    private final InputStream mStream;
    private final String mFileName;

    public InputStreamBinary(InputStream stream, String fileName) {
        mStream = stream;
        mFileName = fileName;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    @Override
    public byte[] getBytes() {
        try (InputStream in = mStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
