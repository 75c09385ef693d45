/*
 * Runs the reset-password screen: the user enters a phone number, requests an SMS code, enters it,
 * moves on with tv_next, then enters a new password and confirms. Text watchers enable or disable
 * the three action buttons as input changes, and the shared counting flag keeps tv_sendCode
 * disabled while handler and runnable drive the countdown. Requests go through mBaseControl, and
 * the public onSendcode* and onRestPassword* methods react to outcomes with toasts, the countdown
 * or closing the screen.
 */
package com.landerio.app.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landerio.app.login.R;
import com.landerio.app.login.control.ResetPasswordControl;
import com.landerio.lib.entity.parame.ResetPasswordParame;
import com.landerio.lib.entity.parame.SmsCodeParame;
import com.landerio.lib.framework.base.BaseActivity;
import com.landerio.lib.framework.utils.MD5Util;
import com.landerio.lib.framework.utils.VerificationUtils;
import com.landerio.lib.widget.titlebar.CustomToast;
import com.landerio.lib.widget.titlebar.HorizontalLayout;
import com.landerio.lib.widget.titlebar.TitleBar;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordControl> {
    /**
     * Used as a minimum: tv_confirm becomes clickable at 6 or more password characters.
     */
    public static final int PASSWORD_MAX_MUN = 6;
    /**
     * Used as the required SMS code length: below 4 characters tv_next stays unclickable.
     */
    public static final int VERIFICATIONCODE_MAX_MUN = 4;
    @Bind(R.id.tb_bar)
    TitleBar tb_bar;
    @Bind(R.id.hl_layout)
    HorizontalLayout hl_layout;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.et_verificationCode)
    EditText et_verificationCode;
    @Bind(R.id.tv_sendCode)
    TextView tv_sendCode;
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.iv_visible)
    ImageView iv_visible;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Next number shown on tv_sendCode; it runs from 60 down to 0, then is reset to 60.
     */
    private int countdown = 60;
    private int DELYED = 1000;
    /**
     * True from a successful send until the countdown ends; the phone watcher checks it so editing
     * the number cannot re-enable tv_sendCode mid-countdown.
     */
    private boolean counting;

    @OnClick(R.id.iv_visible)
    void onVisible(View v) {
        // Only the exact value set by the else branch matches; any other starting type, such as
        // text class plus password variation, takes the else path and reveals the text on the
        // first tap.
        if (et_password.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            iv_visible.setImageResource(2030174215);
        } else {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            iv_visible.setImageResource(2030174219);
        }
    }

    @OnClick(R.id.tv_next)
    void onNext(View v) {
        hl_layout.onNext();
        onInputVisibility();

    }

    private void onInputVisibility() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() without arguments reports whether any view is the input method's current
        // target, so hiding is attempted only then.
        boolean isOpen=imm.isActive();
        if(isOpen)
        {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @OnClick(R.id.iv_clear)
    void onClear(View v) {
        et_phone.setText("");
    }

    @OnClick(R.id.tv_sendCode)
    void onSendCode(View v) {
        // The number is sent as typed; tv_sendCode is only made clickable while
        // VerificationUtils.isMobile accepts the current text.
        String phone = et_phone.getText().toString();
        mBaseControl.onSendcode(new SmsCodeParame(phone));

    }

    @OnClick(R.id.tv_confirm)
    void onConfirm(View v) {
        String phone = et_phone.getText().toString();
        String password = et_password.getText().toString();
        String smsCode = et_verificationCode.getText().toString();
        // Only the password is hashed, with MD5Util using UTF-8, before it leaves the activity;
        // phone and SMS code go as entered.
        mBaseControl.onRestPassword(new ResetPasswordParame(phone, MD5Util.MD5Encode(password, "UTF-8"), smsCode));
    }

    public void onSendcodeSuccess() {
        // counting is set before the first tick is posted so the phone watcher keeps the button
        // disabled; that tick runs DELYED ms later and shows 60.
        counting = true;
        handler.postDelayed(runnable, DELYED);
        tv_sendCode.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
        tv_sendCode.setClickable(false);
        CustomToast.makeText(this, getString(R.string.signup_btn_verificationcode_send_success));
    }

    public void onSendcodeFail(Bundle mBundle) {
        CustomToast.makeText(this, getString(R.string.signup_btn_send_fail));
    }

    public void onRestPasswordSuccess() {
        finish();
        CustomToast.makeText(this, getString(R.string.signup_btn_signup_resetpassword));
    }

    public void onRestPasswordFail(Bundle mBundle) {
        // The message shown is whatever string the caller stored under REQUEST_FAIL; a missing key
        // yields null.
        CustomToast.makeText(this, mBundle.getString("REQUEST_FAIL"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        // Runs last because attaching click listeners during binding makes the views clickable;
        // this disables all three buttons until the watchers enable them.
        initClickable();

    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so runnable does not update tv_sendCode after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void initView() {
        tb_bar.setTitleText("找回密码");
        tb_bar.setRightVisibility(View.GONE);
    }

    private void initData() {

    }

    private void initListener() {
        et_verificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with 3 characters tv_next is made unclickable; the fourth character
                // makes it clickable, and longer codes keep it so.
                if (s.length() < VERIFICATIONCODE_MAX_MUN) {
                    tv_next.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
                    tv_next.setClickable(false);
                } else {
                    tv_next.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436366));
                    tv_next.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);

                }
                // Both conditions are needed: a valid number typed during the countdown still
                // leaves the button disabled, and runnable rechecks the number when the countdown
                // ends.
                if (VerificationUtils.isMobile(s.toString()) && !counting)
                {tv_sendCode.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436366));
                    tv_sendCode.setClickable(true);
                }else{tv_sendCode.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
                    tv_sendCode.setClickable(false);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tb_bar.setmOnTitlebarClickListener(new TitleBar.OnTitlebarClickListener() {
            @Override
            public void onLeft(View v) {
                finish();
            }

            @Override
            public void onTitle(View v) {

            }

            @Override
            public void onRight(View v) {

            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 5 characters leave tv_confirm unclickable; the sixth makes it
                // clickable.
                if (s.length() >= PASSWORD_MAX_MUN) {
                    tv_confirm.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436366));
                    tv_confirm.setClickable(true);
                } else {
                    tv_confirm.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
                    tv_confirm.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void initClickable() {
        tv_next.setClickable(false);
        tv_sendCode.setClickable(false);
        tv_confirm.setClickable(false);

    }

    /**
     * Bound to the main thread's looper because the activity is constructed there, so runnable may
     * update views.
     */
    Handler handler = new Handler();
    // Counts down once per second on the send-code button, then restores it
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The next tick is posted first; the else branch then removes it with
                // removeCallbacks, which is what stops the loop.
                handler.postDelayed(this, DELYED);
                // Example: the first tick shows 60 and leaves 59; the tick after 0 is shown finds
                // -1, so the button returns about 62 seconds after sending.
                if (countdown > -1) {
                    tv_sendCode.setText(Integer.toString(countdown--) + "秒");

                } else {
                    countdown = 60;
                    counting = false;
                    handler.removeCallbacks(this);
                    tv_sendCode.setText(getString(R.string.signup_btn_send));
                    // The button is re-enabled only if the number currently typed is still valid.
                    if (VerificationUtils.isMobile(et_phone.getText().toString())) {
                        tv_sendCode.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436366));
                        tv_sendCode.setClickable(true);
                    }
                    else{
                        tv_sendCode.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
                        tv_sendCode.setClickable(false);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
