/*
 * Turns its first child, a 16:9 video view, into a player that can be dragged down into a small
 * window at the bottom end corner, then dragged, tapped or animated back to full width. An
 * optional second child and the view's background fade along with the video. A touch listener on
 * the video routes each gesture. At full size, moves go through updateVideoView, which scales and
 * offsets the video through VideoViewWrapper, and release picks goMin or goMax. Once minimized,
 * the whole view moves freely, and release snaps it back, dismisses it or restores it.
 * onFinishInflate must run first, since it captures the children and builds the wrapper and
 * listener.
 */
package ru.zenrovik.android.ui.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.zenrovik.android.R;

public class DraggableVideoView extends LinearLayout {

    private static final String TAG = "DraggableVideoView";
    private static final float VIDEO_RATIO = 16f / 9f; // Соотношение сторон видео
    /**
     * Receives drag, minimize, maximize, click and hide events. Every call site checks it for
     * null, so leaving it unset is allowed.
     */
    private Callback mCallback;
    /**
     * Optional second child. It fades out as the video shrinks and takes detailMargin as its top
     * margin.
     */
    private View mDetailView;
    /**
     * Every use is guarded by a null check, so the banner steps are skipped while this is null.
     */
    private View mBannerView;

    /**
     * Animator target that exposes the video's layout params as width, height, margin and
     * elevation properties; it is created in init.
     */
    private VideoViewWrapper mVideoWrapper;
    private int originalWidth, originalHeight; // original size of view
    private float allScrollY;//end scroll size
    /**
     * First child, and the only view the touch listener is attached to, so every drag starts on
     * the video.
     */
    private View mVideoView;
    /**
     * Height from the first measure pass. The minimized drag keeps the view at least 5 px inside
     * it.
     */
    private int originalHeightContent;
    /**
     * Width from the first measure pass. The minimized drag compares the view's right edge against
     * it to find how far the view hangs off screen.
     */
    private int originalWidthContent;
    private boolean canHide;//can set visibility view of false (ignore scrollings)
    private int marginPx;//offset from side and from bottom on 12dp
    /**
     * Either 1f (full) or MIN_RATIO (minimized). It is only ever assigned those exact values, so
     * the == comparisons against them hold.
     */
    private float nowStateScale;
    /**
     * When true, drags and releases at full size are ignored and a tap only reports onVideoClick.
     * The minimized branch of the listener does not check it.
     */
    private boolean disable = false;
    /**
     * Set through setFullScreen. While true, onSizeChanged does not schedule the collapsed move
     * up.
     */
    private boolean fullScreen = false;
    /**
     * Fraction of the full video size kept when minimized: 0.5 normally, lowered to 0.25 by init
     * in landscape. For example, a 1080 px width at 0.5 gives a 540 px wide mini player.
     */
    private float MIN_RATIO = 0.5f;
    /**
     * Lets onMeasure record geometry from the first pass only. Later measures, including collapsed
     * ones, leave allScrollY and the content size unchanged.
     */
    private boolean isFirstMeasure = true;
    /**
     * True while a vertical drag or the goMin animation is changing the size. It also decides when
     * onStartDrag fires.
     */
    private boolean proccessMinimize = false;

    public DraggableVideoView(Context context) {
        this(context, null);
    }

