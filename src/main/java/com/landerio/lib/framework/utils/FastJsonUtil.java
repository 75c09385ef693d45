/*
 * Thin wrappers over fastjson; the TypeReference keeps generic arguments, such as
 * HttpResult<SignUpAndLogin>, that a plain Class would lose.
 */
package com.landerio.lib.framework.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class FastJsonUtil {

    public static String createJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T parseJson(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }
}
