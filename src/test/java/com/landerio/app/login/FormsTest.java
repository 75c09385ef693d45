/*
 * Robolectric checks of the login, sign-up and reset-password forms with no server: which buttons
 * become clickable as fields fill, the phone clear icon and password eye, title bar and link
 * navigation, and the home types left by leaving the login screen. Helpers read button state,
 * exercise the clear and eye icons shared by all three forms, and click title bar parts by child
 * index before draining the main looper.
 */
package com.landerio.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landerio.app.login.activity.LoginActivity;
import com.landerio.app.login.activity.ResetPasswordActivity;
import com.landerio.app.login.activity.SignUpActivity;
import com.landerio.lib.widget.titlebar.TitleBar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Color resource ids passed to getColor; assertActive compares the result with the button's
     * current text color.
     */
    private static final int ENABLED = 0x7906000E;
    private static final int DISABLED = 0x7906000F;
    /**
     * Drawable resource ids compared with the resource the eye icon's drawable was created from.
     */
    private static final int PASSWORD_HIDDEN_ICON = 0x79020007;
    private static final int PASSWORD_SHOWN_ICON = 0x7902000B;

    /**
     * Active means clickable with the ENABLED color; inactive needs both not clickable and the
     * DISABLED color.
     */
    private static void assertActive(Activity activity, int id, boolean active) {
        TextView button = activity.findViewById(id);
        assertEquals(active, button.isClickable());
        assertEquals(activity.getColor(active ? ENABLED : DISABLED), button.getCurrentTextColor());
    }

    /** The clear icon shows with text and empties the phone; the eye shows and hides the password. */
    private static void assertClearAndEye(Activity activity) {
        EditText phone = activity.findViewById(R.id.et_phone);
        // A single character is enough to show the clear icon.
        phone.setText("1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_clear).getVisibility());
        StubApi.tap(activity, R.id.iv_clear);
        // Clearing empties the field and hides the icon with GONE, not INVISIBLE.
        assertEquals("", phone.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_clear).getVisibility());

        EditText password = activity.findViewById(R.id.et_password);
        ImageView eye = activity.findViewById(R.id.iv_visible);
        StubApi.tap(activity, R.id.iv_visible);
        // The first tap sets the visible-password variation alone; the second restores the
        // class-text password type, so the eye toggles both ways.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals(PASSWORD_SHOWN_ICON, shadowOf(eye.getDrawable()).getCreatedFromResId());
        StubApi.tap(activity, R.id.iv_visible);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals(PASSWORD_HIDDEN_ICON, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    private static void tapTitleBar(Activity activity, int part) {
        ((TitleBar) activity.findViewById(R.id.tb_bar)).getChildAt(part).performClick();
        // Clicks may post work to the main looper; idling runs it before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLoginButtonNeedsAMobileAndSixCharacters() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertFalse(activity.findViewById(R.id.tv_login).isClickable());
        StubApi.type(activity, R.id.et_phone, "13912345678");
        StubApi.type(activity, R.id.et_password, "12345");
        // A valid mobile with a five-character password keeps login inactive; the sixth character
        // turns it on.
        assertActive(activity, R.id.tv_login, false);
        StubApi.type(activity, R.id.et_password, "123456");
        assertActive(activity, R.id.tv_login, true);
        // A number starting 12 fails the mobile check and turns login off although the password
        // still has six characters.
        StubApi.type(activity, R.id.et_phone, "12345678901");
        assertActive(activity, R.id.tv_login, false);

        assertClearAndEye(activity);
    }

    @Test
    public void loginNavigatesAndLeavesWithLoginFail() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // Child 2, the right part, opens sign-up.
        tapTitleBar(activity, 2);
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StubApi.tap(activity, R.id.tv_forgetPassword);
        assertEquals(ResetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Taken before leaving so it gathers the home types recorded for both exits below.
        List<String> homeTypes = StubApi.homeTypes(activity);
        // Child 0, the back word, finishes the screen.
        tapTitleBar(activity, 0);
        assertTrue(activity.isFinishing());

        LoginActivity second = Robolectric.setupActivity(LoginActivity.class);
        // The back key on a second screen is the other exit; each exit must add one LOGIN_FAIL.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        assertEquals(List.of("LOGIN_FAIL", "LOGIN_FAIL"), homeTypes);
    }

    @Test
    public void theClauseOpensThePrivacyPageWithItsTitle() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        StubApi.tap(activity, R.id.tv_clause);
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The clause opens a view intent for the privacy page, passing its title as the title
        // extra.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://m.eduapp.example/consult/public/privacy", page.getDataString());
        assertEquals("隐私政策", page.getStringExtra("title"));
    }

    @Test
    public void signUpButtonsWaitForTheirFields() {
        SignUpActivity activity = Robolectric.setupActivity(SignUpActivity.class);
        // All three buttons start inactive on an empty form.
        assertFalse(activity.findViewById(R.id.tv_sendCode).isClickable());
        assertFalse(activity.findViewById(R.id.tv_next).isClickable());
        assertFalse(activity.findViewById(R.id.tv_signup).isClickable());
        // Eleven digits starting 12 are not a mobile, so send-code stays off.
        StubApi.type(activity, R.id.et_phone, "12345678901");
        assertActive(activity, R.id.tv_sendCode, false);
        StubApi.type(activity, R.id.et_phone, "13912345678");
        assertActive(activity, R.id.tv_sendCode, true);
        StubApi.type(activity, R.id.et_verificationCode, "1234");
        // Four code characters are enough for next.
        assertActive(activity, R.id.tv_next, true);
        StubApi.type(activity, R.id.et_password, "12345");
        assertActive(activity, R.id.tv_signup, false);
        StubApi.type(activity, R.id.et_password, "123456");
        assertActive(activity, R.id.tv_signup, true);

        assertClearAndEye(activity);
        tapTitleBar(activity, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetButtonsWaitForTheirFields() {
        ResetPasswordActivity activity = Robolectric.setupActivity(ResetPasswordActivity.class);
        assertFalse(activity.findViewById(R.id.tv_sendCode).isClickable());
        assertFalse(activity.findViewById(R.id.tv_next).isClickable());
        assertFalse(activity.findViewById(R.id.tv_confirm).isClickable());
        StubApi.type(activity, R.id.et_phone, "13912345678");
        assertActive(activity, R.id.tv_sendCode, true);
        // Three code characters keep next off; four turn it on.
        StubApi.type(activity, R.id.et_verificationCode, "123");
        assertActive(activity, R.id.tv_next, false);
        StubApi.type(activity, R.id.et_verificationCode, "1234");
        assertActive(activity, R.id.tv_next, true);
        StubApi.type(activity, R.id.et_password, "12345");
        assertActive(activity, R.id.tv_confirm, false);
        StubApi.type(activity, R.id.et_password, "123456");
        assertActive(activity, R.id.tv_confirm, true);

        assertClearAndEye(activity);
        tapTitleBar(activity, 0);
        assertTrue(activity.isFinishing());
    }
}
