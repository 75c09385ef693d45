/*
 * Holds the endpoint addresses and fixed request header values that HttpApi reads as inherited
 * constants.
 */
package com.landerio.app.login.control;

public interface UrlManager {
    /**
     * The user API; the system property login.api.url points the module at another server.
     */
    public static final String OPEN_API_URL      = System.getProperty("login.api.url", "https://m.learnapp.example/uasApi/open/api/user/");
    /**
     * The base is read once, when the interface is first initialized, and endpoint names are
     * appended to it directly, as in base + "loginApp". An override therefore has to be set before
     * then and needs its trailing slash.
     */
    public static final String OPEN_API_LOGIN    = OPEN_API_URL + "loginApp";
    public static final String OPEN_API_REGISTER = OPEN_API_URL + "registerApp";
    public static final String OPEN_API_SMSCODE  = OPEN_API_URL + "getSmsCode";
    public static final String OPEN_API_RESETPW  = OPEN_API_URL + "resetPw";



    public static final String CONTENT_TYPE      = "application/json; charset=UTF-8";
    public static final String ACCEPT_ENCODING   = "gzip, deflate";
    public static final String CONNECTION        = "keep-alive";
    public static final String ACCEPT            = "application/json";
}
