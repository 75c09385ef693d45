package com.landerio.lib.framework.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.landerio.lib.framework.utils.LogUtils;

/**
 * Carries a control's callbacks to its activity: the activity's public method of the given name,
 * with the Bundle or with no argument, runs on the main thread.
 */
public class MessageProxy {

    private final Object mTarget;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MessageProxy(Object target) {
        mTarget = target;
    }

    public void sendCallMethod(final String methodName, final Bundle bundle) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (bundle == null) {
                        mTarget.getClass().getMethod(methodName).invoke(mTarget);
                    } else {
                        mTarget.getClass().getMethod(methodName, Bundle.class).invoke(mTarget, bundle);
                    }
                } catch (Exception e) {
                    LogUtils.e("MessageProxy: " + methodName + " failed: " + e);
                }
            }
        });
    }
}
