/*
 * Maps a request exception to a user message by testing its type in order and taking the first
 * match; null or any other exception gets the generic retry message.
 */
package com.landerio.lib.framework.exception;

import com.alibaba.fastjson.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a failed request's exception into a message for the user.
 */
public class ExceptionMsgManager {

    public static String onExceptionToMsg(Exception e) {
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        // Parse faults, including missing or wrong-typed data.
        if (e instanceof JSONException || e instanceof NullPointerException || e instanceof ClassCastException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }
}
