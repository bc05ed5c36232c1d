// Stand-in for NoHttp's IOUtils (com.yolanda.nohttp, not served): bytes to text in the charset
// named, UTF-8 when none is named.
package com.yolanda.nohttp.tools;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class IOUtils {

    private IOUtils() {
    }

    public static String toString(byte[] bytes, String charsetName) {
        Charset charset = charsetName == null || charsetName.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
        return new String(bytes, charset);
    }
}
