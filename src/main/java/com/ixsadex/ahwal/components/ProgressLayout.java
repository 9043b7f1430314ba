/*
 * A full-area overlay that centres a ProgressBar and switches between VISIBLE and GONE through
 * show() and hide().
 */
package com.ixsadex.ahwal.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinning progress indicator over the screen, hidden until show().
 */
public class ProgressLayout extends FrameLayout {

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Clickable, so taps made while it is showing are consumed here instead of reaching the
        // views underneath.
        setClickable(true);
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space and receives no
        // touches.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
