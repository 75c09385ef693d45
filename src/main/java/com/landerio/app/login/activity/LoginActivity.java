/*
 * Login screen that reads a phone number and password and keeps the login button disabled until
 * the phone passes the mobile check and the password has at least six characters. On click it
 * hands a hashed password to the control object. On success it caches the user entity, broadcasts
 * the user id as an alias and tells the home screen by local broadcast. Leaving by the back key or
 * the left title button sends a failure notice instead. The generated binder fills the view fields
 * during onCreate, so every handler here assumes binding has already run.
 */
package com.landerio.app.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landerio.app.login.R;
import com.landerio.app.login.control.LoginControl;
import com.landerio.lib.entity.SignUpAndLogin;
import com.landerio.lib.entity.parame.LoginParame;
import com.landerio.lib.framework.base.BaseActivity;
import com.landerio.lib.framework.cache.ACache;
import com.landerio.lib.framework.utils.MD5Util;
import com.landerio.lib.framework.utils.VerificationUtils;
import com.landerio.lib.widget.titlebar.CustomToast;
import com.landerio.lib.widget.titlebar.TitleBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.wequick.small.Small;

public class LoginActivity extends BaseActivity<LoginControl> {
    //登录
    @Bind(R.id.tb_bar)
    TitleBar tb_bar;      //标题栏
    @Bind(R.id.et_phone)
    EditText et_phone;   //手机号
    @Bind(R.id.iv_clear)
    ImageView iv_clear;    //清除输入的手机号
    @Bind(R.id.et_password)
    EditText et_password;   //密码
    @Bind(R.id.iv_visible)
    ImageView iv_visible;    //输入的密码是可不可见
    @Bind(R.id.tv_forgetPassword)
    TextView tv_forgetPassword;  //忘记密码
    @Bind(R.id.tv_login)
    TextView tv_login;           //登录
    @Bind(R.id.tv_wechatLogin)
    TextView tv_wechatLogin;     //微信登录
    @Bind(R.id.tv_clause)
    TextView tv_clause;           //登录协议，同意协议并登录

    /**
     * Used as a minimum, not a maximum. For example, a five-character password keeps the login
     * button disabled and a sixth character enables it, provided the phone check also passes.
     */
    public final static int PASSWORD_MAX_MUN = 6;
    /**
     * Action and extra key of the app-wide broadcast sent on success, which carries the user id
     * from the login result.
     */
    public final static String ACTION_ADD_ALIAS = "add_alias";
    public final static String ALIAS = "alias";

    @OnClick(R.id.iv_clear)
    void onClear(View view) {
        // Clearing the text fires the phone watcher with an empty string, which hides this icon
        // and disables login.
        et_phone.setText(null);
    }

    @OnClick(R.id.iv_visible)
    void onVisible(View mView) {
        // toggle between hidden and visible password; icons are library drawables
        if (et_password.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            // Only the exact visible-password type counts as visible, so any other type, including
            // the hidden type set here, switches to visible on the next click. TYPE_CLASS_TEXT is
            // combined here so the hidden field stays a text field that masks its characters.
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            iv_visible.setImageResource(2030174215);
        } else {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            iv_visible.setImageResource(2030174219);
        }
    }

    @OnClick(R.id.tv_forgetPassword)
    void onForgetPassword(View mView) {
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }

    @OnClick(R.id.tv_login)
    void onLogin(View mView) {
        // There is no validation here because the button is clickable only after the watchers
        // accept both fields, and initClickable disables it at start.
        String phone = et_phone.getText().toString();
        String password = et_password.getText().toString();

        // The password is not passed as typed. It is MD5-hashed, placed between a fixed prefix and
        // the suffix &password, and hashed again. The phone number goes as typed.
        mBaseControl.onLogin(new LoginParame(phone, MD5Util.MD5Encode("heiban" + "&" + MD5Util.MD5Encode(password, "UTF-8") + "&password", "UTF-8")));
    }

