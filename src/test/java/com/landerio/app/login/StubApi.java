package com.landerio.app.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import com.landerio.app.login.control.HttpApi;
import com.landerio.lib.entity.parame.SignUpParame;
import com.landerio.lib.entity.parame.SmsCodeParame;
import com.landerio.lib.framework.utils.MD5Util;
import com.landerio.stub.UserApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Assert;

/**
 * The stub user API server that the tests and the start share, and what the tests do with it.
 */
public class StubApi {

    private static UserApiServer mServer;
    private static int mPort;

    /** Starts the server once and points UrlManager at it. */
    public static UserApiServer server() throws Exception {
        if (mServer == null) {
            mServer = UserApiServer.start(mPort);
            mPort = Integer.parseInt(mServer.url().replaceAll(".*:(\\d+)/.*", "$1"));
            System.setProperty("login.api.url", mServer.url());
        }
        return mServer;
    }

    public static void stop() {
        mServer.stop();
        mServer = null;
    }

    /** Registers a user through the app's HttpApi, as sign-up does. */
    public static void register(String phone, String password) throws Exception {
        HttpApi.getInstance().onSmscode(new SmsCodeParame(phone));
        HttpApi.getInstance().onRegister(new SignUpParame(phone, MD5Util.MD5Encode(password, "UTF-8"),
                server().smsCode(phone), "tester"));
    }

    /** Runs the main looper until the condition holds, while @AsyncMethod calls work off it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Types into a field as a user does, after tapping it. */
    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** Taps a button that the form has made active. */
    public static void tap(Activity activity, int id) {
        Assert.assertTrue(activity.findViewById(id).isClickable());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TYPE of each ACTION_HOME that the host receives from now on. */
    public static List<String> homeTypes(Context context) {
        final List<String> types = new ArrayList<String>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                types.add(intent.getStringExtra("TYPE"));
            }
        }, new IntentFilter("ACTION_HOME"));
        return types;
    }
}
