/*
 * A pager with a switch: while it is on, both touch handlers return false before ViewPager sees
 * the event. While it is off they defer to ViewPager, so swiping works as usual.
 */
package ru.zenrovik.android.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager whose swiping can be switched off (disableScroll); pages still change in code.
 */
public class DisabledViewPager extends ViewPager {
    /**
     * False by default, so swiping works until disableScroll(true) is called.
     */
    private boolean scrollDisabled;

    public void disableScroll(boolean disable) {
        this.scrollDisabled = disable;
    }

    public DisabledViewPager(Context context) {
        super(context);
    }

    public DisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With scrolling disabled the && stops evaluation, so ViewPager is never given the event.
        return !scrollDisabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !scrollDisabled && super.onTouchEvent(event);
    }
}
