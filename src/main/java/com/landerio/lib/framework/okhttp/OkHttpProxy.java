/*
 * Eager singleton holding one OkHttpClient, so requests made through it share its connection pool
 * and settings; printResponseInfo logs a request's method, URL, response and message.
 */
package com.landerio.lib.framework.okhttp;

import com.landerio.lib.framework.utils.LogUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttp client that the module's requests share.
 */
public class OkHttpProxy {

    private static final OkHttpProxy mProxy = new OkHttpProxy();

    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    public static OkHttpProxy getInstance() {
        return mProxy;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static void printResponseInfo(Request request, String response, String message) {
        // Logged at error level under LogUtils' single tag.
        LogUtils.e("OkHttpProxy: " + request.method() + " " + request.url() + " -> " + response + " " + message);
    }
}
