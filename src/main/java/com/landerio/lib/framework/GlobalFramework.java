package com.landerio.lib.framework;

import android.app.Application;

/**
 * Keeps the host's Application for the libraries that need a Context (ACache's cache folder).
 */
public class GlobalFramework {

    private static Application mApplication;

    public static void init(Application application) {
        mApplication = application;
    }

    public static Application getApplication() {
        return mApplication;
    }
}