    @OnClick(R.id.tv_clause)
    void onClaused(View mView) {
        try {
            // The page address is URL-encoded so that its slashes and colon survive as a single
            // query value inside the webview route.
            Small.openUri("webview?message=" + URLEncoder.encode("https://m.eduapp.example/consult/public/privacy", "UTF-8") + "&title=" + this.getString(R.string.login_btn_clause_privacy), this);
        }catch (UnsupportedEncodingException e){

        }
    }

    public void onLoginSuccess(final Bundle mBundle) {
        // Expects the result entity stored under its class name; if the bundle lacks it, this is
        // null and the next line throws.
        SignUpAndLogin mSignUpAndLogin = (SignUpAndLogin) mBundle.getSerializable(SignUpAndLogin.class.getName());

        // The mobile number is taken from the input field, not from the result, before the entity
        // is cached under USER_INFO.
        mSignUpAndLogin.setMobile(et_phone.getText().toString());
        ACache.getInstance().put("USER_INFO", mSignUpAndLogin);

        Intent intent = new Intent();
        // Sent through the system, unlike the home notice below, which reaches only receivers
        // registered with this process's LocalBroadcastManager.
        intent.setAction(ACTION_ADD_ALIAS);
        intent.putExtra(ALIAS, mSignUpAndLogin.getUserId());
        sendBroadcast(intent);

        Intent mIntent = new Intent("ACTION_HOME");
        mIntent.putExtra("TYPE", "LOGIN_SUCCESS");
        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);

        startQuitBroadcast();
    }

    public void onLoginFail(Bundle mBundle) {
        // Shows the message the bundle carries under REQUEST_FAIL.
        CustomToast.makeText(this, mBundle.getString("REQUEST_FAIL"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the quit receiver is active only while this
        // screen is in the foreground.
        registerQuitBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterQuitBroadcast();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_login);

        // Must run after setContentView, since the binder looks the views up in this layout, and
        // before the init steps, which use the bound fields.
        ButterKnife.bind(this);


        initView();

        initData();

        initListener();

        // Runs last because the binder's setOnClickListener makes tv_login clickable, so disabling
        // it has to come after binding.
        initClickable();

    }

    private void initView() {

        // The right title button opens sign-up (see onRight), and the title text itself is hidden.
        tb_bar.setRightText("注册");
        //去掉标题
        tb_bar.setTitleVisibility(View.GONE);
    }

    private void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Back is handled here so the home screen gets a LOGIN_FAIL notice before this activity
        // closes. Returning true consumes the key. Other keys fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent mIntent = new Intent("ACTION_HOME");
            mIntent.putExtra("TYPE", "LOGIN_FAIL");
            LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);

            finish();
        } else
            ret = super.onKeyDown(keyCode, event);
        return ret;
    }

    private void initListener() {

        tb_bar.setmOnTitlebarClickListener(new TitleBar.OnTitlebarClickListener() {
            @Override
            public void onLeft(View v) {
                Intent mIntent = new Intent("ACTION_HOME");
                mIntent.putExtra("TYPE", "LOGIN_FAIL");
                LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(mIntent);

                finish();
            }

            @Override
            public void onTitle(View v) {

            }

            @Override
            public void onRight(View v) {
                startActivity(new Intent(LoginActivity.this,SignUpActivity.class));
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the clear icon, so it shows only while there is something to
                // clear.
                if (s.length() <= 0) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }

                // enabled / disabled text colors come from the library resources
                if (VerificationUtils.isMobile(s.toString()) && et_password.getText().toString().length() >= PASSWORD_MAX_MUN) {
                    tv_login.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436366));
                    tv_login.setClickable(true);
                } else {
                    tv_login.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
                    tv_login.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same rule as the phone watcher, using the new password text and the
                // current phone text.
                if (VerificationUtils.isMobile(et_phone.getText().toString()) && s.length() >= PASSWORD_MAX_MUN) {
                    tv_login.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436366));
                    tv_login.setClickable(true);
                } else {
                    tv_login.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
                    tv_login.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void initClickable() {
        tv_login.setClickable(false);
    }

}
