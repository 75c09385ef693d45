package com.landerio.lib.framework.utils;

import java.util.Map;
import java.util.SortedMap;

/**
 * Signs a request: the map's key=value pairs joined by '&' in the map's order, MD5 in the given
 * charset, in upper case.
 */
public class SignUtils {

    public static String createSign(String charset, SortedMap<Object, Object> parameters) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return MD5Util.MD5Encode(text.toString(), charset).toUpperCase();
    }
}
