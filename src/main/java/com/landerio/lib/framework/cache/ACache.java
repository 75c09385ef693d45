/*
 * Singleton that serializes an object into a file named by its key in the ACache folder of the app
 * cache directory, so a later put with the same key replaces that file.
 */
package com.landerio.lib.framework.cache;

import com.landerio.lib.framework.GlobalFramework;
import com.landerio.lib.framework.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps objects as files named by their key in the folder "ACache" of the app's cache folder.
 */
public class ACache {

    private static final ACache mCache = new ACache();

    public static ACache getInstance() {
        return mCache;
    }

    public void put(String key, Serializable value) {
        // Needs GlobalFramework.init to have run first; mkdirs is harmless when the folder exists.
        File dir = new File(GlobalFramework.getApplication().getCacheDir(), "ACache");
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            LogUtils.e("ACache: cannot write " + key + ": " + e);
        }
    }
}
