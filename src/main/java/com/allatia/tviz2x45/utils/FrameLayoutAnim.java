/*
 * getXFraction and setXFraction convert between x and a multiple of the view's width, so a
 * fraction of -1 on a 400 px view means x = -400.
 */
package com.allatia.tviz2x45.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 *  FrameLayout exposing its horizontal position as a fraction of its width,
 *  for use in property animations
 * */
public class FrameLayoutAnim extends FrameLayout {

    public FrameLayoutAnim(Context context) {
        this(context, null);
    }

    public FrameLayoutAnim(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getXFraction() {
        return getWidth() == 0 ? 0 : getX() / (float) getWidth();
    }

    public void setXFraction(float xFraction) {
        final int width = getWidth();
        // Before layout the width is 0, so the view is parked at -9999, off screen.
        setX((width > 0) ? (xFraction * width) : -9999);
    }
}
