/*
 * Handles the sign-up flow: requesting an SMS code and then registering, each through HttpApi with
 * its own success and fail callbacks. The code request reports success with no data. Registration
 * puts the parsed SignUpAndLogin data in a bundle keyed by that class's name, the same key the
 * login flow uses. Non-zero codes and any thrown exception both become a REQUEST_FAIL message on
 * the fail callback.
 */
package com.landerio.app.login.control;

import android.os.Bundle;

import com.landerio.lib.entity.HttpResult;
import com.landerio.lib.entity.SignUpAndLogin;
import com.landerio.lib.framework.annotation.AsyncMethod;
import com.landerio.lib.framework.control.BaseControl;
import com.landerio.lib.framework.exception.ExceptionMsgManager;
import com.landerio.lib.framework.handler.MessageProxy;

public class SignUpControl extends BaseControl {

    public SignUpControl(MessageProxy mMessageProxy) {
        super(mMessageProxy);
    }


    @AsyncMethod(withDialog = true, withMessage = "正在发送验证码...")
    public void onSendcode(Object data){

        try {
            HttpResult mHttpResult = (HttpResult)HttpApi.getInstance().onSmscode(data);
            if("0".equals(mHttpResult.getRetCode())){
                sendCallMethod("onSendcodeSuccess");
            }else{
                Bundle mBundle = new Bundle();
                mBundle.putString("REQUEST_FAIL", mHttpResult.getRetMsg());
                sendCallMethod("onSendcodeFail", mBundle);
            }
        } catch (Exception e) {
            // Printed so the full trace reaches the log; the callback only gets the converted
            // message.
            e.printStackTrace();
            Bundle mBundle = new Bundle();
            mBundle.putString("REQUEST_FAIL", ExceptionMsgManager.onExceptionToMsg(e));
            sendCallMethod("onSendcodeFail", mBundle);
        }
    }

    @AsyncMethod(withDialog = true, withMessage = "正在注册中...")
    public void onSignup(Object data){
        try {
            // The cast to HttpResult<SignUpAndLogin> is unchecked; it holds because onRegister
            // parses with that type reference, and a failing cast would land in the catch below.
            HttpResult<SignUpAndLogin> mHttpResult = (HttpResult<SignUpAndLogin>)HttpApi.getInstance().onRegister(data);
            if("0".equals(mHttpResult.getRetCode())){
                Bundle mBundle = new Bundle();
                mBundle.putSerializable(SignUpAndLogin.class.getName(), mHttpResult.getData());
                sendCallMethod("onSignUpSuccess", mBundle);
            }else{
                Bundle mBundle = new Bundle();
                mBundle.putString("REQUEST_FAIL", mHttpResult.getRetMsg());
                sendCallMethod("onSignUpFail", mBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Bundle mBundle = new Bundle();
            mBundle.putString("REQUEST_FAIL", ExceptionMsgManager.onExceptionToMsg(e));
            sendCallMethod("onSignUpFail", mBundle);
        }
        
    }
}
