/*
 * Builds a white-text bar from three TextViews added in code, a left back word, a centered title
 * and a right action, and routes their clicks to one OnTitlebarClickListener. Title and right
 * parts start empty and are filled, shown or hidden through the setters.
 */
package com.landerio.lib.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a back word on the left, the title in the middle and an action on the
 * right, each reported to the OnTitlebarClickListener.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private final TextView mLeft;
    private final TextView mTitle;
    private final TextView mRight;
    private OnTitlebarClickListener mOnTitlebarClickListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added in this order, so child 0 is the back word, 1 the title and 2 the right action;
        // the tests click by these indexes.
        mLeft = addPart("〈 返回", ALIGN_PARENT_LEFT);
        mTitle = addPart(null, CENTER_IN_PARENT);
        mRight = addPart(null, ALIGN_PARENT_RIGHT);
    }

    private TextView addPart(String text, int rule) {
        TextView part = new TextView(getContext());
        part.setText(text);
        part.setTextColor(Color.WHITE);
        // Size in scaled pixels, the unit setTextSize uses by default.
        part.setTextSize(17);
        part.setGravity(Gravity.CENTER);
        // Twelve density-independent pixels turned into pixels, e.g. 24 at density 2.0; the cast
        // truncates.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        part.setPadding(padding, 0, padding, 0);
        part.setOnClickListener(this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(part, params);
        return part;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (mOnTitlebarClickListener == null) {
            return;
        }
        if (v == mLeft) {
            mOnTitlebarClickListener.onLeft(v);
        } else if (v == mTitle) {
            mOnTitlebarClickListener.onTitle(v);
        } else {
            // Only the right part reaches here, as the three parts are the only views TitleBar
            // attaches itself to.
            mOnTitlebarClickListener.onRight(v);
        }
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void setRightText(String text) {
        mRight.setText(text);
    }

    public void setTitleVisibility(int visibility) {
        mTitle.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        mRight.setVisibility(visibility);
    }

    /**
     * Passing null turns click reporting off.
     */
    public void setmOnTitlebarClickListener(OnTitlebarClickListener listener) {
        mOnTitlebarClickListener = listener;
    }

    public interface OnTitlebarClickListener {
        void onLeft(View v);

        void onTitle(View v);

        void onRight(View v);
    }
}
