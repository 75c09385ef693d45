/*
 * Initializes the shared framework with this application object when the app process starts,
 * before any activity is created.
 */
package com.landerio.app.login;

import android.app.Application;

import com.landerio.lib.framework.GlobalFramework;

public class AppContext extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        GlobalFramework.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
