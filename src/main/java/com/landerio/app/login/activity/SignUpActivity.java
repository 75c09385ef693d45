/*
 * Runs a two-step sign-up screen. Text watchers on the phone, code and password fields switch the
 * send-code, next and sign-up labels between two colour resources and between clickable and
 * unclickable. Clicks pass the typed values to the SignUpControl held in mBaseControl. The public
 * onSendcode and onSignUp methods update the screen with their outcomes, and a send success starts
 * a one-second Handler countdown on the send-code label that blocks resending until it runs out.
 * onCreate must bind the views before the init methods use them, and the quit broadcast is
 * registered only between onResume and onPause.
 */
package com.landerio.app.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landerio.app.login.R;
import com.landerio.app.login.control.SignUpControl;
import com.landerio.lib.entity.SignUpAndLogin;
import com.landerio.lib.entity.parame.SignUpParame;
import com.landerio.lib.entity.parame.SmsCodeParame;
import com.landerio.lib.framework.base.BaseActivity;
import com.landerio.lib.framework.cache.ACache;
import com.landerio.lib.framework.utils.MD5Util;
import com.landerio.lib.framework.utils.ToastUtils;
import com.landerio.lib.framework.utils.VerificationUtils;
import com.landerio.lib.widget.titlebar.CustomToast;
import com.landerio.lib.widget.titlebar.HorizontalLayout;
import com.landerio.lib.widget.titlebar.TitleBar;

/**
 * Function: 注册
 */
public class SignUpActivity extends BaseActivity<SignUpControl> {

    @Bind(R.id.tb_bar)
    TitleBar tb_bar;
    @Bind(R.id.hl_layout)
    HorizontalLayout hl_layout;
    @Bind(R.id.ll_next)
    LinearLayout ll_next;
    @Bind(R.id.ll_signup)
    LinearLayout ll_signup;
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
    @Bind(R.id.et_nickname)
    EditText et_nickname;
    @Bind(R.id.tv_signup)
    TextView tv_signup;
    /**
     * Seconds shown on the send-code label. The shown values run from 60 down to 0, so the wait
     * lasts 61 ticks before the label resets.
     */
    private int countdown=60;
    /**
     * Milliseconds between countdown ticks.
     */
    private int DELYED=1000;
    /**
     * True while a countdown runs; the phone watcher checks it so that editing the number cannot
     * re-enable sending during the wait.
     */
    private boolean counting;

    /**
     * Minimum code length that enables next; the phone watcher also requires the number to be
     * longer than this.
     */
    public static final int VERIFICATIONCODE_MAX_MUN=4;
    public static final int PASSWORD_MAX_MUN=6;

    /**
     * Action of the system-wide broadcast sent after sign-up, which carries the mobile number
     * under ALIAS.
     */
    public static final String ACTION_ADD_ALIAS = "add_alias";

    public static final String ALIAS = "alias";

