/*
 * Draws a grey rectangle over the padded area and, from its left edge, a filled rectangle over
 * progress / maxProgress of its width, kept within 0..1. setProgress either sets the value and
 * redraws at once or animates to it over 300 ms. Any running animation is cancelled first so it
 * cannot overwrite the new value.
 */
package ru.zenrovik.android.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A flat horizontal bar: the progress share of the maximum is filled from the left in the theme's
 * accent colour, the rest in a light grey.
 */
public class SimpleProgressBar extends View {
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Default 100; a value of 0 or less draws no fill.
     */
    private int maxProgress = 100;
    /**
     * A float, so animation frames can hold fractional values.
     */
    private float progress;
    private ValueAnimator animator;

    public SimpleProgressBar(Context context) {
        this(context, null);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue value = new TypedValue();
        // The accent colour is used only if the attribute resolves to a colour integer; otherwise
        // the fixed blue is used.
        boolean found = context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true);
        progressPaint.setColor(found && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : 0xFF2196F3);
        backgroundPaint.setColor(0x33808080);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /** With animate, the bar moves to the new value in a short animation. */
    public void setProgress(int progress, boolean animate) {
        if (animator != null) animator.cancel();
        if (animate) {
            // The animation starts from the current value, which may be partway through an earlier
            // run, so a new target does not jump back.
            animator = ValueAnimator.ofFloat(this.progress, progress);
            // No interpolator is set, so ValueAnimator's default ease-in, ease-out curve applies.
            animator.setDuration(300);
            animator.addUpdateListener(a -> {
                this.progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 300 px view with 10 px padding on each side has a width of 280; progress 25 of 100
        // fills from x 10 to 80.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = getPaddingLeft();
        canvas.drawRect(left, top, left + width, bottom, backgroundPaint);
        float share = maxProgress > 0 ? Math.max(0f, Math.min(1f, progress / maxProgress)) : 0f;
        canvas.drawRect(left, top, left + width * share, bottom, progressPaint);
    }
}
