/*
 * A LinearLayoutCompat that paints a progress bar in a band along its bottom edge and adds
 * checked, right, warn, even and odd drawable states for selectors. Progress comes from XML
 * attributes read in init or from the setProgress methods. onDraw scales the drawn progress
 * against the maximum and the width saved in onSizeChanged. Animated changes run a ValueAnimator
 * from the drawn value to the target and redraw on each frame. State setters store a flag and post
 * refreshDrawableState, so onCreateDrawableState merges the flags on a later pass of the message
 * loop.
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

@SuppressWarnings("unused")
public class LinearLayoutAdditional extends LinearLayoutCompat implements Checkable{
    private static final int DEFAULT_ANIM_DURATION = 200;
    /**
     * Used as a pixel height when the height attribute is absent.
     */
    private static final int DEFAULT_HEIGHT = 10;
    private static final int DEFAULT_MAX_PROGRESS = 100;
    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#FFFBBB");
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#00000000");

    /**
     * Each array holds one state attribute, so it can be passed to mergeDrawableStates when its
     * flag is set.
     */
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

    private ValueAnimator valueAnim;
    private Paint mPaint, mPaintBackground;
    private int mProgressColor = DEFAULT_PROGRESS_COLOR;
    private int mBackgroundColor;
    /**
     * mProgress is the target value, while mCurrentProgress is the value actually drawn, which
     * trails the target while an animation runs.
     */
    private long mProgress;
    private float mCurrentProgress;
    private long mAnimDuration = DEFAULT_ANIM_DURATION;
    private long mMaxProgress = 0L;
    private int mHeight = DEFAULT_HEIGHT;
    private boolean checked = false;
    private boolean right = false;
    private boolean warn = false;
    private boolean even = false;
    private boolean odd = false;
    private int position = 0;
    /**
     * Stays 0 until the first onSizeChanged, so any earlier draw gives the bar zero width.
     */
    private int mWidth;

    public LinearLayoutAdditional(Context context) {
        super(context);
        init(context, null);
    }

    public LinearLayoutAdditional(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public LinearLayoutAdditional(Context context, AttributeSet attrs, int defStyleAttr)  {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The default maximum is set before the loop, so the progress clamp below has a bound even
        // when no max attribute is given.
        mMaxProgress = DEFAULT_MAX_PROGRESS;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LinearLayoutAdditional);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            // Indices into the LinearLayoutAdditional styleable
            switch (attr) {
                case 0:
                    mAnimDuration = typedArray.getInt(attr, DEFAULT_ANIM_DURATION);
                    break;
                case 1:
                    mBackgroundColor = typedArray.getColor(attr, DEFAULT_BACKGROUND_COLOR);
                    break;
                case 2:
                    mMaxProgress = typedArray.getInt(attr, DEFAULT_MAX_PROGRESS);
                    break;
                case 3:
                    mProgress = typedArray.getInt(attr, 0);
                    // Clamps against the maximum known at this point: a progress of 150 with the
                    // default max of 100 becomes 100.
                    if (mProgress > mMaxProgress) {
                        mProgress = mMaxProgress;
                    }
                    // The drawn value starts equal to the target, so the first draw shows the XML
                    // progress and does not animate from zero.
                    mCurrentProgress = mProgress;
                    break;
                case 4:
                    mProgressColor = typedArray.getColor(attr, DEFAULT_PROGRESS_COLOR);
                    break;
                case 5:
                    // Converts the dimension to whole pixels for the band height.
                    mHeight = typedArray.getDimensionPixelOffset(attr, DEFAULT_HEIGHT);
                    break;
            }
        }
        // The TypedArray must be recycled after its last read.
        typedArray.recycle();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaintBackground = new Paint();
        mPaintBackground.setStyle(Paint.Style.FILL);
        mPaintBackground.setAntiAlias(true);

        // The view is drawn through a hardware layer.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }


    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Generate total states.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 5);
        // If current view is checked.
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        // If current view is right.
        if (right) {
            mergeDrawableStates(drawableState, STATE_RIGHT);
        }

        // If current view is warn.
        if (warn) {
            mergeDrawableStates(drawableState, STATE_WARN);
        }

        // If current view is even.
        if (even) {
            mergeDrawableStates(drawableState, STATE_EVEN);
        }

        // If current view is odd.
        if (odd) {
            mergeDrawableStates(drawableState, STATE_ODD);
        }

        return drawableState;
    }

    public boolean isRight() {
        return this.right;
    }

    @SuppressWarnings("SameParameterValue")
    public void setRight(boolean right) {
        this.right = right;
        updateState();
    }

    public boolean isWarn() {
        return this.warn;
    }

    public void setWarn(boolean warn) {
        this.warn = warn;
        updateState();
    }

    public boolean isEven() {
        return this.even;
    }

    @SuppressWarnings("SameParameterValue")
    public void setEven(boolean even) {
        this.even = even;
        updateState();
    }

    public boolean isOdd() {
        return this.odd;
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

        // Derives parity from position: for 3, 3 % 2 is 1, so even is false and odd is true; for
        // 4, even is true.
        even = position % 2 == 0;
        odd = !even;

        updateState();
    }

    private void updateState(){
        // Posting defers the refresh to the message loop, so several setter calls in a row each
        // queue their own refresh and all see the final flags.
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
        mWidth = w;
    }

    public void setProgress(long progress) {
        // Cancelling first keeps a running animation's update listener from overwriting the value
        // set here. The value is not clamped to the maximum.
        if (valueAnim != null) {
            valueAnim.cancel();
        }
        mProgress = progress;
        mCurrentProgress = mProgress;
        invalidate();
    }

    @SuppressWarnings("SameParameterValue")
    public void setProgress(int progress, boolean animate){
        // The target is stored first, and then either jumps there through setProgress(long) or
        // animates toward it.
        mProgress = progress;
        if(!animate){
            setProgress(mProgress);
        } else {
            startProgressWithAnim();
        }
    }

    public void setMaxProgress(long maxProgress) {
        mMaxProgress = maxProgress;
        // Only the ratio in onDraw changes, so the bar rescales on the next draw.
        invalidate();
    }

    private void startProgressWithAnim() {
        if (valueAnim != null) {
            valueAnim.cancel();
        }
        // Starts from the drawn value, not the old target, so an interrupted animation resumes
        // from where the bar currently is. For example, if the bar is at 40 and the new target is
        // 80, the value animates from 40.0 to 80.0.
        valueAnim = ValueAnimator.ofFloat(mCurrentProgress, mProgress);
        valueAnim.setDuration(mAnimDuration);
        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mCurrentProgress = (Float) animator.getAnimatedValue();
                invalidate();
            }
        });
        valueAnim.start();
    }

    public long getAnimDuration() {
        return mAnimDuration;
    }

    public void setAnimDuration(long animDuration) {
        // Only affects animations started after this call.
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
        mPaintBackground.setColor(mBackgroundColor);
        // A height of 0 means the band fills the whole view height. Otherwise the band spans the
        // bottom mHeight pixels.
        canvas.drawRect(.0f, getMeasuredHeight() - (mHeight == 0 ? getMeasuredHeight() : mHeight),
                mWidth, getMeasuredHeight(), mPaintBackground);
        // Scales width by progress ratio: a width of 300 with a drawn value of 40 and a max of 100
        // gives 120 pixels.
        float canvasWidthProgress = mWidth * mCurrentProgress / mMaxProgress;
        mPaint.setColor(mProgressColor);
        // The bar is drawn over the background in the same vertical band.
        canvas.drawRect(.0f, getMeasuredHeight() - (mHeight == 0 ? getMeasuredHeight() : mHeight),
                canvasWidthProgress, getMeasuredHeight(), mPaint);
    }
}
