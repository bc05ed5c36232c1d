// Stand-in for the UpYun SDK's UpConfig: the block upload settings the app tunes (the stand-in sends
// each file in one request, so only the values are kept).
package com.upyun.library.common;

public class UpConfig {
    public static int BLOCK_SIZE = 500 * 1024;
    public static long FILE_BOUND = 4 * 1024 * 1024;
    public static int CONCURRENCY = 2;
}