    /**
     * The handler is bound to the thread that creates the activity, so the runnable may update
     * views.
     */
    Handler handler=new Handler();
    Runnable runnable =new Runnable() {
        @Override
        public void run() {
            try {
                // The next tick is posted before any other work, so the stop branch has to remove
                // this pending post, or the runnable would keep firing every second.
                handler.postDelayed(this, DELYED);
                if(countdown>-1){
                    // The post-decrement shows the current value and then lowers it: at 60 the
                    // label reads "60秒" and 59 is left for the next tick.
                    tv_sendCode.setText(Integer.toString(countdown--) + "秒");
                }else{
                    handler.removeCallbacks(this);
                    // The reset prepares for the next send. The label is enabled again only if the
                    // phone field still holds a valid mobile number.
                    countdown=60;
                    counting=false;
                    tv_sendCode.setText(getString(R.string.signup_btn_send));
                    if (VerificationUtils.isMobile(et_phone.getText().toString())){
                        tv_sendCode.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436366));
                        tv_sendCode.setClickable(true);
                    }else{
                        tv_sendCode.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
                        tv_sendCode.setClickable(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @OnClick(R.id.tv_signup) void onSignup(View view){

        String phone=et_phone.getText().toString();
        String password=et_password.getText().toString();
        String verificationCode=et_verificationCode.getText().toString();
        String nickname=et_nickname.getText().toString();

        // The password is MD5-hashed over its UTF-8 bytes before it is handed on; the phone, code
        // and nickname are passed as typed.
        mBaseControl.onSignup(new SignUpParame(phone, MD5Util.MD5Encode(password, "UTF-8"),verificationCode,nickname));

    }

    @OnClick(R.id.tv_next) void onNext(View view){
        hl_layout.onNext();
        // After switching panels, the soft keyboard is hidden.
        onInputVisibility();
    }

    private void onInputVisibility(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown forcibly; the focused
            // view's window token selects the window.
            imm.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.iv_clear) void onClear(View view){
        // Clearing the text triggers the phone watcher, which hides this icon and makes the
        // send-code label unclickable.
        et_phone.setText("");
    }

    @OnClick(R.id.tv_sendCode) void onsendCode(View view){
        String phone=et_phone.getText().toString();
        // No check is made here; the label is clickable only after the phone watcher has accepted
        // the number.
        mBaseControl.onSendcode(new SmsCodeParame(phone));
    }

    @OnClick(R.id.iv_visible) void onVisible(View mView){
        // An exact match with the visible variation is the state the else branch sets, so the two
        // branches alternate. The hidden state adds TYPE_CLASS_TEXT.
        if (et_password.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            iv_visible.setImageResource(2030174215);
        } else {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            iv_visible.setImageResource(2030174219);
        }
    }

    public void onSendcodeSuccess(){
        // counting is set before the first tick, which comes one second later, so edits to the
        // phone field during the wait keep the label disabled.
        counting=true;
        handler.postDelayed(runnable, DELYED);
        tv_sendCode.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
        tv_sendCode.setClickable(false);
        CustomToast.makeText(this, getString(R.string.forgetpassword_btn_verificationcode_send_success));
    }

    public void onSendcodeFail(Bundle mBundle){
        CustomToast.makeText(this, getString(R.string.signup_btn_send_fail));
    }

    public void onSignUpSuccess(Bundle mBundle){

        ToastUtils.showShort(this, getString(R.string.signup_btn_signup_success));
        // The result object is read from the bundle under its class name. Its mobile is replaced
        // with the phone field's text before it is cached as "USER_INFO".
        SignUpAndLogin mSignUpAndLogin=(SignUpAndLogin)mBundle.getSerializable(SignUpAndLogin.class.getName());
        mSignUpAndLogin.setMobile(et_phone.getText().toString());
        ACache.getInstance().put("USER_INFO", mSignUpAndLogin);
        Intent intent = new Intent();
        intent.setAction(ACTION_ADD_ALIAS);
        intent.putExtra(ALIAS, mSignUpAndLogin.getMobile());
        // A system-wide broadcast carries the alias, and then a local "ACTION_HOME" broadcast
        // marked LOGIN_SUCCESS follows.
        sendBroadcast(intent);
        Intent mIntent = new Intent("ACTION_HOME");
        mIntent.putExtra("TYPE","LOGIN_SUCCESS");
        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
        startQuitBroadcast();
    }

    public void onSignUpFail(Bundle mBundle){
        // Shows the message the bundle holds under "REQUEST_FAIL".
        CustomToast.makeText(this, mBundle.getString("REQUEST_FAIL"));
    }

    @Override protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the quit receiver listens only while the
        // screen is in the foreground.
        registerQuitBroadcast();
    }

    @Override protected void onPause() {
        super.onPause();
        unregisterQuitBroadcast();
    }

    @Override protected void onDestroy() {
        // Removing the pending tick keeps the runnable from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signup);
        // Binding has to come before the init calls because they all use the bound fields.
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
        // Runs last, so all three action labels start unclickable until a watcher enables them.
        initClickable();
    }

    private void initView(){
        tb_bar.setTitleText("注册");
        tb_bar.setRightVisibility(View.GONE);
    }

    private void initData(){

    }

    private void initListener(){

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the phone field has text.
                if(s.length()<=0){
                    iv_clear.setVisibility(View.GONE);
                }else{
                    iv_clear.setVisibility(View.VISIBLE);
                }
                // Sending needs a valid mobile number, more than four characters and no running
                // countdown; for example, editing the number during a countdown keeps the label
                // disabled.
                if (VerificationUtils.isMobile(s.toString())&&s.length()>VERIFICATIONCODE_MAX_MUN&&!counting){
                    tv_sendCode.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436366));
                    tv_sendCode.setClickable(true);
                }else{
                    tv_sendCode.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
                    tv_sendCode.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_verificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next needs at least four code characters and a valid phone. Editing the phone
                // later does not re-run this check.
                if (VerificationUtils.isMobile(et_phone.getText().toString())&&s.length()>=VERIFICATIONCODE_MAX_MUN){
                    tv_next.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436366));
                    tv_next.setClickable(true);
                }else{
                    tv_next.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
                    tv_next.setClickable(false);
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

                // Six or more characters enable sign-up; the nickname is not checked.
                if(s.length()>=PASSWORD_MAX_MUN){
                    tv_signup.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436366));
                    tv_signup.setClickable(true);
                }else{
                    tv_signup.setTextColor(ContextCompat.getColor(getBaseContext(), 2030436367));
                    tv_signup.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tb_bar.setmOnTitlebarClickListener(new TitleBar.OnTitlebarClickListener() {
            public void onLeft(View v) {
                // The title bar's left button closes the screen.
                finish();
            }

            public void onTitle(View v) {

            }

            public void onRight(View v) {

            }
        });
    }

    public void initClickable(){
        tv_next.setClickable(false);
        tv_sendCode.setClickable(false);
        tv_signup.setClickable(false);
    }

}
