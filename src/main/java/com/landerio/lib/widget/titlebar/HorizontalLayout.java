package com.landerio.lib.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/**
 * Holds a form's pages side by side and shows one at a time, the first to begin with.
 */
public class HorizontalLayout extends ViewAnimator {

    public HorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onNext() {
        showNext();
    }
}
