/*
 * Row layout that acts as a Checkable and exposes five extra drawable states (checked, right,
 * warn, even, odd) to its background and selectors. It also paints a horizontal progress bar over
 * a background strip along its bottom edge. Each state setter stores a flag and posts a refresh,
 * and onCreateDrawableState then merges the set flags into the state array. Progress is read from
 * XML in init and changed with setProgress, either at once or through a ValueAnimator. onDraw
 * scales the displayed value mCurrentProgress against mMaxProgress and the width recorded in
 * onSizeChanged.
 */
package ru.zenrovik.android.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.LinearLayoutCompat;

import ru.zenrovik.android.R;

/**
 * Checkable row layout that adds custom drawable states (checked, right, warn, even, odd) and
 * draws a progress bar along its bottom edge.
 */
public class LinearLayoutAdditionalEx extends LinearLayoutCompat implements Checkable {

    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#FFFBBB");
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#00000000");
    private static final int DEFAULT_ANIM_DURATION = 200;
    private static final int DEFAULT_MAX_PROGRESS = 100;
    private static final int DEFAULT_HEIGHT = 10;

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private static final int[] STATE_RIGHT = {
            R.attr.state_right
    };

    private static final int[] STATE_WARN = {
            R.attr.state_warn
    };

    private static final int[] STATE_EVEN = {
            R.attr.state_even
    };

    private static final int[] STATE_ODD = {
            R.attr.state_odd
    };


    private int mProgressColor = DEFAULT_PROGRESS_COLOR;
    /**
     * Left at 0 unless p_backgroundColor is set, so with no attribute the strip behind the bar is
     * painted with color 0, which is fully transparent.
     */
    private int mBackgroundColor;

    private Paint mPaint;
    private Paint mPaintBackground;

    private long mAnimDuration = DEFAULT_ANIM_DURATION;

    /**
     * Target value; mCurrentProgress is the value actually drawn, which lags behind this one while
     * an animation runs.
     */
    private long mProgress;
    private long mMaxProgress = 0l;

    private int mWidth;

    private float mCurrentProgress;
    private ValueAnimator valueAnim;
    /**
     * Strip height in pixels at the bottom of the view; 0 makes onDraw fill the whole measured
     * height.
     */
    private int mHeight = DEFAULT_HEIGHT;

    public LinearLayoutAdditionalEx(Context context) {
        super(context);
        init(context, null);
    }

    public LinearLayoutAdditionalEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LinearLayoutAdditionalEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init(Context context, AttributeSet attrs) {
        // Set before the loop so that a p_progress attribute is clamped against 100 unless
        // p_maxProgress was visited earlier in index order; for example, progress 150 with no max
        // attribute becomes 100.
        mMaxProgress = DEFAULT_MAX_PROGRESS;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutAdditional);
        // Only attributes actually present are visited. An absent color, duration or height keeps
        // its default.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.LinearLayoutAdditional_p_backgroundColor:
                    mBackgroundColor = ta.getColor(attr, DEFAULT_BACKGROUND_COLOR);
                    break;
                case R.styleable.LinearLayoutAdditional_p_animDuration:
                    mAnimDuration = ta.getInt(attr, DEFAULT_ANIM_DURATION);
                    break;
                case R.styleable.LinearLayoutAdditional_p_maxProgress:
                    mMaxProgress = ta.getInt(attr, DEFAULT_MAX_PROGRESS);
                    break;
                case R.styleable.LinearLayoutAdditional_p_progress:
                    mProgress = ta.getInt(attr, 0);
                    if (mProgress > mMaxProgress) {
                        mProgress = mMaxProgress;
                    }
                    mCurrentProgress = mProgress;
                    break;
                case R.styleable.LinearLayoutAdditional_p_progressColor:
                    mProgressColor = ta.getColor(attr, DEFAULT_PROGRESS_COLOR);
                    break;
                case R.styleable.LinearLayoutAdditional_p_height:
                    mHeight = ta.getDimensionPixelOffset(attr, DEFAULT_HEIGHT);
                    break;
            }
        }
        ta.recycle();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mPaintBackground = new Paint();
        mPaintBackground.setStyle(Paint.Style.FILL);
        mPaintBackground.setAntiAlias(true);

        setLayerType(LAYER_TYPE_HARDWARE, null);
        // A layout without a background or divider is otherwise skipped, and onDraw never runs.
        setWillNotDraw(false);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Five extra slots, one per custom state, so mergeDrawableStates has room even when every
        // flag is set.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 5);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        if (right) {
            mergeDrawableStates(drawableState, STATE_RIGHT);
        }
        if (warn) {
            mergeDrawableStates(drawableState, STATE_WARN);
        }
        if (even) {
            mergeDrawableStates(drawableState, STATE_EVEN);
        }
        if (odd) {
            mergeDrawableStates(drawableState, STATE_ODD);
        }
        return drawableState;
    }

    /**
     * Flags read by onCreateDrawableState; each setter changes one of them and then requests a
     * state refresh.
     */
    private boolean checked = false;
    private boolean right = false;
    private boolean warn = false;
    private boolean even = false;
    private boolean odd = false;
    private int position = 0;

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
        updateState();
    }

    public boolean isWarn() {
        return warn;
    }

    public void setWarn(boolean warn) {
        this.warn = warn;
        updateState();
    }

    public boolean isEven() {
        return even;
    }

    public void setEven(boolean even) {
        this.even = even;
        updateState();
    }

    public boolean isOdd() {
        return odd;
    }

    public void setOdd(boolean odd) {
        this.odd = odd;
        updateState();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        // Derives parity from position: 3 % 2 = 1 gives odd and 4 gives even; a negative odd
        // position such as -3 yields -1, which also counts as odd.
        this.even = position % 2 == 0;
        this.odd = !this.even;
        updateState();
    }

    private void updateState() {
        // The refresh runs later through the view's message queue, so the drawable state does not
        // reflect the new flag until that runnable has run.
        post(new Runnable() {
            @Override
            public void run() {
                refreshDrawableState();
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width kept for onDraw, which needs it to scale the bar.
        mWidth = w;
    }

    public void setProgress(long progress) {
        // Cancelled first so that a running animation does not overwrite mCurrentProgress with
        // older values after this jump.
        if (valueAnim != null) {
            valueAnim.cancel();
        }
        mProgress = progress;
        mCurrentProgress = progress;
        invalidate();
    }

    public void setProgress(int progress, boolean needAnim) {
        // Assigned before branching because startProgressWithAnim reads mProgress as its end
        // value.
        mProgress = progress;
        if (!needAnim) {
            setProgress(progress);
        } else {
            startProgressWithAnim();
        }
    }

    public void setMaxProgress(long maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    private void startProgressWithAnim() {
        if (valueAnim != null) {
            valueAnim.cancel();
        }
        // Starts from the value now on screen, so an interrupted animation continues from where
        // the bar stands: if the bar shows 30 and 80 is requested, it runs from 30 to 80 over
        // mAnimDuration ms.
        valueAnim = ValueAnimator.ofFloat(mCurrentProgress, mProgress);
        valueAnim.setDuration(mAnimDuration);
        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnim.start();
    }

    public long getAnimDuration() {
        return mAnimDuration;
    }

    public void setAnimDuration(long animDuration) {
        // Takes effect only for the next animation started; one already running keeps its
        // duration.
        mAnimDuration = animDuration;
    }

    public void stopAnimation() {
        if (valueAnim != null) {
            valueAnim.cancel();
            valueAnim.end();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaintBackground.setColor(mBackgroundColor);
        // The strip spans from mHeight above the bottom down to the bottom; with mHeight 0 it
        // starts at the top and covers the whole view.
        canvas.drawRect(0, getMeasuredHeight() - (mHeight == 0 ? getMeasuredHeight() : mHeight), mWidth, getMeasuredHeight(), mPaintBackground);
        // Bar length is proportional to the displayed value: a width of 400 px and progress 25 of
        // 100 gives 400 · 25 / 100 = 100 px.
        float width = mWidth * mCurrentProgress / mMaxProgress;
        mPaint.setColor(mProgressColor);
        canvas.drawRect(0, getMeasuredHeight() - (mHeight == 0 ? getMeasuredHeight() : mHeight), width, getMeasuredHeight(), mPaint);
    }
}
