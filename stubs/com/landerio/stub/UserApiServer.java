/*
 * Stand-in for the user API server at UrlManager.OPEN_API_URL, which cannot be had here: a small
 * working server on 127.0.0.1 that keeps its users in memory. It checks each request's signature
 * as SignUtils makes it, and prints each SMS code to its output in place of an SMS gateway.
 * Run on its own: mvn -q compile exec:java -Dexec.mainClass=com.landerio.stub.UserApiServer -Dexec.args=8080
 */
package com.landerio.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landerio.lib.framework.utils.MD5Util;
import com.landerio.lib.framework.utils.SignUtils;
import com.landerio.lib.framework.utils.VerificationUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class UserApiServer {

    public static final String PATH = "/uasApi/open/api/user/";

    private final HttpServer mServer;
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, String> mCodes = new HashMap<String, String>();
    private final Map<String, JSONObject> mUsers = new HashMap<String, JSONObject>();
    private final Map<String, String> mPasswords = new HashMap<String, String>();
    private int mNextUserId = 10001;

    private UserApiServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext(PATH, this::handle);
        mServer.start();
    }

    /** Starts a server on the port, or on a free one for 0. */
    public static UserApiServer start(int port) throws IOException {
        return new UserApiServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + PATH;
    }

    /** The last code sent to the mobile, as the SMS would tell its owner. */
    public synchronized String smsCode(String mobile) {
        return mCodes.get(mobile);
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(PATH.length()), body, exchange.getRequestHeaders());
        } catch (RuntimeException e) {
            answer = refuse("请求数据错误");
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject answer(String name, String body, Headers headers) {
        SortedMap<Object, Object> signed = new TreeMap<Object, Object>();
        signed.put("timestamp", headers.getFirst("timestamp"));
        signed.put("POST_DATA", body);
        if (!SignUtils.createSign("UTF-8", signed).equals(headers.getFirst("Authorization"))) {
            return refuse("签名错误");
        }
        JSONObject request = JSON.parseObject(body);
        String phone = request.getString("phone");
        switch (name) {
            case "getSmsCode":
                if (!VerificationUtils.isMobile(phone)) {
                    return refuse("手机号格式不正确");
                }
                String code = String.format("%04d", mRandom.nextInt(10000));
                mCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": code " + code);
                return answer("验证码已发送", null);
            case "registerApp":
                if (!takeCode(phone, request.getString("smsCode"))) {
                    return refuse("验证码错误");
                }
                if (mUsers.containsKey(phone)) {
                    return refuse("该手机号已注册");
                }
                JSONObject user = new JSONObject();
                user.put("userId", String.valueOf(mNextUserId++));
                user.put("mobile", phone);
                user.put("nickname", request.getString("nickname"));
                mUsers.put(phone, user);
                mPasswords.put(phone, request.getString("password"));
                return answer("注册成功", user);
            case "loginApp":
                if (!mUsers.containsKey(phone)) {
                    return refuse("该手机号未注册");
                }
                String expected = MD5Util.MD5Encode("heiban&" + mPasswords.get(phone) + "&password", "UTF-8");
                if (!expected.equals(request.getString("password"))) {
                    return refuse("密码错误");
                }
                return answer("登录成功", mUsers.get(phone));
            case "resetPw":
                if (!takeCode(phone, request.getString("smsCode"))) {
                    return refuse("验证码错误");
                }
                if (!mUsers.containsKey(phone)) {
                    return refuse("该手机号未注册");
                }
                mPasswords.put(phone, request.getString("password"));
                return answer("密码已重置", null);
            default:
                return refuse("没有这个接口");
        }
    }

    /** A code is good once, for the mobile that it was sent to. */
    private boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(mCodes.get(phone))) {
            return false;
        }
        mCodes.remove(phone);
        return true;
    }

    private static JSONObject answer(String message, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("retCode", "0");
        answer.put("retMsg", message);
        answer.put("data", data);
        return answer;
    }

    private static JSONObject refuse(String message) {
        JSONObject answer = answer(message, null);
        answer.put("retCode", "1");
        return answer;
    }

    public static void main(String[] args) throws IOException {
        UserApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("User API stub at " + server.url() + " ; point the app at it with -Dlogin.api.url=" + server.url());
    }
}
