/*
 * Drives the login screen against a stub user API server started before each test: a correct login
 * shows the progress dialog, closes the screen, saves the user through ACache and sends the alias
 * broadcast, while a wrong password or an unreachable server shows a toast instead.
 */
package com.landerio.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;

import com.landerio.app.login.activity.LoginActivity;
import com.landerio.lib.entity.SignUpAndLogin;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        StubApi.server();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    /**
     * Types both fields and clicks login directly, without draining the main looper.
     */
    private void login(String phone, String password) {
        StubApi.type(activity, R.id.et_phone, phone);
        StubApi.type(activity, R.id.et_password, password);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void loginSavesTheUserAndClosesTheScreen() throws Exception {
        StubApi.register("13900000001", "secret1");
        List<String> homeTypes = StubApi.homeTypes(activity);

        login("13900000001", "secret1");
        // Up right after the click because AsyncInterceptor shows it on the calling thread before
        // queuing the login.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在登录....", shadowOf(dialog).getMessage().toString());

        // The login work runs off the main thread, so the test polls until the screen closes.
        StubApi.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(List.of("LOGIN_SUCCESS"), homeTypes);
        // ACache's layout: the ACache folder under the cache directory and a file named by the key
        // USER_INFO.
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ACache/USER_INFO");
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(saved))) {
            SignUpAndLogin user = (SignUpAndLogin) in.readObject();
            assertEquals("13900000001", user.getMobile());
            // The first broadcast the application sent is add_alias, carrying the saved user's id.
            Intent alias = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
            assertEquals("add_alias", alias.getAction());
            assertEquals(user.getUserId(), alias.getStringExtra("alias"));
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        StubApi.register("13900000002", "secret2");
        login("13900000002", "secret3");
        StubApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's own message is shown and the screen stays open.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anUnreachableServerShowsTheConnectionMessage() throws Exception {
        // With the stub stopped the request cannot connect, which ExceptionMsgManager turns into
        // its connection message.
        StubApi.stop();
        try {
            login("13900000003", "secret3");
            StubApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarted in finally so the server is back even when an assertion fails.
            StubApi.server();
        }
    }
}
