/*
 * Shows text in a short toast like ToastUtils; call from a thread with a Looper.
 */
package com.landerio.lib.widget.titlebar;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
