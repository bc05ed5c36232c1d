// Part of the stand-in for NoHttp (com.yolanda.nohttp, not served): a file part of a request,
// by name and bytes.
package com.yolanda.nohttp;

public interface Binary {

    String getFileName();

    byte[] getBytes();
}
