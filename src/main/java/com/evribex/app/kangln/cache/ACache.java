/*
 * Keeps Serializable objects on disk, one file per key under the cache folder's ACache directory.
 * get creates the directory on each call. put writes with Java serialization and getAsObject reads
 * with it, so the reading side needs the same classes on its classpath.
 */
package com.evribex.app.kangln.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The pharmacy's object cache: one serialized file a key, in the app's cache folder.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, Serializable value) {
        // The file name is the decimal text of key.hashCode(), e.g. key "a" becomes file 97. A
        // write failure is only printed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key.hashCode() + "")))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The object kept under the key, or null. */
    public Object getAsObject(String key) {
        File file = new File(dir, key.hashCode() + "");
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A missing file, an unreadable stream and an unknown class all give null.
            return null;
        }
    }
}
