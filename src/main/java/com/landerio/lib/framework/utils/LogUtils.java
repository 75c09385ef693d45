/*
 * Writes every message at error level under one fixed tag.
 */
package com.landerio.lib.framework.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "landerio";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
