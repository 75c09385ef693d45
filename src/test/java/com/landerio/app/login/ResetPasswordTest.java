/*
 * Runs the reset-password flow on screen against the stub user API server: send a code, enter it,
 * go on to the password page, confirm, then find out by logging in which password works. It also
 * checks a wrong code, and that a new phone cannot resend before the countdown ends.
 */
package com.landerio.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.landerio.app.login.activity.LoginActivity;
import com.landerio.app.login.activity.ResetPasswordActivity;
import com.landerio.stub.UserApiServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * Kept so a test can read the SMS code the server issued for a phone.
     */
    private UserApiServer server;

    @Before
    public void setUp() throws Exception {
        server = StubApi.server();
    }

    /** Resets the password of a registered mobile on the screen; a null code types the one sent. */
    private ResetPasswordActivity reset(String phone, String code) throws Exception {
        // Every reset starts from an account registered with oldpass1.
        StubApi.register(phone, "oldpass1");
        ResetPasswordActivity activity = Robolectric.setupActivity(ResetPasswordActivity.class);
        StubApi.type(activity, R.id.et_phone, phone);
        StubApi.tap(activity, R.id.tv_sendCode);
        // Waits for the toast answering the send request before typing the code.
        StubApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        StubApi.type(activity, R.id.et_verificationCode, code == null ? server.smsCode(phone) : code);
        StubApi.tap(activity, R.id.tv_next);
        StubApi.type(activity, R.id.et_password, "newpass1");
        StubApi.tap(activity, R.id.tv_confirm);
        // Two toasts in all, the send answer and the confirm answer; the second is what callers
        // assert.
        StubApi.waitFor(() -> ShadowToast.shownToastCount() > 1);
        return activity;
    }

    private String logIn(String phone, String password) throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // Counted before the click so only a new toast ends the wait.
        int toasts = ShadowToast.shownToastCount();
        StubApi.type(activity, R.id.et_phone, phone);
        StubApi.type(activity, R.id.et_password, password);
        StubApi.tap(activity, R.id.tv_login);
        StubApi.waitFor(() -> activity.isFinishing() || ShadowToast.shownToastCount() > toasts);
        // Returns logged in when the screen closed, otherwise the text of the toast that came
        // back.
        return activity.isFinishing() ? "logged in" : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        ResetPasswordActivity activity = reset("13600000001", null);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // After the reset the old password gets the server's wrong-password message and the new
        // one closes the login screen.
        assertEquals("密码错误", logIn("13600000001", "oldpass1"));
        assertEquals("logged in", logIn("13600000001", "newpass1"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        // A code other than the one sent gets the server's message and keeps the screen open.
        ResetPasswordActivity activity = reset("13600000002", "12345");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editingThePhoneKeepsSendOffUntilTheCountdownEnds() throws Exception {
        ResetPasswordActivity activity = Robolectric.setupActivity(ResetPasswordActivity.class);
        StubApi.type(activity, R.id.et_phone, "13600000003");
        StubApi.tap(activity, R.id.tv_sendCode);
        StubApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Another valid number does not re-enable send while the countdown runs.
        StubApi.type(activity, R.id.et_phone, "13600000004");
        TextView send = activity.findViewById(R.id.tv_sendCode);
        assertFalse(send.isClickable());
        // Advancing the main looper's clock by 65 seconds ends the countdown, and send is
        // clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertTrue(send.isClickable());
    }
}
