/*
 * Gives each screen a control built at runtime by ByteBuddy as a subclass of the control class
 * named in the screen's type argument, so calls to its @AsyncMethod methods return at once while
 * AsyncInterceptor runs them on a shared pool, optionally behind a progress dialog. The control
 * reports back through a MessageProxy aimed at this activity, which calls its public methods on
 * the main thread. A local quit broadcast lets one screen close every screen registered for it.
 */
package com.landerio.lib.framework.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.landerio.lib.framework.annotation.AsyncMethod;
import com.landerio.lib.framework.control.BaseControl;
import com.landerio.lib.framework.handler.MessageProxy;
import com.landerio.lib.framework.utils.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.MethodDelegation;
import net.bytebuddy.implementation.bind.annotation.Origin;
import net.bytebuddy.implementation.bind.annotation.SuperCall;
import net.bytebuddy.matcher.ElementMatchers;

/**
 * Base of the module's screens. Creates the control named by the type argument, as a subclass
 * whose @AsyncMethod methods run off the main thread, and closes the screen on the quit broadcast.
 */
public class BaseActivity<T extends BaseControl> extends Activity {

    private static final String ACTION_QUIT = "com.landerio.lib.framework.ACTION_QUIT";

    /**
     * Proxied control; null until onCreate has run, so subclasses use it only after
     * super.onCreate.
     */
    protected T mBaseControl;

    /**
     * Finishes this screen on any quit broadcast, but only while registered through
     * registerQuitBroadcast.
     */
    private final BroadcastReceiver mQuitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type argument is read from the direct superclass, so getClass() must extend
        // BaseActivity written with a concrete control type; a raw subclass makes this cast fail.
        Class<T> controlClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Only methods carrying @AsyncMethod are intercepted. The control needs a public
            // constructor taking a MessageProxy, since getConstructor finds only public ones.
            mBaseControl = new ByteBuddy()
                    .subclass(controlClass)
                    .method(ElementMatchers.isAnnotatedWith(AsyncMethod.class))
                    .intercept(MethodDelegation.to(new AsyncInterceptor(this)))
                    .make()
                    .load(controlClass.getClassLoader(), ClassLoadingStrategy.Default.WRAPPER)
                    .getLoaded()
                    .getConstructor(MessageProxy.class)
                    .newInstance(new MessageProxy(this));
        } catch (Exception e) {
            // Any generation or reflection failure stops onCreate, keeping the cause.
            throw new IllegalStateException("cannot create " + controlClass.getName(), e);
        }
    }

    /**
     * Must be paired with unregisterQuitBroadcast, or LocalBroadcastManager keeps holding this
     * activity.
     */
    protected void registerQuitBroadcast() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mQuitReceiver, new IntentFilter(ACTION_QUIT));
    }

    protected void unregisterQuitBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mQuitReceiver);
    }

    /**
     * Delivered within this process only; finishes every registered screen, this one too if
     * registered.
     */
    protected void startQuitBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_QUIT));
    }

    /**
     * Runs an @AsyncMethod call on a worker thread, behind a progress dialog when it asks for one.
     */
    public static class AsyncInterceptor {

        /**
         * One cached pool for all activities' async calls: idle threads are reused, new ones made
         * when all are busy.
         */
        private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

        private final Activity mActivity;
        /**
         * Dismissal is posted here because the dialog belongs to the main thread while the work
         * ends on a pool thread.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        AsyncInterceptor(Activity activity) {
            mActivity = activity;
        }

        public void intercept(@Origin Method method, @SuperCall final Callable<?> call) {
            AsyncMethod asyncMethod = method.getAnnotation(AsyncMethod.class);
            // Shown on the calling thread before the work is queued, so it is up when the call
            // returns; not cancelable, so only the finally block closes it.
            final ProgressDialog dialog = asyncMethod.withDialog()
                    ? ProgressDialog.show(mActivity, null, asyncMethod.withMessage(), true, false) : null;
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        call.call();
                    } catch (Exception e) {
                        // Exceptions from the control method are logged and swallowed; the caller
                        // never sees them.
                        LogUtils.e("AsyncMethod " + method.getName() + " failed: " + e);
                    } finally {
                        // Runs on failure too, so a failing call still closes its dialog.
                        if (dialog != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }
            });
        }
    }
}
