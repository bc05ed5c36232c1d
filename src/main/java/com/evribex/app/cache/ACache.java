/*
 * Stores each string value as a UTF-8 file named after its key's hash code, under a folder of the
 * app's internal cache. get makes the folder and returns a new handle each time. Reads give null
 * whenever the file is absent or cannot be read.
 */
package com.evribex.app.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A small file cache: one file a key in the app's cache folder.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        // The system may clear the cache folder, so cached values can disappear between runs.
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    private File file(String key) {
        // The file name is the key's hash code in decimal: key "a" is stored in file "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try {
            // Creates the file, or replaces what it held before.
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // On a failed write the file is deleted, so a partial value is not read back later.
            file(key).delete();
        }
    }

    /**
     * The cached text, or null when there is none.
     */
    public String getAsString(String key) {
        File f = file(key);
        // A key that was never written gives null.
        if (!f.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
