/*
 * Reads the whole file at path as UTF-8 text and passes it to the listener.
 */
package com.evribex.app.downloader;

import com.seltalio.plugin.afinal.alert.EToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a downloaded configuration file and hands its text to the listener.
 */
public class ReadConfigFileKit {

    /**
     * Receives the file's full text, only when the read succeeded.
     */
    public interface ReadconfigfileKitListen {
        void ReadCommon(String string);
    }

    private final String path;
    private final ReadconfigfileKitListen listen;

    public ReadConfigFileKit(String path, ReadconfigfileKitListen listen) {
        this.path = path;
        this.listen = listen;
    }

    /**
     * Reads on the calling thread. A missing or unreadable file, or a runtime exception (including
     * one thrown by ReadCommon), shows a failure toast instead.
     */
    public void showInfo() {
        try {
            listen.ReadCommon(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            EToast.showToast("配置文件读取失败");
        }
    }
}
