/*
 * Drives the password-reset flow's two requests, the SMS code and the reset itself, through
 * HttpApi. In both, a "0" return code sends the bare success callback with no bundle, and any
 * other code sends the server's message under REQUEST_FAIL. Any exception is converted to a
 * message and sent through that same fail callback.
 */
package com.landerio.app.login.control;

import android.os.Bundle;

import com.landerio.lib.entity.HttpResult;
import com.landerio.lib.framework.annotation.AsyncMethod;
import com.landerio.lib.framework.control.BaseControl;
import com.landerio.lib.framework.exception.ExceptionMsgManager;
import com.landerio.lib.framework.handler.MessageProxy;

public class ResetPasswordControl extends BaseControl {

    public ResetPasswordControl(MessageProxy mMessageProxy) {
        super(mMessageProxy);
    }

    @AsyncMethod(withDialog = true, withMessage = "正在发送验证码...")
    public void onSendcode(Object data){

        try {
            HttpResult mHttpResult = (HttpResult)HttpApi.getInstance().onSmscode(data);
            // A null return code compares unequal and takes the fail branch rather than throwing.
            if("0".equals(mHttpResult.getRetCode())){
                sendCallMethod("onSendcodeSuccess");
            }else{
                Bundle mBundle = new Bundle();
                mBundle.putString("REQUEST_FAIL", mHttpResult.getRetMsg());
                sendCallMethod("onSendcodeFail", mBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Bundle mBundle = new Bundle();
            mBundle.putString("REQUEST_FAIL", ExceptionMsgManager.onExceptionToMsg(e));
            sendCallMethod("onSendcodeFail", mBundle);
        }
    }

    @AsyncMethod(withDialog = true, withMessage = "正在重置密码....")
    public void onRestPassword(Object data){

        try {
            HttpResult mHttpResult = (HttpResult)HttpApi.getInstance().onRestPassword(data);
            if("0".equals(mHttpResult.getRetCode())){
                sendCallMethod("onRestPasswordSuccess");
            }else{
                Bundle mBundle = new Bundle();
                mBundle.putString("REQUEST_FAIL", mHttpResult.getRetMsg());
                sendCallMethod("onRestPasswordFail", mBundle);
            }
        } catch (Exception e) {
            // The stack trace is printed before the message is sent, so the exception's detail
            // stays in the log while the caller gets only the converted text.
            e.printStackTrace();
            Bundle mBundle = new Bundle();
            mBundle.putString("REQUEST_FAIL", ExceptionMsgManager.onExceptionToMsg(e));
            sendCallMethod("onRestPasswordFail", mBundle);
        }
    }
}
