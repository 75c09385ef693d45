/*
 * Generic envelope of an API answer, filled through its setters, for example by
 * FastJsonUtil.parseJson with a TypeReference of HttpResult<SignUpAndLogin>; the String retCode
 * tells success from failure.
 */
package com.landerio.lib.entity;

/**
 * The API's answer: retCode "0" for success, retMsg, and the data.
 */
public class HttpResult<T> {

    private String retCode;
    private String retMsg;
    private T data;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
