/*
 * Builds fixed cache folder paths under the external storage root and reports their sizes and the
 * storage capacity. init() must run first, because it fills the static path fields and sdcardDir
 * that every other method reads; until then those fields are null. Each directory getter creates
 * its folder on demand, and each size getter sums that folder recursively through getFileSize. The
 * String variants format the same byte counts for display with the platform Formatter.
 */
package com.seltalio.plugin.live.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * 调用初始化方法 init()，可以获取各个子文件夹、也可以获取和存储空间信息。
 */
public class FileCacheConfig {
    /**
     * Root cache folder. The four sub-paths append a name and a trailing slash to it, for example
     * root + "/image/".
     */
    private static String BASE_SDCARD_PATH;
    private static String BASE_SDCARD_IMAGE_PATH;
    private static String BASE_SDCARD_VOICE_PATH;
    private static String BASE_SDCARD_VIDEO_PATH;
    private static String BASE_SDCARD_LOG_PATH;
    //Sd卡目录
    private static File sdcardDir;

    /**
     * Reads the external storage root. Calling it again recomputes all five paths from the current
     * root.
     */
    public static void init() {
        sdcardDir = Environment.getExternalStorageDirectory();
        BASE_SDCARD_PATH = sdcardDir.getPath() + "/Android/data/com.evribex.app";
        BASE_SDCARD_IMAGE_PATH = BASE_SDCARD_PATH + "/image/";
        BASE_SDCARD_VOICE_PATH = BASE_SDCARD_PATH + "/voice/";
        BASE_SDCARD_VIDEO_PATH = BASE_SDCARD_PATH + "/video/";
        BASE_SDCARD_LOG_PATH = BASE_SDCARD_PATH + "/log/";

    }

    /**
     * 获取语音目录
     *
     * @return
     */
    public static File getVoiceDir() {
        File voiceDir = new File(BASE_SDCARD_VOICE_PATH);
        // mkdirs also creates any missing parent folders. Its result is not checked, so the File
        // is returned either way.
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }
        return voiceDir;
    }

    /**
     * 获取图片目录
     *
     * @return
     */
    public static File getImageDir() {
        File imageDir = new File(BASE_SDCARD_IMAGE_PATH);
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        return imageDir;
    }

    /**
     * 获取视频目录
     *
     * @return
     */
    public static File getVideoDir() {
        File videoDir = new File(BASE_SDCARD_VIDEO_PATH);
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        return videoDir;
    }

    /**
     * 获取日志目录
     *
     * @return
     */
    public static File getLogDir() {
        File logDir = new File(BASE_SDCARD_LOG_PATH);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        return logDir;
    }

    /**
     * 获取视频子目录的文件总大小
     *
     * @return
     */
    public static long getVideoFileSize() {
        // Measuring goes through the getter, so it also creates the folder if it is absent; a new,
        // empty folder measures 0.
        return getFileSize(getVideoDir());
    }

    /**
     * 获取语音子目录的文件总大小
     *
     * @return
     */
    public static long getVoiceFileSize() {
        return getFileSize(getVoiceDir());
    }

    /**
     * 获取图片子目录的文件总大小
     *
     * @return
     */
    public static long getImageFileSize() {
        return getFileSize(getImageDir());
    }

    /**
     * 获取日志子目录的文件总大小
     *
     * @return
     */
    public static long getLogFileSize() {
        return getFileSize(getLogDir());
    }

    /**
     * 获取视频子目录的文件总大小的字符串，也就是添加了单位的大小
     *
     * @return
     */
    public static String getVideoFileSizeString(Context context) {
        return android.text.format.Formatter.formatFileSize(context, getFileSize(getVideoDir()));
    }

    /**
     * 获取语音子目录的文件总大小的字符串，也就是添加了单位的大小
     *
     * @return
     */
    public static String getVoiceFileSizeString(Context context) {
        return android.text.format.Formatter.formatFileSize(context, getFileSize(getVoiceDir()));
    }

    /**
     * 获取图片子目录的文件总大小的字符串，也就是添加了单位的大小
     *
     * @return
     */
    public static String getImageFileSizeString(Context context) {
        return android.text.format.Formatter.formatFileSize(context, getFileSize(getImageDir()));
    }

    /**
     * 获取日志子目录的文件总大小的字符串，也就是添加了单位的大小
     *
     * @return
     */
    public static String getLogFileSizeString(Context context) {
        return android.text.format.Formatter.formatFileSize(context, getFileSize(getLogDir()));
    }

    /**
     * 获取某个文件夹下的所有文件的总大小
     * 该方法需要传入File对象（文件夹的File对象）
     *
     * @return
     */
    private static long getFileSize(File file) {
        // A directory contributes the sum of its children and a plain file its length. Example:
        // files of 100 and 250 bytes plus a subfolder holding one 50-byte file total 400. A path
        // that does not exist is not a directory, and File.length gives 0 for it.
        long size = 0;
        if (file.isDirectory()) {
            File flists[] = file.listFiles();
            for (File f : flists) {
                size += getFileSize(f);
            }
        } else {
            size += file.length();
        }
        return size;
    }

    /**
     * 返回SD卡总大小
     * * @return
     */
    public static long getSDCardTotalSize() {
            // Capacity is block size times block count, both held as long. For example, 4096-byte
            // blocks times 3,000,000 blocks gives 12,288,000,000 bytes without int overflow.
            StatFs statFs = new StatFs(sdcardDir.getPath());
            //获得一个扇区的大小
            long blockSize = statFs.getBlockSize();
            //获得扇区总数
            long blockCount = statFs.getBlockCount();
            //获取SD卡的总容量大小
            return blockSize * blockCount;
    }

    /**
     * 返回SD卡总大小的字符串格式，也就是添加了单位
     *
     * @return
     */
    public static String getSDCardTotalSizeString(Context context) {
        return android.text.format.Formatter.formatFileSize(context, getSDCardTotalSize());
    }


    /**
     * 获取可用的SD卡大小
     */
    public static long getSDCardAvailableSize() {
        // Same arithmetic as the total size, but it counts only the blocks available to
        // applications, so the result never exceeds the total.
        StatFs statFs = new StatFs(sdcardDir.getPath());
        //获得一个扇区的大小
        long blockSize = statFs.getBlockSize();
        //获得可用扇区数
        long availableBlocks = statFs.getAvailableBlocks();
        //获取SD卡的可用容量大小
        return blockSize * availableBlocks;
    }
    /**
     * 获取可用的SD卡大小 Format过的字符 xxM
     */
    public static String getSDCardAvailableSize(Context context) {
        // This overload takes a Context and returns formatted text instead of the raw byte count.
        return android.text.format.Formatter.formatFileSize(context, getSDCardAvailableSize());
    }
}
