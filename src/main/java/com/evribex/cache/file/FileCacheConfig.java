/*
 * Builds cache directory paths under external storage and exposes the image, voice, video and log
 * directories. It reports their recursive byte sizes, readable size strings, and the total and
 * free space of that storage. init must run first: before it, the path fields and sdcardDir are
 * null, so the directory getters throw on new File(null) and the StatFs methods throw on
 * sdcardDir. Each directory getter creates its directory if absent, so every size query goes
 * through it.
 */
package com.evribex.cache.file;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

public class FileCacheConfig {
    private static File sdcardDir;// SD卡载体
    private static String BASE_SDCARD_PATH;
    private static String BASE_SDCARD_IMAGE_PATH;
    private static String BASE_SDCARD_LOG_PATH;
    private static String BASE_SDCARD_VOICE_PATH;
    private static String BASE_SDCARD_VIDEO_PATH;

    /**
     * For example, a storage root of /storage/emulated/0 gives an image directory of
     * /storage/emulated/0/Android/data/com.evribex.app/image/.
     */
    public static void init() {
        sdcardDir = Environment.getExternalStorageDirectory();// 获取SD卡路径
        BASE_SDCARD_PATH = sdcardDir.getPath() + "/Android/data/com.evribex.app";
        BASE_SDCARD_IMAGE_PATH = BASE_SDCARD_PATH + "/image/";
        BASE_SDCARD_VOICE_PATH = BASE_SDCARD_PATH + "/voice/";
        BASE_SDCARD_VIDEO_PATH = BASE_SDCARD_PATH + "/video/";
        BASE_SDCARD_LOG_PATH = BASE_SDCARD_PATH + "/log/";
    }

    public static File getVoiceDir() {
        File file = new File(BASE_SDCARD_VOICE_PATH);
        // The result of mkdirs is ignored. If creation fails, the File is still returned; it is
        // then not a directory and its length counts as 0.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getImageDir() {
        File file = new File(BASE_SDCARD_IMAGE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getVideoDir() {
        File file = new File(BASE_SDCARD_VIDEO_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getLogDir() {
        File file = new File(BASE_SDCARD_LOG_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取视频文件夹文件大小
     */
    public static long getVideoFileSize() {
        File file = getVideoDir();
        return getFileSize(file);
    }

    /**
     * 获取声音文件夹文件大小
     */
    public static long getVoiceFileSize() {
        File file = getVoiceDir();
        return getFileSize(file);
    }

    /**
     * 获取图片文件夹文件大小
     */
    public static long getImageFileSize() {
        File file = getImageDir();
        return getFileSize(file);
    }

    /**
     * 获取日志文件夹文件大小
     */
    public static long getLogFileSize() {
        File file = getLogDir();
        return getFileSize(file);
    }

    /**
     * 获取视频文件夹文件大小转成 xxxGB xxxMB xxxKB xxxByte
     */
    public static String getVideoFileSizeString(Context context) {
        return Formatter.formatFileSize(context, getFileSize(getVideoDir()));
    }

    public static String getVoiceFileSizeString(Context context) {
        return Formatter.formatFileSize(context, getFileSize(getVoiceDir()));
    }

    public static String getImageFileSizeString(Context context) {
        return Formatter.formatFileSize(context, getFileSize(getImageDir()));
    }

    public static String getLogFileSizeString(Context context) {
        return Formatter.formatFileSize(context, getFileSize(getLogDir()));
    }

    /**
     * 获取指定文件大小
     */
    private static long getFileSize(File f) {
        // Recurses through subdirectories and adds only file lengths, since directories themselves
        // add nothing. For example, a folder with a 100-byte file and a subfolder holding a
        // 50-byte file gives 150.
        long size = 0;
        if (f.isDirectory()) {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                size = size + getFileSize(flist[i]);
            }
        } else {
            size = size + f.length();
        }
        return size;
    }

    /**
     * 计算SD卡的总大小byte/B
     */
    public static long getSDCardTotalSize() {
        StatFs statfs = new StatFs(sdcardDir.getPath());// 获取SD卡属性(系统类库)
        long block = statfs.getBlockSize();// 获取SD卡单个Block的byte大小(Block是存储单元)
        // SD卡中block的总数
        long blockCount = statfs.getBlockCount();
        // Both factors are long, so the product cannot overflow int. For example, 1,000,000 blocks
        // of 4096 bytes give 4,096,000,000 bytes.
        return blockCount * block;
    }

    /**
     * 计算SD卡的总大小GB/MB/KB/byte
     */
    public static String getSDCardTotalSizeString(Context context) {
        return Formatter.formatFileSize(context, getSDCardTotalSize());
    }

    /**
     * 获取SD卡可用容量byte/B
     */
    public static long getSDCardAvailableSize() {
        StatFs statfs = new StatFs(sdcardDir.getPath());// 获取SD卡属性(系统类库)
        // 获取单个存储Block的大小
        long blockSize = statfs.getBlockSize();
        // 获取可用存储Block的数量
        long blockAvailable = statfs.getAvailableBlocks();
        // Counts only blocks available to apps, so blocks reserved by the system are excluded and
        // the result can be lower than the free space.
        return blockAvailable * blockSize;
    }

    /**
     * 获取SD卡可用容量GB/MB/KB/byte
     */
    public static String getSDCardAvailableSize(Context context) {
        // Overloads the byte-count method by taking a Context and returns the same available size
        // as a formatted string.
        return Formatter.formatFileSize(context, getSDCardAvailableSize());
    }

}
