/*
 * Sends the login module's user requests as signed JSON POSTs and turns each reply into a typed
 * result. Each public method serializes its argument to JSON, puts that JSON and a millisecond
 * timestamp into a key-sorted map, and signs the map. It then posts the JSON with the timestamp
 * and signature as headers, blocks for the reply and parses it. The shared instance holds no
 * per-request state, so the calls may come in any order.
 */
package com.landerio.app.login.control;

import com.alibaba.fastjson.TypeReference;
import com.landerio.lib.entity.BaseBen;
import com.landerio.lib.entity.HttpResult;
import com.landerio.lib.entity.SignUpAndLogin;
import com.landerio.lib.framework.okhttp.OkHttpProxy;
import com.landerio.lib.framework.utils.FastJsonUtil;
import com.landerio.lib.framework.utils.LogUtils;
import com.landerio.lib.framework.utils.SignUtils;

import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpApi implements UrlManager{

    private static HttpApi mApi;

    /**
     * 单例模式
     */
    private HttpApi(){}
    /**
     * Checks for null once without locking for the common case, then again inside the class lock,
     * so two threads arriving together still create only one instance.
     */
    public static HttpApi getInstance(){
        if(mApi == null){
            synchronized (HttpApi.class){
                if(mApi == null){
                    mApi = new HttpApi();
                }
            }
        }
        return mApi;
    }

    /**
     * 登录
     */
    public Object onLogin(Object data) throws IOException {

        // The clock is read once so the value signed below and the timestamp header are the same
        // number; a second read could differ by a millisecond, and the header would then not carry
        // the signed value.
        long timestamp = System.currentTimeMillis();
        // 构造数字签名
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        // The same JSON string is both signed and sent as the body, so the signature covers
        // exactly the posted text.
        String mJson = FastJsonUtil.createJson(data);
        // TreeMap orders its keys by string comparison, so the signer sees POST_DATA before
        // timestamp whatever the insertion order: uppercase P (0x50) sorts ahead of lowercase t
        // (0x74).
        parameters.put("timestamp", timestamp);
        parameters.put("POST_DATA", mJson);

        RequestBody requestBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), mJson);
        // The Authorization header is computed while the request is built, from the map above with
        // UTF-8 as the charset, and the raw timestamp travels beside it.
        Request request = new Request.Builder()
                .url(OPEN_API_LOGIN)
                .addHeader("Content-Type", CONTENT_TYPE)
                .addHeader("Accept-Encoding", ACCEPT_ENCODING)
                .addHeader("Connection", CONNECTION)
                .addHeader("Accept", ACCEPT)
                .addHeader("timestamp", String.valueOf(timestamp))
                .addHeader("Authorization", SignUtils.createSign("UTF-8", parameters))
                .post(requestBody)
                .build();
        LogUtils.e("HttpApi:" + request.toString());
        // execute() is synchronous: the calling thread waits for the full round trip, and network
        // failures surface as the declared IOException.
        Response response = OkHttpProxy.getInstance().getOkHttpClient().newCall(request).execute();
        // string() reads the whole body into memory, and a body can be consumed only once, so
        // logging and parsing both use this one string.
        String json = response.body().string();
        OkHttpProxy.printResponseInfo(request, json, "");

        // The anonymous TypeReference subclass keeps the generic argument at runtime, so the
        // parser fills data as SignUpAndLogin; because the return type is Object, callers must
        // cast.
        return FastJsonUtil.parseJson(json, new TypeReference<HttpResult<SignUpAndLogin>>() {
        });
    }

    /**
     * 注册
     */
    public Object onRegister(Object data) throws IOException {
        // Same signed-POST steps as onLogin, aimed at the register endpoint and parsed into the
        // same SignUpAndLogin result type.
        long timestamp = System.currentTimeMillis();
        // 构造数字签名
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        String mJson = FastJsonUtil.createJson(data);
        parameters.put("timestamp", timestamp);
        parameters.put("POST_DATA", mJson);

        RequestBody requestBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), mJson);
        Request request = new Request.Builder()
                .url(OPEN_API_REGISTER)
                .addHeader("Content-Type", CONTENT_TYPE)
                .addHeader("Accept-Encoding", ACCEPT_ENCODING)
                .addHeader("Connection", CONNECTION)
                .addHeader("Accept", ACCEPT)
                .addHeader("timestamp", String.valueOf(timestamp))
                .addHeader("Authorization", SignUtils.createSign("UTF-8", parameters))
                .post(requestBody)
                .build();
        LogUtils.e("HttpApi:" + request.body().toString());
        Response response = OkHttpProxy.getInstance().getOkHttpClient().newCall(request).execute();
        String json = response.body().string();
        OkHttpProxy.printResponseInfo(request, json, "");

        return FastJsonUtil.parseJson(json, new TypeReference<HttpResult<SignUpAndLogin>>() {
        });
    }

    /**
     * 获取验证码
     */
    public Object onSmscode(Object data) throws IOException {

        // Same steps against the SMS code endpoint; the reply is parsed with BaseBen as its data
        // type, and the callers read only its status fields.
        long timestamp = System.currentTimeMillis();
        // 构造数字签名
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        String mJson = FastJsonUtil.createJson(data);
        parameters.put("timestamp", timestamp);
        parameters.put("POST_DATA", mJson);

        RequestBody requestBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), mJson);
        Request request = new Request.Builder()
                .url(OPEN_API_SMSCODE)
                .addHeader("Content-Type", CONTENT_TYPE)
                .addHeader("Accept-Encoding", ACCEPT_ENCODING)
                .addHeader("Connection", CONNECTION)
                .addHeader("Accept", ACCEPT)
                .addHeader("timestamp", String.valueOf(timestamp))
                .addHeader("Authorization", SignUtils.createSign("UTF-8", parameters))
                .post(requestBody)
                .build();
        LogUtils.e("HttpApi:" + request.body().toString());
        Response response = OkHttpProxy.getInstance().getOkHttpClient().newCall(request).execute();
        String json = response.body().string();
        OkHttpProxy.printResponseInfo(request, json, "");

        return FastJsonUtil.parseJson(json, new TypeReference<HttpResult<BaseBen>>() {
        });

    }

    /**
     * 重置密码
     */
    public Object onRestPassword(Object data) throws IOException {

        // Same steps again for the password reset endpoint, also parsed with BaseBen data.
        long timestamp = System.currentTimeMillis();
        // 构造数字签名
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        String mJson = FastJsonUtil.createJson(data);
        parameters.put("timestamp", timestamp);
        parameters.put("POST_DATA", mJson);

        RequestBody requestBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), mJson);
        Request request = new Request.Builder()
                .url(OPEN_API_RESETPW)
                .addHeader("Content-Type", CONTENT_TYPE)
                .addHeader("Accept-Encoding", ACCEPT_ENCODING)
                .addHeader("Connection", CONNECTION)
                .addHeader("Accept", ACCEPT)
                .addHeader("timestamp", String.valueOf(timestamp))
                .addHeader("Authorization", SignUtils.createSign("UTF-8", parameters))
                .post(requestBody)
                .build();
        LogUtils.e("HttpApi:" + request.body().toString());
        Response response = OkHttpProxy.getInstance().getOkHttpClient().newCall(request).execute();
        String json = response.body().string();
        OkHttpProxy.printResponseInfo(request, json, "");

        return FastJsonUtil.parseJson(json, new TypeReference<HttpResult<BaseBen>>() {
        });

    }
}
