/*
 * Runs the login request and reports the outcome through callbacks named by string: onLoginSuccess
 * carries the parsed user data, and onLoginFail carries a message under REQUEST_FAIL.
 */
package com.landerio.app.login.control;

import android.os.Bundle;

import com.landerio.lib.entity.HttpResult;
import com.landerio.lib.entity.SignUpAndLogin;
import com.landerio.lib.framework.annotation.AsyncMethod;
import com.landerio.lib.framework.control.BaseControl;
import com.landerio.lib.framework.exception.ExceptionMsgManager;
import com.landerio.lib.framework.handler.MessageProxy;

public class LoginControl extends BaseControl {

    public LoginControl(MessageProxy mMessageProxy) {
        super(mMessageProxy);
    }

    @AsyncMethod(withDialog = true, withMessage = "正在登录....")
    public void onLogin(Object data) {
        try {
            HttpResult<SignUpAndLogin> mHttpResult = (HttpResult) HttpApi.getInstance().onLogin(data);
            // "0" is the success code; comparing from the literal side means a null return code
            // takes the failure branch instead of throwing.
            if ("0".equals(mHttpResult.getRetCode())) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable(SignUpAndLogin.class.getName(), mHttpResult.getData());
                sendCallMethod("onLoginSuccess", mBundle);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putString("REQUEST_FAIL", mHttpResult.getRetMsg());
                sendCallMethod("onLoginFail", mBundle);
            }
        } catch (Exception e) {
            // Network errors, parse errors and failed casts all end here and reach the caller
            // through the same onLoginFail callback as server-side failures.
            Bundle mBundle = new Bundle();
            mBundle.putString("REQUEST_FAIL", ExceptionMsgManager.onExceptionToMsg(e));
            sendCallMethod("onLoginFail", mBundle);
        }
    }
}
