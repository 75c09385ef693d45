/*
 * Robolectric test that the app runs under AppContext and that the login, sign-up and password
 * reset screens each start, contain their main control and set up the title bar tb_bar, checked
 * through its children by position.
 */
package com.landerio.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.landerio.app.login.activity.LoginActivity;
import com.landerio.app.login.activity.ResetPasswordActivity;
import com.landerio.app.login.activity.SignUpActivity;
import com.landerio.lib.widget.titlebar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Reads a TitleBar child by position, so these asserts depend on the order in which TitleBar
     * adds its children; a child that is not a TextView throws ClassCastException.
     */
    static TextView part(TitleBar bar, int index) {
        return (TextView) bar.getChildAt(index);
    }

    @Test
    public void theThreeScreensOpenBoundWithTheirTitleBars() {
        assertEquals(AppContext.class, RuntimeEnvironment.getApplication().getClass());

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.tv_clause));
        TitleBar bar = login.findViewById(R.id.tb_bar);
        // Login shows its text at child 2 and hides child 1; sign-up below is the reverse.
        assertEquals("注册", part(bar, 2).getText().toString());
        assertEquals(View.GONE, part(bar, 1).getVisibility());

        SignUpActivity signUp = Robolectric.setupActivity(SignUpActivity.class);
        assertNotNull(signUp.findViewById(R.id.tv_signup));
        bar = signUp.findViewById(R.id.tb_bar);
        assertEquals("注册", part(bar, 1).getText().toString());
        assertEquals(View.GONE, part(bar, 2).getVisibility());

        ResetPasswordActivity reset = Robolectric.setupActivity(ResetPasswordActivity.class);
        assertNotNull(reset.findViewById(R.id.tv_confirm));
        bar = reset.findViewById(R.id.tb_bar);
        assertEquals("找回密码", part(bar, 1).getText().toString());
    }
}