    public DraggableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children exist only after inflation, so the video and detail references, and everything init
     * builds from them, are set here. At least one child is required, since init dereferences the
     * first.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mVideoView = getChildAt(0);
        if (getChildCount() > 1) {
            mDetailView = getChildAt(1);
        }
        // init runs after mDetailView is set because the wrapper constructor captures the detail
        // view's layout params.
        init();
    }

    private void init() {
        mVideoView.setOnTouchListener(new VideoTouchListener());
        mVideoWrapper = new VideoViewWrapper();
        // The multiply runs before the division, so the density factor keeps its fraction. For
        // example, 480 dpi gives 480*12/160 = 36 px, and 240 dpi gives 18 px.
        marginPx = getContext().getResources().getDisplayMetrics().densityDpi * 12 / DisplayMetrics.DENSITY_DEFAULT;
        nowStateScale = 1f;
        // Orientation is read once here, so MIN_RATIO keeps the value picked at inflation.
        if (mVideoView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MIN_RATIO = 0.25f;
        }
        // The full video width is the screen width in pixels, and its height follows from the 16:9
        // ratio. A 1080 px screen gives about 607.5, truncated to 607 px.
        originalWidth = mVideoView.getContext().getResources().getDisplayMetrics().widthPixels;
        originalHeight = (int) (originalWidth / VIDEO_RATIO);
        // These are the same params object the wrapper already holds, so this size is what its
        // getters report afterwards.
        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.width = originalWidth;
        params.height = originalHeight;

        mVideoView.setLayoutParams(params);
    }

    /**
     * Set when onMeasure received a zero height and substituted the mini height. onSizeChanged
     * reads it to move the view up after such a pass.
     */
    boolean collapsedMeasure = false;

    /**
     * A zero height spec is replaced by an exact height equal to the minimized video height (607 *
     * 0.5 = 303 px in the example), so the view never measures to nothing.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, "onMeasure");
        int h = MeasureSpec.getSize(heightMeasureSpec);
        Log.d(TAG, "h = " + h);
        if (h == 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (originalHeight * MIN_RATIO), MeasureSpec.EXACTLY);
            collapsedMeasure = true;
        } else collapsedMeasure = false;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isFirstMeasure) {
            // The vertical travel of the video's top margin from full size to minimized, for
            // example 1920 - 303.5 - 36 = 1580.5 px. It stays tied to the first measured height.
            allScrollY = getMeasuredHeight() - originalHeight * MIN_RATIO - marginPx;
            originalHeightContent = getMeasuredHeight();
            originalWidthContent = getMeasuredWidth();
            isFirstMeasure = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * After a collapsed measure outside full screen, waits 300 ms and then animates the view's y
     * to 50 px over 100 ms.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged");
        Log.d(TAG, "w=" + w + ", h=" + h + ", oldw=" + oldw + ", oldh=" + oldh);
        Log.d(TAG, "collapsedMeasure = " + collapsedMeasure);
        Log.d(TAG, "fullScreen = " + fullScreen);
        if (collapsedMeasure && !fullScreen) {
            // new Handler() binds to the calling thread's looper, which layout callbacks run on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because an onMeasure with a nonzero height in the meantime
                    // resets the flag and cancels the move.
                    if (collapsedMeasure) {
                        Log.d(TAG, "DraggableVideoView.this.getTranslationY() = " + DraggableVideoView.this.getTranslationY());
                        Log.d(TAG, "up");
                        DraggableVideoView.this.clearAnimation();
                        DraggableVideoView.this.animate().y(50).setDuration(100).start();
                        Log.d(TAG, "DraggableVideoView.this.getTranslationY() = " + DraggableVideoView.this.getTranslationY());
                        DraggableVideoView.this.invalidate();
                        collapsedMeasure = false;
                    }
                }
            }, 300);
        }
    }


    /**
     * Maps a proposed top margin from a vertical drag onto every size, margin and fade the drag
     * controls, so one value drives the whole transition.
     */
    private void updateVideoView(int y) {
        Log.d(TAG, "updateVideoView");
        if (!proccessMinimize && mCallback != null) {
            mCallback.onStartDrag();
        }
        proccessMinimize = true;

        // A drag that starts from the minimized state first gives the view back its MATCH_PARENT
        // size, undoing the WRAP_CONTENT set at the end of goMin.
        if (nowStateScale == MIN_RATIO) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //noinspection SuspiciousNameCombination
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
            proccessMinimize = false;
        }
        canHide = false;
        // Clamps the margin to the travel range from 0 to allScrollY - paddingBottom. That range
        // must be positive for the division below.
        if (y > allScrollY - paddingBottom) {
            y = (int) (allScrollY - paddingBottom);
        }
        if (y < 0) {
            y = 0;
        }
        // scale is the share of travel still left: 1 at the top, 0 at the bottom. With a 1000 px
        // travel and y = 250, scale is 0.75 and videoScale is 0.5 + 0.5 * 0.75 = 0.875. A 1080 px
        // video then becomes 945 px wide, and the background alpha becomes 191.
        float scale = (allScrollY - paddingBottom - y) / (allScrollY - paddingBottom);

        float videoScale = MIN_RATIO + (1 - MIN_RATIO) * (scale);
        mVideoWrapper.setWidth(originalWidth * videoScale);
        mVideoWrapper.setHeight(originalHeight * videoScale);
        getBackground().setAlpha((int) (255 * scale));
        if (mDetailView != null) {
            mDetailView.setAlpha(scale);
        }
        if (mBannerView != null) {
            mBannerView.setAlpha(scale);
        }
        // The side margin grows toward marginPx as the video shrinks. With marginPx 36 and scale
        // 0.75, mr is 9 and the elevation is 9 / 2 = 4 by integer division. The same value sets
        // the detail top margin and the banner height.
        int mr = (int) (marginPx * (1 - scale));
        mVideoWrapper.setZ(mr / 2);
        Log.i(TAG, "mr = " + mr);
        mVideoWrapper.setMarginTop(y);
        mVideoWrapper.setMarginRight(mr);
        mVideoWrapper.setDetailMargin(mr);
        mVideoWrapper.setBannerHeight(mr);
    }

    /**
     * Vertical move since the previous touch event. It is kept as a field so a release can pass
     * the last direction to confirmState.
     */
    private int dy;
    /**
     * Subtracted from allScrollY wherever the bottom of the travel is computed, so a larger value
     * stops the minimized video higher up.
     */
    private int paddingBottom;

    /**
     * Fades only the video over 300 ms, then hides the whole view and resets the video's alpha to
     * 1 so a later show starts opaque, and finally reports onVideoViewHide.
     */
    private void dismissView() {
        Log.d(TAG, "dismissView");
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mVideoView, "alpha", 1f, 0f);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.INVISIBLE);
                mVideoView.setAlpha(1f);
                if (mCallback != null) {
                    mCallback.onVideoViewHide();
                }
            }
        });
        alphaAnimator.setDuration(300).start();
    }

    /**
     * Chooses the resting state after a vertical drag. From full size it minimizes once the video
     * is at most 75% of its original width (810 px for 1080) or after a downward fling faster than
     * 15 px per 100 ms. From minimized it maximizes when the width is at least 75% or after an
     * upward fling.
     */
    private void confirmState(float velocity, int dy) {
        if (nowStateScale == 1f) {
            if (mVideoView.getWidth() <= originalWidth * 0.75f || (velocity > 15 && dy > 0)) {
                goMin();
            } else {
                goMax();
            }
        } else {
            if (mVideoView.getWidth() >= originalWidth * 0.75f || (velocity > 15 && dy < 0)) {
                goMax();
            } else {
                goMin();
            }
        }
    }

    /**
     * Jumps to full size without animation. Layout changes apply at once, but translations, alpha
     * and the state flags are posted to run after the current event, so nowStateScale still reads
     * the old value right after this returns.
     */
    public void goMax() {
        if (nowStateScale == MIN_RATIO) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //noinspection SuspiciousNameCombination
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        // Clears the margins that goMin moved from the video onto this view.
        setMargins(this, 0, 0, 0, 0);
        mVideoWrapper.setWidth(originalWidth);
        mVideoWrapper.setHeight(originalHeight);
        mVideoWrapper.setDetailMargin(0);
        mVideoWrapper.setMarginRight(0);
        mVideoWrapper.setMarginTop(0);
        setMargins(mVideoView, 0, 0, 0, 0);
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the UI thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setTranslationX(0);
                setTranslationY(0);
                getBackground().setAlpha(255);
                if (mDetailView != null) {
                    mDetailView.setAlpha(1f);
                }
                nowStateScale = 1f;
                canHide = false;
                minimize = false;
                proccessMinimize = false;
                // Also undoes any fade left by setAlphaEx from a sideways drag of the mini player.
                animate().alpha(1).setDuration(1).start();
                if (mCallback != null) {
                    mCallback.onMaximize();
                }
            }
        });
    }

    /**
     * Animates back to full size after a 300 ms delay and over 200 ms, starting each property from
     * its current value. The state fields change as soon as the set starts. The top and right
     * margins are not animated and snap to zero in the end listener, and unlike goMax this method
     * does not call onMaximize.
     */
    public void goMaxAnimated() {
        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(300);

        // The two branches differ only in whether the detail view's alpha is animated.
        if (mDetailView != null) {
            set.playTogether(
                    ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(), originalWidth),
                    ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight),
                    ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), 0),
                    ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), 0),
                    ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), 0),
                    ObjectAnimator.ofFloat(mVideoWrapper, "z", mVideoWrapper.getZ(), 0),
                    ObjectAnimator.ofFloat(mDetailView, "alpha", mDetailView.getAlpha(), 1),
                    ObjectAnimator.ofInt(getBackground(), "alpha", getAlphaEx(), 255)
            );
        } else {
            set.playTogether(
                    ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(), originalWidth),
                    ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight),
                    ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), 0),
                    ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), 0),
                    ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), 0),
                    ObjectAnimator.ofFloat(mVideoWrapper, "z", mVideoWrapper.getZ(), 0),
                    ObjectAnimator.ofInt(getBackground(), "alpha", getAlphaEx(), 255)
            );

        }
        // The final width frame equals originalWidth exactly, so setWidth turns it back into
        // MATCH_PARENT. The listener then sets every layout value outright, and setting canHide
        // here allows a sideways drag at full size.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d(TAG, "onAnimationEnd Max");
                canHide = true;
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                //noinspection SuspiciousNameCombination
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(params);
                if (nowStateScale == MIN_RATIO) {
                    ViewGroup.LayoutParams params1 = getLayoutParams();
                    params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    //noinspection SuspiciousNameCombination
                    params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    setLayoutParams(params1);
                }
                setMargins(DraggableVideoView.this, 0, 0, 0, 0);
                mVideoWrapper.setWidth(originalWidth);
                mVideoWrapper.setHeight(originalHeight);
                mVideoWrapper.setDetailMargin(0);
                mVideoWrapper.setMarginRight(0);
                mVideoWrapper.setMarginTop(0);
                setMargins(mVideoView, 0, 0, 0, 0);
                setTranslationX(0);
                setTranslationY(0);
                if (mDetailView != null) {
                    mDetailView.setAlpha(1f);
                }
                if (mBannerView != null) {
                    mBannerView.setAlpha(1f);
                }
                nowStateScale = 1f;
            }
        });
        set.setDuration(200).start();
        nowStateScale = 1f;
        canHide = false;
        minimize = false;
    }

    /**
     * Animates to the mini player over 200 ms. The video shrinks to MIN_RATIO of its size, its top
     * margin moves to the bottom of the travel, and its side margin and elevation grow while the
     * background and detail view fade. minimize is set before the animation, so touches during it
     * already use the free-move branch.
     */
    public void goMin() {
        AnimatorSet set = new AnimatorSet();
        minimize = true;
        proccessMinimize = true;
        if (mDetailView != null) {
            set.playTogether(
                    ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(), originalWidth * MIN_RATIO),
                    ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight * MIN_RATIO),
                    ObjectAnimator.ofInt(mVideoWrapper, "marginTop", mVideoWrapper.getMarginTop(), (int) (allScrollY - paddingBottom)),
                    ObjectAnimator.ofInt(mVideoWrapper, "marginRight", mVideoWrapper.getMarginRight(), marginPx),
                    ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), marginPx),
                    ObjectAnimator.ofFloat(mVideoWrapper, "z", mVideoWrapper.getZ(), marginPx / 2),
                    ObjectAnimator.ofInt(getBackground(), "alpha", getAlphaEx(), 0),
                    ObjectAnimator.ofFloat(mDetailView, "alpha", mDetailView.getAlpha(), 0f)
            );
        } else {
            set.playTogether(
                    ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(), originalWidth * MIN_RATIO),
                    ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight * MIN_RATIO),
                    ObjectAnimator.ofInt(mVideoWrapper, "marginTop", mVideoWrapper.getMarginTop(), (int) (allScrollY - paddingBottom)),
                    ObjectAnimator.ofInt(mVideoWrapper, "marginRight", mVideoWrapper.getMarginRight(), marginPx),
                    ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), marginPx),
                    ObjectAnimator.ofFloat(mVideoWrapper, "z", mVideoWrapper.getZ(), marginPx / 2),
                    ObjectAnimator.ofInt(getBackground(), "alpha", getAlphaEx(), 0)
            );
        }
        // When the set ends, the view shrinks to wrap the small video, and the video's offset
        // moves from its own margins onto this view's margins.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d(TAG, "onAnimationEnd min");
                canHide = true;
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
                if (parent != null) {
                    ViewGroup.LayoutParams parentParans = parent.getLayoutParams();
                    parentParans.height = getMeasuredHeight();
                    parentParans.width = getMeasuredWidth();
                    parent.setLayoutParams(parentParans);
                    Log.d(TAG, "mVideoWrapper.getMarginTop() = " + mVideoWrapper.getMarginTop());
                    Log.d(TAG, "mVideoWrapper.getMarginRight() = " + mVideoWrapper.getMarginRight());
                    Log.d(TAG, "allScrollY = " + allScrollY);
                    Log.d(TAG, "mVideoWrapper.getDetailMargin() = " + mVideoWrapper.getDetailMargin());
                    Log.d(TAG, "mVideoView.getTop() = " + mVideoView.getTop());
                    Log.d(TAG, "mVideoView.getTranslationY() = " + mVideoView.getTranslationY());
                    setMargins(parent, mVideoView.getLeft(), mVideoView.getTop(), mVideoWrapper.getMarginRight(), 0);
                }
                // getLeft and getTop still hold the positions from the last layout, where the
                // video sat at its animated margins, because the layouts requested above have not
                // run yet.
                setMargins(DraggableVideoView.this, mVideoView.getLeft(), mVideoView.getTop(), mVideoWrapper.getMarginRight(), 0);
                setMargins(mVideoView, 0, 0, 0, 0);
                // nowStateScale becomes MIN_RATIO only here, after the animation, just before
                // onMinimize fires.
                nowStateScale = MIN_RATIO;
                if (mCallback != null) {
                    mCallback.onMinimize();
                }
                proccessMinimize = false;
            }
        });
        set.setDuration(200).start();
    }

    /**
     * When non-null, it also receives the mini size and margins at the end of goMin.
     */
    private View parent;

    /**
     * Drawable.getAlpha exists only from KitKat. On older versions the background must be a
     * ColorDrawable, or the cast throws.
     */
    private int getAlphaEx() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getBackground().getAlpha() : ((ColorDrawable) getBackground()).getAlpha();
    }

    public float getNowStateScale() {
        return nowStateScale;
    }

    /**
     * Makes the view visible again, for example after dismissView, and restores full size without
     * animation.
     */
    public void show() {
        setVisibility(VISIBLE);
        goMax();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Writes all four margins and requests a layout. Params of any other type leave the view
     * untouched.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        Log.d(TAG, "setMargins l=" + l + "; t=" + t + "; r=" + r + "; b=" + b);
        if (v.getLayoutParams() instanceof MarginLayoutParams) {
            Log.d(TAG, "setMargins1");
            MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        } else if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            Log.d(TAG, "setMargins2");
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    private boolean minimize;

    /**
     * The wrapper's setters and getters are found by name through ObjectAnimator reflection
     * ("width", "height", "marginTop", "marginRight", "detailMargin", "z"). Renaming one, or
     * changing a float or int parameter type, makes the matching animator in goMin or goMaxAnimated fail
     * at run time rather than at compile time.
     */
    @SuppressWarnings("UnusedDeclaration")
    private class VideoViewWrapper {
        private LinearLayout.LayoutParams params, detailParams, bannerParam;

        /**
         * Keeps the params objects and changes them in place, calling setLayoutParams after each
         * change so the views lay out again. The casts need LinearLayout params, which children of
         * this layout carry. Gravity END keeps the shrinking video on the end side.
         */
        VideoViewWrapper() {
            params = (LayoutParams) mVideoView.getLayoutParams();
            if (mDetailView != null) {
                detailParams = (LayoutParams) mDetailView.getLayoutParams();
            }
            if (mBannerView != null) {
                bannerParam = (LayoutParams) mBannerView.getLayoutParams();
            }
            params.gravity = Gravity.END;
        }

        /**
         * Negative values are the MATCH_PARENT or WRAP_CONTENT constants. They are reported as the
         * original size, so animations from full size start from a real number.
         */
        int getWidth() {
            return params.width < 0 ? originalWidth : params.width;
        }

        int getHeight() {
            return params.height < 0 ? originalHeight : params.height;
        }

        /**
         * Exactly originalWidth means full size, which is stored as -1 (MATCH_PARENT) with all
         * margins cleared. Any other value is truncated to whole pixels.
         */
        void setWidth(float width) {
            if (width == originalWidth) {
                params.width = -1;
                params.setMargins(0, 0, 0, 0);
            } else {
                params.width = (int) width;
            }
            mVideoView.setLayoutParams(params);
        }

        void setHeight(float height) {
            params.height = (int) height;
            mVideoView.setLayoutParams(params);
        }

        void setMarginTop(int top) {
            params.topMargin = top;
            mVideoView.setLayoutParams(params);
        }

        int getMarginTop() {
            return params.topMargin;
        }

        void setMarginRight(int margin) {
            params.rightMargin = margin;
            mVideoView.setLayoutParams(params);
        }

        int getMarginRight() {
            return params.rightMargin;
        }

        /**
         * Elevation gives the mini player its shadow. It is a no-op before Lollipop, where getZ
         * reports 0.
         */
        void setZ(float margin) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mVideoView.setTranslationZ(margin);
            }
        }

        float getZ() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? mVideoView.getTranslationZ() : 0f;
        }

        /**
         * Pushes the detail view down by the given top margin. It does nothing when there is no
         * detail view.
         */
        void setDetailMargin(int margin) {
            if (mDetailView != null && detailParams != null) {
                detailParams.topMargin = margin;
                mDetailView.setLayoutParams(detailParams);
            }
        }

        /**
         * Sets the banner's height to the given value. It does nothing when there is no banner.
         */
        void setBannerHeight(int margin) {
            if (mBannerView != null && bannerParam != null) {
                bannerParam.height = margin;
                mBannerView.setLayoutParams(bannerParam);
            }
        }

        int getBannerheight() {
            return bannerParam == null ? 0 : bannerParam.height;
        }

        int getDetailMargin() {
            return detailParams == null ? 0 : detailParams.topMargin;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * These four methods edit this view's own margins within its parent, unlike the wrapper
     * methods that move the video inside it. With other params types the setters do nothing and
     * the getters return 0.
     */
    public void setMarginTop(int topMargin) {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            Log.d(TAG, "setMarginRight1");
            MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
            params.topMargin = topMargin;
            setLayoutParams(params);
        } else if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            Log.d(TAG, "setMarginRight2");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.topMargin = topMargin;
            setLayoutParams(params);
        }
    }

    public int getMarginTop() {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            Log.d(TAG, "getMarginTop1");
            return ((MarginLayoutParams) getLayoutParams()).topMargin;
        } else if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            Log.d(TAG, "getMarginTop2");
            return ((FrameLayout.LayoutParams) getLayoutParams()).topMargin;
        }
        return 0;
    }

    public void setMarginRight(int marginRight) {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            Log.d(TAG, "setMarginRight1");
            MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
            params.rightMargin = marginRight;
            setLayoutParams(params);
        } else if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            Log.d(TAG, "setMarginRight2");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.rightMargin = marginRight;
            setLayoutParams(params);
        }
    }

    public int getMarginRight() {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            Log.d(TAG, "getMarginRight1");
            return ((MarginLayoutParams) getLayoutParams()).rightMargin;
        } else if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            Log.d(TAG, "getMarginRight2");
            return ((FrameLayout.LayoutParams) getLayoutParams()).rightMargin;
        }
        return 0;
    }

    public boolean isMinimize() {
        return minimize;
    }

    /**
     * Handles every touch on the video using raw screen coordinates, so moving the view under the
     * finger does not shift the values being compared. Between events it keeps one gesture's
     * state: the down position, the last position, the tap flag and, at full size, a velocity
     * tracker.
     */
    private class VideoTouchListener implements OnTouchListener {
        private VelocityTracker tracker;
        private boolean isClick;
        private int mDownX, mDownY, mLastY, mLastX;
        private int touchSlop;
        private float _dX;
        private float _dY;

        {
            // Touch slop is how far a finger may move, scaled for the display, before the gesture
            // counts as a drag instead of a tap.
            ViewConfiguration configuration = ViewConfiguration.get(DraggableVideoView.this.getContext());
            touchSlop = configuration.getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            Log.d(TAG, "onTouch minimize = " + minimize);
            Log.d(TAG, "onTouch disable = " + disable);
            final int y = (int) e.getRawY();
            final int x = (int) e.getRawX();
            // Minimized: the whole view follows the finger, and release chooses between restoring,
            // dismissing and snapping back.
            if (minimize) {
                float a;
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isClick = true;
                        // Offsets between the view's position and the finger, so the view keeps
                        // the same grip point while it moves.
                        _dX = DraggableVideoView.this.getX() - e.getRawX();
                        _dY = DraggableVideoView.this.getY() - e.getRawY();
                        mDownY = (int) e.getRawY();
                        mDownX = (int) e.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float newY = e.getRawY() + _dY;
                        // y stays 5 px inside the top and the first measured height. With 1920 px
                        // and a 303 px video, the largest y is 1920 - 308 = 1612.
                        if (newY < 5) {
                            newY = 5;
                        }
                        if ((newY + mVideoWrapper.getHeight() + 5) > originalHeightContent) {
                            newY = originalHeightContent - (mVideoWrapper.getHeight() + 5);
                        }
                        // A zero-duration animation places the view at once and replaces any
                        // running position animation.
                        DraggableVideoView.this.animate()
                                .x(e.getRawX() + _dX)
                                .y(newY)
                                .setDuration(0)
                                .start();
                        int dY = y - mDownY;
                        int dX = x - mDownX;
                        // a is how far the view hangs off the left or right edge, as a percent of
                        // the video width. For x = -270 with a 540 px video, a is 50, so both
                        // views are drawn at alpha 0.5.
                        if (DraggableVideoView.this.getX() < 0) {
                            a = (DraggableVideoView.this.getX() / mVideoWrapper.getWidth()) * 100;
                            a = Math.abs(a);
                        } else if ((DraggableVideoView.this.getX() + mVideoWrapper.getWidth()) > originalWidthContent) {
                            a = ((originalWidthContent - (DraggableVideoView.this.getX() + mVideoWrapper.getWidth())) / mVideoWrapper.getWidth()) * 100;
                            a = Math.abs(a);
                        } else {
                            a = 0;
                        }
                        Log.d(TAG, "DraggableVideoView.x = " + DraggableVideoView.this.getX());
                        Log.d(TAG, "DraggableVideoView.y = " + DraggableVideoView.this.getY());
                        Log.d(TAG, "DraggableVideoView.a = " + a);

                        if (a > 0) {
                            setAlphaEx((100 - a) / 100);
                        }
                        if (Math.abs(dX) > touchSlop || Math.abs(dY) > touchSlop) {
                            Log.d(TAG, "isClick = false; touchSlop = " + touchSlop);
                            isClick = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float percent;
                        if (DraggableVideoView.this.getX() < 0) {
                            percent = (DraggableVideoView.this.getX() / mVideoWrapper.getWidth()) * 100;
                            percent = Math.abs(percent);
                        } else if ((DraggableVideoView.this.getX() + mVideoWrapper.getWidth()) > originalWidthContent) {
                            percent = ((originalWidthContent - (DraggableVideoView.this.getX() + mVideoWrapper.getWidth())) / mVideoWrapper.getWidth()) * 100;
                            percent = Math.abs(percent);
                        } else {
                            percent = 0;
                        }
                        // A tap that leaves the view less than 5% off screen restores full size.
                        // Otherwise, more than 60% off dismisses it, a smaller overhang slides it
                        // back to 10 px inside that edge over 100 ms, and every non-dismiss case
                        // brings the alpha back to 1.
                        if (isClick && DraggableVideoView.this.isMinimize() && percent < 5) {
                            goMax();
                        } else {
                            Log.d(TAG, "percent = " + percent);
                            if (percent > 60) {
                                dismissView();
                            } else if (DraggableVideoView.this.getX() < 0) {
                                DraggableVideoView.this.animate()
                                        .x(10)
                                        .setDuration(100)
                                        .start();
                                DraggableVideoView.this.animate()
                                        .alpha(1)
                                        .setDuration(100)
                                        .start();
                                mVideoView.animate()
                                        .alpha(1)
                                        .setDuration(100)
                                        .start();
                            } else if (DraggableVideoView.this.getX() + mVideoWrapper.getWidth() > originalWidthContent) {
                                DraggableVideoView.this.animate()
                                        .x(originalWidthContent - mVideoWrapper.getWidth() - 10)
                                        .setDuration(100)
                                        .start();
                                DraggableVideoView.this.animate()
                                        .alpha(1)
                                        .setDuration(100)
                                        .start();
                                mVideoView.animate()
                                        .alpha(1)
                                        .setDuration(100)
                                        .start();
                            } else {
                                DraggableVideoView.this.animate()
                                        .alpha(1)
                                        .setDuration(0)
                                        .start();
                                mVideoView.animate()
                                        .alpha(1)
                                        .setDuration(0)
                                        .start();
                            }
                        }
                        break;

                    // Other actions, such as extra pointers, are not consumed.
                    default:
                        return false;
                }
                return true;
            }

            // Full size: the gesture stays a tap until the finger passes touch slop, after which
            // it becomes a drag.
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isClick = true;
                    // A new tracker is obtained for each gesture and recycled on release. The drag
                    // path of ACTION_UP needs the tracker obtained here.
                    tracker = VelocityTracker.obtain();
                    mDownY = (int) e.getRawY();
                    mDownX = (int) e.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    tracker.addMovement(e);
                    // dy and dx are moves since the previous event, because mLastY and mLastX are
                    // updated at the end of each handled event, ACTION_DOWN included. dX and dY
                    // are totals from the down point and are used only for the slop test.
                    dy = y - mLastY;
                    int dx = x - mLastX;
                    int marginTop = mVideoWrapper.getMarginTop();
                    marginTop += dy;
                    int marginRight = mVideoWrapper.getMarginRight();
                    // Moving right lowers the right margin, so the video follows the finger toward
                    // the end side.
                    marginRight -= dx;
                    int dY = y - mDownY;
                    int dX = x - mDownX;
                    if (!disable && (Math.abs(dX) > touchSlop || Math.abs(dY) > touchSlop)) {
                        isClick = false;
                        // A mostly horizontal move slides the video sideways only while canHide is
                        // set. goMin and goMaxAnimated set it when they end, and updateVideoView
                        // clears it. Any other move is treated as a vertical drag.
                        if (Math.abs(dX) > Math.abs(dY) && canHide) {
                            mVideoWrapper.setMarginRight(marginRight);
                        } else {
                            updateVideoView(marginTop);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isClick) {
                        if (tracker != null) {
                            tracker.recycle();
                        }
                        // With dragging disabled, a tap still reports onVideoClick at full size
                        // and is consumed.
                        if (disable) {
                            if (!minimize) {
                                if (mCallback != null) {
                                    mCallback.onVideoClick();
                                }
                            }
                            return true;
                        } else {
                            // With a callback set, a tap at full size is reported and returns
                            // false before mLastY and mLastX are updated. Without a callback, or
                            // when minimized, the tap falls through to goMax.
                            if (!minimize) {
                                if (mCallback != null) {
                                    mCallback.onVideoClick();
                                    return false;
                                }
                            }

                            if (!disable) {
                                goMax();
                            }
                        }
                        break;
                    } else {
                        // Velocity is measured in pixels per 100 ms, and only its size is kept.
                        // The direction comes from dy.
                        tracker.computeCurrentVelocity(100);
                        float velocity = Math.abs(tracker.getYVelocity());
                        tracker.clear();
                        tracker.recycle();
                        // After a sideways slide, the video minimizes only on a release no faster
                        // than touch slop with the right margin within MIN_RATIO of the width (540
                        // px at 1080 and 0.5). Otherwise nothing runs here.
                        if (canHide) {
                            if (!(velocity > touchSlop || Math.abs(mVideoWrapper.getMarginRight()) > MIN_RATIO * originalWidth)
                                    && !disable) {
                                goMin();
                            }
                        } else {
                            if (!disable) {
                                confirmState(velocity, dy);
                            }
                        }
                        break;
                    }
                default:
                    break;
            }
            mLastY = y;
            mLastX = x;
            return true;
        }
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    /**
     * Full screen makes the video fill its parent and hides the detail view; 100 ms later it lays
     * out again, resets both alphas and paints the video background black. Leaving full screen
     * restores the 16:9 size from init and shows the detail view.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (fullScreen) {
            ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoView.setLayoutParams(params);
            if (mDetailView != null) {
                mDetailView.setVisibility(View.GONE);
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    requestLayout();
                    setAlpha(1f);
                    mVideoView.setAlpha(1f);
                    mVideoView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                }
            }, 100);
        } else {
            ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
            params.width = originalWidth;
            params.height = originalHeight;
            mVideoView.setLayoutParams(params);
            if (mDetailView != null) {
                mDetailView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    /**
     * Fades the whole view and the video together. The minimized drag calls it as the view leaves
     * the screen.
     */
    public void setAlphaEx(float alpha) {
        setAlpha(alpha);
        mVideoView.setAlpha(alpha);
    }

    public void moveUp() {
        animate().y(10).setDuration(200).start();
    }

    /**
     * Events raised by this view: onStartDrag when updateVideoView begins a drag, onMinimize at
     * the end of goMin, onMaximize only from goMax's posted step, onVideoClick for a tap at full
     * size, and onVideoViewHide after dismissView finishes fading.
     */
    public interface Callback {

        void onMinimize();

        void onMaximize();

        void onVideoClick();

        void onVideoViewHide();

        void onStartDrag();
    }

    /**
     * True from the start of goMin until its animation ends, and while a vertical drag from full
     * size is in progress.
     */
    public boolean getProccessMinimize() {
        return proccessMinimize;
    }
}
