/*
 * Draws a full grey ring, and over it an arc in the theme's accent colour whose sweep is progress
 * divided by max, kept within 0..1. Progress is a float so setProgressWithAnimation can step
 * through fractional values. setProgress and each new animation cancel any running animation
 * first, so only one of them changes the value at a time.
 */
package ru.zenrovik.android.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills clockwise from the top with the progress share of the maximum.
 */
public class CircleProgressBar extends View {
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private float progress;
    private ValueAnimator animator;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 4 dp, for example 12 px at density 3; both paints use it, so the arc lies
        // exactly on the ring.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        TypedValue value = new TypedValue();
        // The accent colour is used only if the attribute resolves to a colour integer; a missing
        // attribute or one of another type falls back to the fixed blue.
        boolean found = context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true);
        progressPaint.setColor(found && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : 0xFF2196F3);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Translucent grey for the unfilled part of the ring.
        backgroundPaint.setColor(0x33808080);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
    }

    /**
     * There is no range check; a max of 0 or less makes onDraw draw no arc.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // A running animation is cancelled so that its next frame does not overwrite this value.
        if (animator != null) animator.cancel();
        this.progress = progress;
        invalidate();
    }

    /** Runs the ring from its current value to progress over duration milliseconds. */
    public void setProgressWithAnimation(int progress, long duration) {
        if (animator != null) animator.cancel();
        // The run starts from the current value, which may be partway through an earlier run, so
        // the ring does not jump back.
        animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke because the stroke is centred on its edge; a 100 px
        // view without padding and a 12 px stroke gives an oval from 6 to 94.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(oval, backgroundPaint);
        // Progress 30 of max 100 gives a share of 0.3 and a 108 degree sweep; progress 150 is held
        // to a full ring.
        float share = max > 0 ? Math.max(0f, Math.min(1f, progress / max)) : 0f;
        // -90 degrees is the top of the circle, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, 360 * share, false, progressPaint);
    }
}
