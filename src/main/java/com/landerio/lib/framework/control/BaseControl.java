package com.landerio.lib.framework.control;

import android.os.Bundle;

import com.landerio.lib.framework.handler.MessageProxy;

/**
 * Base of the controls: does the work and reports back to the activity by method name.
 */
public class BaseControl {

    protected MessageProxy mMessageProxy;

    public BaseControl(MessageProxy mMessageProxy) {
        this.mMessageProxy = mMessageProxy;
    }

    public void sendCallMethod(String methodName) {
        mMessageProxy.sendCallMethod(methodName, null);
    }

    public void sendCallMethod(String methodName, Bundle bundle) {
        mMessageProxy.sendCallMethod(methodName, bundle);
    }
}
