/*
 * Finds the media cache folders on external storage, creates them when missing and adds up their
 * sizes recursively. It also reports total and free space on that storage through StatFs. init
 * must run first, because it fills sdcardDir and the base paths read by the voice, video and log
 * getters and by both storage-space methods. The image folder is built from the storage root on
 * every call, so it does not depend on init. Each size query comes in a raw byte form and in a
 * String form formatted by Formatter.formatFileSize for the given Context.
 */
package com.evribex.app.cache.file;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * 外部存储上的缓存目录配置
 */
public class FileCacheConfig {
    /**
     * Storage root captured by init; the StatFs queries read it, so they fail with a null pointer
     * if init has not run.
     */
    private static File sdcardDir;
    private static String BASE_SDCARD_PATH;
    private static String BASE_SDCARD_VOICE_PATH;
    private static String BASE_SDCARD_VIDEO_PATH;
    private static String BASE_SDCARD_IMAGE_PATH;
    private static String BASE_SDCARD_LOG_PATH;

    /**
     * Must be called before any getter other than getImageDir; until then the path fields are
     * null.
     */
    public static void init() {
        sdcardDir = Environment.getExternalStorageDirectory();// 获取根目录
        // Every media folder hangs off this base, e.g. <root>/Android/data/com.evribex.app/voice/.
        BASE_SDCARD_PATH = sdcardDir.getPath() + "/Android/data/com.evribex.app";
        BASE_SDCARD_IMAGE_PATH = BASE_SDCARD_PATH + "/image/";
        BASE_SDCARD_VOICE_PATH = BASE_SDCARD_PATH + "/voice/";
        BASE_SDCARD_VIDEO_PATH = BASE_SDCARD_PATH + "/video/";
        BASE_SDCARD_LOG_PATH = BASE_SDCARD_PATH + "/log/";
    }

    /**
     * 获取 voice 目录 File 对象，目录不存在会自动创建
     *
     * @return 音频文件目录
     */
    public static File getVoiceDir() {
        File file = new File(BASE_SDCARD_VOICE_PATH);
        if (!file.exists()) {
            // mkdirs also creates missing parent folders. Its boolean result is ignored, so the
            // returned File may name a folder that still does not exist.
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取 image 目录 File 对象，目录不存在会自动创建
     *
     * @return 图片文件目录
     */
    public static File getImageDir() {
        // Built from the storage root rather than BASE_SDCARD_PATH, so this folder is
        // <root>/image/, outside the app's data path.
        String folderPath = Environment.getExternalStorageDirectory().getPath()
                + "/image/";//文件夹的路径
        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取 video 目录 File 对象，目录不存在会自动创建
     *
     * @return 视频文件目录
     */
    public static File getVideoDir() {
        File file = new File(BASE_SDCARD_VIDEO_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取 log 目录 File 对象，目录不存在会自动创建
     *
     * @return 日志文件目录
     */
    public static File getLogDir() {
        File file = new File(BASE_SDCARD_LOG_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    // ======================================

    /**
     * 获取 video 目录下文件（含子目文件）总大小
     *
     * @return 视频文件大小
     */
    public static long getVideoFileSize() {
        // Calling getVideoDir first means the folder is created if missing, so an empty new folder
        // reports 0.
        return getFileSize(getVideoDir());
    }

    /**
     * 获取 voice 目录下文件（含子目文件）总大小
     *
     * @return 音频文件大小
     */
    public static long getVoiceFileSize() {
        return getFileSize(getVoiceDir());
    }

    /**
     * 获取 image 目录下文件（含子目文件）总大小
     *
     * @return 图片文件大小
     */
    public static long getImageFileSize() {
        return getFileSize(getImageDir());
    }

    /**
     * 获取 log 目录下文件（含子目文件）总大小
     *
     * @return 日志文件大小
     */
    public static long getLogFileSize() {
        return getFileSize(getLogDir());
    }

    // ======================================

    /**
     * 获取 video 目录下文件（含子目文件）总大小 by formatFileSize
     *
     * @return 视频文件大小
     */
    public static String getVideoFileSizeString(Context context) {
        return Formatter.formatFileSize(context, getFileSize(getVideoDir()));
    }

    /**
     * 获取 voice 目录下文件（含子目文件）总大小 by formatFileSize
     *
     * @return 音频文件大小
     */
    public static String getVoiceFileSizeString(Context context) {
        return Formatter.formatFileSize(context, getFileSize(getVoiceDir()));
    }

    /**
     * 获取 image 目录下文件（含子目文件）总大小 by formatFileSize
     *
     * @return 图片文件大小
     */
    public static String getImageFileSizeString(Context context) {
        return Formatter.formatFileSize(context, getFileSize(getImageDir()));
    }

    /**
     * 获取 log 目录下文件（含子目文件）总大小 by formatFileSize
     *
     * @return 日志文件大小
     */
    public static String getLogFileSizeString(Context context) {
        return Formatter.formatFileSize(context, getFileSize(getLogDir()));
    }

    // ======================================

    private static long getFileSize(File dir) {
        long dirSize = 0L;
        if (dir.isDirectory()) {
            File[] filelist = dir.listFiles();
            for (File file : filelist) {
                dirSize += getFileSize(file);
            }
        } else {
            // A plain file adds its length; File.length gives 0 for a path that does not exist.
            dirSize += dir.length();
        }
        return dirSize;
    }

    /**
     * 获取手机存储空间总大小
     *
     * @return byte
     */
    public static long getSDCardTotalSize() {
        StatFs stat = new StatFs(sdcardDir.getPath());
        // The int block size is widened to long before multiplying, so large volumes do not
        // overflow. For example, 4096-byte blocks × 1,000,000 blocks gives 4,096,000,000 bytes.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return blockSize * totalBlocks;
    }

    /**
     * 获取手机存储空间总大小
     *
     * @return by format
     */
    public static String getSDCardTotalSizeString(Context context) {
        return Formatter.formatFileSize(context, getSDCardTotalSize());
    }

    /**
     * 获取手机剩余存储空间
     *
     * @return byte
     */
    public static long getSDCardAvailableSize() {
        StatFs stat = new StatFs(sdcardDir.getPath());
        long blockSize = stat.getBlockSize();
        // Counts only the free blocks available to ordinary apps, which can be fewer than all free
        // blocks.
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * 获取手机剩余存储空间
     *
     * @return by format
     */
    public static String getSDCardAvailableSize(Context context) {
        // Overloads the byte method's name and is told apart only by the Context parameter; it
        // returns the formatted text instead of a number.
        return Formatter.formatFileSize(context, getSDCardAvailableSize());
    }
}
