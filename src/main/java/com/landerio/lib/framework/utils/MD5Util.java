package com.landerio.lib.framework.utils;

import java.security.MessageDigest;

/**
 * MD5 of a text in the given charset, as 32 lower-case hex digits.
 */
public class MD5Util {

    public static String MD5Encode(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
