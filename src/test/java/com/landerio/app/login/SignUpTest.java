/*
 * Drives the sign-up screen against the stub user API server. sendCode fills in the mobile, taps
 * send and copies the code the server stored. signUp moves to the second page, fills in the
 * password and nickname and waits for the reply toast. The tests check a completed sign-up, a
 * rejected code and the send button's countdown, reading results from toasts, broadcasts and the
 * server.
 */
package com.landerio.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.landerio.app.login.activity.SignUpActivity;
import com.landerio.app.login.control.HttpApi;
import com.landerio.lib.entity.HttpResult;
import com.landerio.lib.entity.parame.LoginParame;
import com.landerio.lib.framework.utils.MD5Util;
import com.landerio.lib.widget.titlebar.HorizontalLayout;
import com.landerio.stub.UserApiServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private UserApiServer server;
    private SignUpActivity activity;

    @Before
    public void setUp() throws Exception {
        // server() starts a server only while StubApi holds none, and that server keeps its users
        // in memory and refuses a mobile registered before, so each test uses its own number.
        server = StubApi.server();
        activity = Robolectric.setupActivity(SignUpActivity.class);
    }

    /** Types the mobile, sends the code and types what the SMS says. */
    private void sendCode(String phone) throws Exception {
        StubApi.type(activity, R.id.et_phone, phone);
        StubApi.tap(activity, R.id.tv_sendCode);
        StubApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        StubApi.type(activity, R.id.et_verificationCode, server.smsCode(phone));
    }

    private void signUp(String password) throws Exception {
        StubApi.tap(activity, R.id.tv_next);
        assertEquals(1, ((HorizontalLayout) activity.findViewById(R.id.hl_layout)).getDisplayedChild());
        StubApi.type(activity, R.id.et_password, password);
        StubApi.type(activity, R.id.et_nickname, "小明");
        StubApi.tap(activity, R.id.tv_signup);
        // sendCode's success toast is the first, so more than one toast means the sign-up reply
        // has arrived; waitFor gives up after 500 rounds of 10 ms and leaves the asserts to fail.
        StubApi.waitFor(() -> ShadowToast.shownToastCount() > 1);
    }

    @Test
    public void signUpThenLogInWithThePassword() throws Exception {
        sendCode("13700000001");
        signUp("newpass1");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        StubApi.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Intent alias = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("13700000001", alias.getStringExtra("alias"));

        // The server checks MD5 of "heiban&" + stored password + "&password", so this login
        // succeeds only if the screen sent MD5 of newpass1 as the password.
        HttpResult<?> login = (HttpResult<?>) HttpApi.getInstance().onLogin(new LoginParame("13700000001",
                MD5Util.MD5Encode("heiban&" + MD5Util.MD5Encode("newpass1", "UTF-8") + "&password", "UTF-8")));
        assertEquals("0", login.getRetCode());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        sendCode("13700000002");
        // Stub codes are four digits (%04d), so the five-digit 99999 never matches and registerApp
        // refuses it.
        StubApi.type(activity, R.id.et_verificationCode, "99999");
        signUp("newpass2");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSendButtonComesBackAfterTheCountdown() throws Exception {
        sendCode("13700000003");
        TextView send = activity.findViewById(R.id.tv_sendCode);
        StubApi.type(activity, R.id.et_phone, "13700000004");
        assertFalse(send.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("60秒", send.getText().toString());
        assertFalse(send.isClickable());
        // 65 more seconds runs past the countdown, which brings back the label and the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }
}
