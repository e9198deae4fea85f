/*
 * A tablet FrameLayout that lays out a 16:9 video panel at the top left, a schedule panel to its
 * right and a banner panel under it, and lets the user drag the video down into a small floating
 * player and back. The first onMeasure records the full-size geometry and the vertical drag range,
 * and onLayout positions every panel from the video's layout params. VideoTouchListener turns
 * vertical drags into updateVideoView steps, which resize the video through VideoViewWrapper and
 * fade the other panels. On release, confirmState, goMin or goMax settle into one of two states,
 * tracked by nowStateScale and minimize. When minimized, the view shrinks to wrap the video and
 * the listener moves the whole view, fading it and dismissing it when it is pulled mostly off a
 * side.
 */
package ru.zenrovik.android.ui.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.zenrovik.android.R;

public class DraggableVideoTabletV1View extends FrameLayout {


    private static final String TAG = "DraggableVideoTabletView";
    /**
     * Gap in dp kept between the minimized video and the content's right edge; onFinishInflate
     * converts it to marginPx, which also sets the largest elevation the video gets.
     */
    private static final int MARGIN_DP = 5;
    /**
     * Width over height of the video panel; heights are always derived as width / VIDEO_RATIO, so
     * a 1280 px wide video is 720 px high.
     */
    private static final float VIDEO_RATIO = 16 / 9f;
    private View parent;
    private View mVideoView;
    private View mDetailView;
    private View mBannerView;
    private int paddingBottom = 0;

    /**
     * Scale of the video in the minimized state. nowStateScale is assigned exactly this constant,
     * so the == comparisons against it elsewhere compare equal values, not computed floats.
     */
    private float MIN_RATIO = 0.4f;

    private boolean isFirstMeasure = true;
    private boolean fullScreen;
    private int originalHeightContent;
    private int originalWidthContent;
    /**
     * -1 means not yet measured; the first onMeasure overwrites both with the video's full-size
     * width and 16:9 height.
     */
    private int originalWidth = -1;
    private int originalHeight = -1;
    /**
     * Total distance the video's top margin can travel between full size and minimized size, fixed
     * in the first onMeasure.
     */
    private float allScrollY;
    private int marginPx;

    private Callback mCallback;
    private VideoViewWrapper mVideoWrapper;
    /**
     * Holds 1.0 at full size or MIN_RATIO once goMin's animation has ended; confirmState, goMax
     * and updateVideoView branch on it.
     */
    private float nowStateScale;

    private boolean disable = false;

    /**
     * Set on the first drag step in updateVideoView and cleared by goMin, goMax or the
     * minimized-scale reset, so onStartDrag fires once per drag.
     */
    private boolean proccessMinimize = false;
    /**
     * Set when goMin starts and cleared by goMax or goMaxAnimated; it picks which branch of
     * VideoTouchListener handles touches.
     */
    private boolean minimize = false;

    private float detailShiftRatio = 1f;//коэфициент освобождения места от detail_view(schedule) при минимизации

    public boolean isMinimize(){
        return minimize;
    }
    /**
     * True when the last onMeasure replaced a zero height; onSizeChanged and its delayed runnable
     * read it.
     */
    private boolean collapsedMeasure = false;
    private boolean canHide;//если можно смахнуть плеер в сторону

    public DraggableVideoTabletV1View(Context context) {
        this(context, null);
    }

    public DraggableVideoTabletV1View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableVideoTabletV1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        for (int i = 0; i < getChildCount(); i++) {
            switch (getChildAt(i).getId()) {
                case R.id.videoPanel:
                    mVideoView = getChildAt(i);
                    break;
                case R.id.schedule:
                    mDetailView = getChildAt(i);
                    break;
                case R.id.bannerPanel:
                    mBannerView = getChildAt(i);
                    break;
            }
        }

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

        // The multiply runs before the division, so the density factor keeps its fraction. At 240
        // dpi marginPx is 7; at 480 dpi it is 15.
        marginPx = MARGIN_DP * displayMetrics.densityDpi / 160;

        nowStateScale = 1.f;

        // The listener and the wrapper both read mVideoView, and the wrapper captures the panels'
        // params, so both are created only after the loop and a videoPanel child must exist.
        mVideoView.setOnTouchListener(new VideoTouchListener());
        mVideoWrapper = new VideoViewWrapper();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lays children out by hand instead of with FrameLayout gravity. The video goes first
        // because its params (parms), height hv and width wv position the other panels.
        Log.d(TAG, "onLayout");

        FrameLayout.LayoutParams parms = null;
        int hv = 0;
        int wv = 0;
        for (int i = 0; i < getChildCount(); i++) {
            switch (getChildAt(i).getId()) {
                case R.id.videoPanel:
                    if (!fullScreen) {
                        // Left = paddingLeft + leftMargin, top = paddingTop + topMargin, right =
                        // wv + rightMargin - paddingRight, height hv from the 16:9 ratio. With wv
                        // 1280 and no padding or margins the video gets (0, 0, 1280, 720).
                        hv = (int) (getChildAt(i).getMeasuredWidth() / VIDEO_RATIO);
                        wv = getChildAt(i).getMeasuredWidth();

                        parms = (FrameLayout.LayoutParams) getChildAt(i).getLayoutParams();
                        getChildAt(i).layout(this.getPaddingLeft() + parms.leftMargin, this.getPaddingTop() + parms.topMargin,
                                wv - this.getPaddingRight() + parms.rightMargin, this.getPaddingTop() + parms.topMargin + hv);
                    } else {
                        // Full screen ignores margins and fills this view's bounds. wv stays 0.
                        parms = (FrameLayout.LayoutParams) getChildAt(i).getLayoutParams();
                        hv = getChildAt(i).getMeasuredHeight();
                        getChildAt(i).layout(0, 0, right, bottom);
                    }

                    break;
            }
        }
        Log.d(TAG, "bottom = " + bottom);
        Log.d(TAG, "hv = " + hv);
        Log.d(TAG, "wv = " + wv);

        for (int i = 0; i < getChildCount(); i++) {
            switch (getChildAt(i).getId()) {
                case R.id.schedule:
                    // The schedule starts right of the video and at the video's top margin, so it
                    // moves down with the video during a drag, and it reaches the bottom.
                    getChildAt(i).layout(parms.leftMargin + wv, this.getPaddingTop() + parms.topMargin,
                            right - (this.getPaddingRight() + this.getPaddingLeft()) + parms.leftMargin, bottom - this.getPaddingBottom());
                    // Width given to the schedule, which updateVideoView uses to scale the video's
                    // left margin. With right 1920, no padding or margins and wv 1280 it is 640.
                    detail_width = right - (this.getPaddingRight() + this.getPaddingLeft()) + parms.leftMargin - (parms.leftMargin + wv);
                    break;
                case R.id.bannerPanel:
                    // The banner fills the column under the video down to the bottom. The else
                    // branch covers a layout with no videoPanel child, where parms stays null.
                    if (parms != null) {
                        getChildAt(i).layout(this.getPaddingLeft() + parms.leftMargin, this.getPaddingTop() + hv + parms.topMargin,
                                wv + parms.rightMargin, bottom - this.getPaddingBottom());
                    } else
                        getChildAt(i).layout(this.getPaddingLeft(), this.getPaddingTop() + hv,
                                wv, bottom - this.getPaddingBottom());
                    break;
            }
        }

    }

    private void init(){
        if(originalWidth != -1)
            return;
        mVideoView.setOnTouchListener(new VideoTouchListener());
        mVideoWrapper = new VideoViewWrapper();
        nowStateScale = 1.f;

        if (originalWidth == -1) {
            originalWidth = mVideoView.getMeasuredWidth();
        }
        if (originalHeight == -1) {
            // по высоте видео установлено 56%
            originalHeight = (int) (originalWidth / VIDEO_RATIO);
        }

        Log.d(TAG, "originalWidth = " + originalWidth);
        Log.d(TAG, "originalHeight = " + originalHeight);


        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.height = originalHeight;
        mVideoView.setLayoutParams(params);
    }


    /**
     * Schedule width from the latest onLayout; it is 0 until the first layout pass.
     */
    private int detail_width;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, "onMeasure");
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        Log.d(TAG, "h = " + h);

        // A zero height spec is replaced by an exact height equal to the minimized video, e.g. 0.4
        // * 720 = 288. collapsedMeasure records this so onSizeChanged can reposition the view.
        if (h == 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MIN_RATIO * originalHeight), MeasureSpec.EXACTLY);
            collapsedMeasure = true;
        } else {
            collapsedMeasure = false;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        // Only the first measure records the reference sizes, so later measures during a drag or
        // at the minimized WRAP_CONTENT size cannot overwrite them.
        if (isFirstMeasure) {
            for (int i = 0; i < getChildCount(); i++) {
                switch (getChildAt(i).getId()) {
                    case R.id.videoPanel:
                        int ht = (int) (getChildAt(i).getMeasuredWidth() / VIDEO_RATIO);
                        originalWidth = getChildAt(i).getMeasuredWidth();
                        // The 16:9 height is capped at the available height, so a 1280 px wide
                        // video in a 600 px tall view gets originalHeight 600, not 720.
                        if (ht > h)
                            ht = h;
                        originalHeight = ht;
                        break;
                }
            }
            originalHeightContent = getMeasuredHeight();
            originalWidthContent = getMeasuredWidth();

            Log.d(TAG, "measure originalHeightContent = " + originalHeightContent);
            Log.d(TAG, "measure originalWidthContent = " + originalWidthContent);
            Log.d(TAG, "marginPx = " + marginPx);

            // Drag range is the content height minus the minimized video height, plus marginPx.
            // With content 1200, originalHeight 720 and marginPx 7 it is 1200 - (288 - 7) = 919.
            allScrollY = originalHeightContent - (MIN_RATIO * originalHeight - (float) (marginPx));

            // The first measure runs before any onLayout, so detail_width is still 0 here and detailShiftRatio
            // starts at 0. updateVideoView recomputes detailShiftRatio on every drag step.
            detailShiftRatio = (float) detail_width / allScrollY;
            Log.d(TAG, "detailShiftRatio = " + detailShiftRatio);
            Log.d(TAG, "allScrollY = " + allScrollY);

            isFirstMeasure = false;
        }

        int wv = 0;
        int hv = 0;
        for (int i = 0; i < getChildCount(); i++) {
            switch (getChildAt(i).getId()) {
                case R.id.videoPanel:
                    // The video is measured again at exactly 16:9 of its current measured width,
                    // so shrinking params.width through VideoViewWrapper also shrinks its height,
                    // whatever params.height holds.
                    hv = (int) (getChildAt(i).getMeasuredWidth() / VIDEO_RATIO);
                    wv = getChildAt(i).getMeasuredWidth();

                    int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(wv, MeasureSpec.EXACTLY);
                    int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(hv, MeasureSpec.EXACTLY);

                    getChildAt(i).measure(widthMeasureSpec2, heightMeasureSpec2);
                    break;
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            switch (getChildAt(i).getId()) {
                case R.id.bannerPanel:
                    int bannerWidthSpec = MeasureSpec.makeMeasureSpec(wv, MeasureSpec.EXACTLY);
                    // The banner takes the video's width and whatever height remains below it,
                    // floored at 0 when the video is taller than the spec.
                    int bannerHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - hv), MeasureSpec.EXACTLY);
                    getChildAt(i).measure(bannerWidthSpec, bannerHeightSpec);
                    break;
                case R.id.schedule:
                // Both ids share one spec: at most the width left of the video, and the full
                // height.
                case R.id.swipeRefresh:
                    getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w - wv, MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
                    break;
            }
        }

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // After a collapsed measure, the view is moved to y = 50 after 300 ms. collapsedMeasure is checked
        // again because a later measure with a real height clears it.
        if (collapsedMeasure && !fullScreen) {

            // new Handler() binds to the calling thread's looper, here the UI thread, so the
            // runnable runs there after the delay.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (collapsedMeasure) {
                        Log.d(TAG, "DraggableVideoView.this.getTranslationY() = " + DraggableVideoTabletV1View.this.getTranslationY());
                        Log.d(TAG, "up");
                        DraggableVideoTabletV1View.this.clearAnimation();
                        // animate().y sets an absolute position, 50 px from the parent's top,
                        // reached over 100 ms.
                        DraggableVideoTabletV1View.this.animate().y(50).setDuration(100).start();
                        Log.d(TAG, "DraggableVideoView.this.getTranslationY() = " + DraggableVideoTabletV1View.this.getTranslationY());
                        DraggableVideoTabletV1View.this.invalidate();
                        collapsedMeasure = false;
                    }

                }
            }, 300);
        }
    }


    /**
     * diffY is the proposed top margin of the video, meaning its current margin plus the finger's
     * last step. After clamping, percent maps it linearly from 1 at the top to 0 at the bottom of
     * the range, and every size, margin, alpha and elevation is set from that one value, so two
     * calls with the same diffY give the same layout.
     */
    private void updateVideoView(int diffY) {
        Log.d(TAG, "nowStateScale = " + nowStateScale);
        Log.d(TAG, "MIN_RATIO = " + MIN_RATIO);
        Log.d(TAG, "allScrollY = " + allScrollY);
        Log.d(TAG, "m = " + diffY);

        // onStartDrag fires only on a step taken while proccessMinimize is still false, which is
        // normally the first step of a drag.
        if (!proccessMinimize) {
            if (mCallback != null)
                mCallback.onStartDrag();
        }
        proccessMinimize = true;

        // Coming from the minimized state this view is WRAP_CONTENT, so it is stretched to fill
        // its parent again before the video inside it is resized.
        if (nowStateScale == MIN_RATIO) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
            proccessMinimize = false;
        }

        // A vertical drag turns off the sideways swipe; goMin and goMaxAnimated set canHide again
        // when their animations end.
        canHide = false;

        // not move over top or bottom
        if (diffY > allScrollY - paddingBottom) diffY = (int) allScrollY-paddingBottom;
        if (diffY < 0) diffY = 0;

        Log.d(TAG, "originalWidthContent - originalWidth = " + (originalWidthContent - originalWidth));
        Log.d(TAG, "originalWidthContent = " + originalWidthContent);
        Log.d(TAG, "allScrollY = " + allScrollY);
        Log.d(TAG, "paddingBottom = " + paddingBottom);

        // With a range of 869 and diffY 434, percent is (869 - 434) / 869, about 0.5.
        float percent = ((allScrollY - (float) paddingBottom) - (float) diffY) / (allScrollY - (float) paddingBottom);

        //from 1 to 0.4
        float j = MIN_RATIO + (1 - MIN_RATIO) * percent;//0.4+(1-0.4)*1 = 1.0

        // In that example j is 0.7, so a 1280x720 video becomes 896x504.
        mVideoWrapper.setWidth(originalWidth * j);
        mVideoWrapper.setHeight(originalHeight * j);

        float k = (originalWidthContent - originalWidth * j) / (allScrollY - (float) paddingBottom);
        Log.d(TAG, "k = " + k);

        // Recomputed because detail_width is only known after a layout pass. With detail_width 640
        // and a range of 869 the ratio is about 0.74.
        detailShiftRatio = (float) detail_width / (allScrollY - (float) paddingBottom);
        Log.d(TAG, "detailShiftRatio = " + detailShiftRatio);

        // The background, schedule and banner fade with percent: opaque at the top of the range,
        // invisible at the bottom. This view needs a background drawable here.
        getBackground().setAlpha((int) (255f * percent));

        if (mDetailView != null)
            mDetailView.setAlpha(percent);
        if (mBannerView != null)
            mBannerView.setAlpha(percent);

        // Elevation grows from 0 toward marginPx / 2 as the video shrinks. Both divisions are
        // integer, so with marginPx 7 the bottom of the range gives mr 7 and z 3.
        int mr = (int) ((1 - percent) * marginPx);
        mVideoWrapper.setZ(mr/2);

        Log.i(TAG, "mr = " + mr);
        // Top and right margins both follow diffY one to one. The left margin is scaled by detailShiftRatio, so
        // the video slides right in proportion to the schedule width.
        mVideoWrapper.setMarginTop(diffY);
        mVideoWrapper.setMarginRight(diffY);
        mVideoWrapper.setMarginLeft((int) (diffY*detailShiftRatio));
        // The schedule's margins and the banner's height and margins all follow diffY as well.
        mVideoWrapper.setDetailMargin(diffY);
        mVideoWrapper.setBannerHeight(diffY);
        mVideoWrapper.setBannerMargin(diffY);
    }

    /**
     * Fades only the video panel to transparent over one second, then hides the whole view. It
     * restores the video's alpha so a later show() starts opaque, and the callback is notified
     * only after the fade ends.
     */
    private void dismissView() {
        Log.d(TAG, "dismissView");
        final View backgroundView = mVideoView;
        ObjectAnimator backgroundAlpha = ObjectAnimator.ofFloat(backgroundView, "alpha", 1f, 0f);
        backgroundAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.INVISIBLE);
                mVideoView.setAlpha(1.f);
                if (mCallback != null)
                    mCallback.onVideoViewHide();
            }
        });

        backgroundAlpha.setDuration(1000).start();
    }

    /**
     * Picks the resting state after a vertical drag. dY is the absolute vertical speed in pixels
     * per 100 ms and dir is the finger's last vertical step, positive downward. At full scale it
     * minimizes when the video has shrunk to three quarters of its width or less, or on a downward
     * flick faster than 15; otherwise it snaps back. With originalWidth 1280 the threshold is 960
     * px, so a release at 1000 px wide and speed 10 returns to full size.
     */
    private void confirmState(final float dY, int dir) {

        if (nowStateScale == 1.0f) {
            // go to min state or normal state
            if (mVideoView.getWidth() <= originalWidth * 0.75f || (dY > 15 && dir > 0)) {
                goMin();
            } else {
                goMax();
            }
        } else {
            // when under min state
            // go to normal or min state
            if (mVideoView.getWidth() >= originalWidth * 0.75f || (dY > 15 && dir < 0)) {
                goMax();
            } else {
                goMin();
            }
        }
    }

    /**
     * Snaps to full size without animation. Sizes and margins change at once, while translation,
     * alphas, state flags and onMaximize are set in a runnable that runs in a later message on
     * this thread.
     */
    public void goMax() {
        if (nowStateScale == MIN_RATIO) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        setMargins(DraggableVideoTabletV1View.this, 0, 0, 0, 0);
        // Passing exactly originalWidth makes setWidth clear all four video margins as well, the
        // left margin included.
        mVideoWrapper.setWidth(originalWidth);
        mVideoWrapper.setHeight(originalHeight);
        mVideoWrapper.setDetailMargin(0);
        mVideoWrapper.setMarginRight(0);
        mVideoWrapper.setMarginTop(0);
        mVideoWrapper.setBannerMargin(0);
        setMargins(mVideoView, 0, 0, 0, 0);

        new Handler().post(new Runnable() {
            public void run() {
                setTranslationX(0);
                setTranslationY(0);
                setAlpha(1f);
                getBackground().setAlpha(255);
                mDetailView.setAlpha(1f);
                if (mBannerView != null)
                    mBannerView.setAlpha(1f);
                nowStateScale = 1.0f;
                canHide = false;
                minimize = false;
                proccessMinimize = false;
                if (mCallback != null) mCallback.onMaximize();
            }
        });
    }

    /**
     * Animates back to full size over 200 ms after a 300 ms delay. The state flags are set as soon
     * as the set starts, so touches during the animation already take the full-size branch. The
     * end listener writes the final values directly.
     */
    public void goMaxAnimated() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(300);

        // Without a schedule panel the set leaves out both the schedule fade and the banner fade.
        if (mDetailView != null) {
            // Start values are read from the current state, so the animation runs from wherever a
            // drag or goMin left the video.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(), originalWidth),
                    ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight),
                    ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), 0f),
                    ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), 0f),
                    ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), 0),
                    ObjectAnimator.ofFloat(mVideoWrapper, "z", mVideoWrapper.getZ(), 0f),
                    ObjectAnimator.ofFloat(mDetailView, "alpha", mDetailView.getAlpha(), 1),
                    ObjectAnimator.ofFloat(mBannerView, "alpha", mBannerView.getAlpha(), 1),
                    ObjectAnimator.ofInt(getBackground(), "alpha", getAlphaEx(), 255)
            );
        } else {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(), originalWidth),
                    ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight),
                    ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), 0f),
                    ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), 0f),
                    ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), 0),
                    ObjectAnimator.ofFloat(mVideoWrapper, "z", mVideoWrapper.getZ(), 0f),
                    ObjectAnimator.ofInt(getBackground(), "alpha", getAlphaEx(), 255)
            );
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d(TAG, "onAnimationEnd Max");

                // The sideways swipe in VideoTouchListener is enabled again once the video is back
                // at full size.
                canHide = true;
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = LayoutParams.MATCH_PARENT;
                params.height = LayoutParams.MATCH_PARENT;
                setLayoutParams(params);

                if (nowStateScale == MIN_RATIO) {
                    ViewGroup.LayoutParams params1 = getLayoutParams();
                    params1.width = LayoutParams.MATCH_PARENT;
                    params1.height = LayoutParams.MATCH_PARENT;
                    setLayoutParams(params1);
                }
                setMargins(DraggableVideoTabletV1View.this, 0, 0, 0, 0);
                mVideoWrapper.setWidth(originalWidth);
                mVideoWrapper.setHeight(originalHeight);
                mVideoWrapper.setDetailMargin(0);
                mVideoWrapper.setMarginRight(0);
                mVideoWrapper.setMarginTop(0);
                setMargins(mVideoView, 0, 0, 0, 0);

                DraggableVideoTabletV1View.this.setTranslationX(0);
                DraggableVideoTabletV1View.this.setTranslationY(0);
                mDetailView.setAlpha(1f);
                mBannerView.setAlpha(1f);
                nowStateScale = 1.0f;
            }
        });

        animatorSet.setDuration(200).start();
        nowStateScale = 1.0f;
        canHide = false;
        minimize = false;
    }


    /**
     * Animates to the minimized player over 200 ms. minimize is set before the animation starts,
     * so the touch listener switches to its floating-player branch at once.
     */
    public void goMin() {

        AnimatorSet animatorSet = new AnimatorSet();
        minimize = true;
        proccessMinimize = false;
        // The target top margin is the same bound updateVideoView clamps to. The left margin puts
        // the small video's right edge marginPx from the content's right edge: with content width
        // 1920, originalWidth 1280 and marginPx 7 it is 1920 - 512 - 7 = 1401.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(), originalWidth * MIN_RATIO),
                ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight * MIN_RATIO),
                ObjectAnimator.ofInt(mVideoWrapper, "marginTop", mVideoWrapper.getMarginTop(), (int) allScrollY-paddingBottom),
                ObjectAnimator.ofInt(mVideoWrapper, "marginLeft", mVideoWrapper.getMarginLeft(), (int) (originalWidthContent - originalWidth * MIN_RATIO-marginPx)),
                ObjectAnimator.ofInt(mVideoWrapper, "marginRight", mVideoWrapper.getMarginRight(), marginPx),
                ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), marginPx),
                ObjectAnimator.ofFloat(mVideoWrapper, "z", mVideoWrapper.getZ(), (float) (marginPx/2)),
                ObjectAnimator.ofInt(getBackground(), "alpha", getAlphaEx(), 0),
                ObjectAnimator.ofFloat(mDetailView, "alpha", mDetailView.getAlpha(), 0),
                ObjectAnimator.ofFloat(mBannerView, "alpha", mBannerView.getAlpha(), 0));

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d(TAG, "onAnimationEnd min");
                canHide = true;
                // When the animation ends, this view shrinks to wrap the small video and takes the
                // video's left and top as its own margins, while the video's margins are cleared.
                // The player stays in place but from then on moves as a whole view.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = LayoutParams.WRAP_CONTENT;
                params.height = LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);


                setMargins(DraggableVideoTabletV1View.this, mVideoView.getLeft(), mVideoView.getTop(), mVideoWrapper.getMarginRight(), 0);
                setMargins(mVideoView, 0, 0, 0, 0);

                // nowStateScale reaches MIN_RATIO only here, after the animation; until then goMax
                // and updateVideoView still see the full-size value.
                nowStateScale = MIN_RATIO;
                proccessMinimize = false;
                if (mCallback != null)
                    mCallback.onMinimize();
            }
        });

        animatorSet.setDuration(200).start();
    }

    /**
     * Drawable.getAlpha exists only from KitKat. On older releases the background must be a
     * ColorDrawable, which has its own getAlpha.
     */
    private int getAlphaEx() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return getBackground().getAlpha();
        else
            return ((ColorDrawable) getBackground()).getAlpha();
    }


    public float getNowStateScale() {
        return nowStateScale;
    }

    /**
     * Makes the view visible and snaps it to full size.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        goMax();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }


    /**
     * Exposes the video, schedule and banner layout params as bean-style properties so
     * ObjectAnimator can drive them by name ("width", "height", "marginTop", "marginLeft",
     * "marginRight", "detailMargin", "z"). Renaming a getter or setter here silently breaks the
     * animations in goMin and goMaxAnimated.
     */
    private class VideoViewWrapper {

        /**
         * Layout params of the three panels, captured once in the constructor and changed in
         * place. Each setter calls setLayoutParams, so every change triggers a new layout pass.
         */
        private FrameLayout.LayoutParams params;
        private FrameLayout.LayoutParams detailParams;
        private FrameLayout.LayoutParams bannerParam;

        /**
         * Must be built after onFinishInflate has found the panels. When the schedule or banner is
         * absent its params stay null and its setters do nothing.
         */
        VideoViewWrapper() {
            params = (LayoutParams) mVideoView.getLayoutParams();
            if (mDetailView != null)
                detailParams = (LayoutParams) mDetailView.getLayoutParams();
            if (mBannerView != null)
                bannerParam = (LayoutParams) mBannerView.getLayoutParams();
        }

        int getWidth() {
            // A negative width is MATCH_PARENT or WRAP_CONTENT, so originalWidth is reported as
            // the current size instead.
            return params.width < 0 ? originalWidth : params.width;
        }

        int getHeight() {
            return params.height < 0 ? originalHeight : params.height;
        }

        void setWidth(float width) {
            // Reaching exactly originalWidth, as goMax passes, also clears all four margins.
            if (width == originalWidth) {
                params.setMargins(0, 0, 0, 0);
                params.width = (int) width;
            } else
                params.width = (int) width;

            mVideoView.setLayoutParams(params);
        }

        void setHeight(float height) {
            params.height = (int) height;
            mVideoView.setLayoutParams(params);
        }

        void setMarginTop(int marginTop) {
            params.topMargin = marginTop;
            mVideoView.setLayoutParams(params);
        }

        int getMarginTop() {
            return params.topMargin;
        }

        void setMarginRight(int marginRight) {
            params.rightMargin = marginRight;
            mVideoView.setLayoutParams(params);
        }

        int getMarginRight() {
            return params.rightMargin;
        }

        void setMarginLeft(int marginLeft) {
            params.leftMargin = marginLeft;
            mVideoView.setLayoutParams(params);
        }

        int getMarginLeft() {
            return params.leftMargin;
        }

        /**
         * translationZ exists only from Lollipop. On older releases setZ does nothing and getZ
         * reports 0.
         */
        void setZ(float z) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mVideoView.setTranslationZ(z);
            }
        }

        float getZ() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return mVideoView.getTranslationZ();
            }
            return 0;
        }

        /**
         * The single value sets both the top margin and the left margin of the schedule.
         */
        void setDetailMargin(int marginTop) {
            if (mDetailView != null && detailParams != null) {
                detailParams.topMargin = marginTop;
                detailParams.leftMargin = marginTop;
                mDetailView.setLayoutParams(detailParams);
            }
        }

        void setBannerHeight(int height) {
            if (mBannerView != null && bannerParam != null) {
                bannerParam.height = height;
                mBannerView.setLayoutParams(bannerParam);
            }
        }

        /**
         * The top and left margins take the value and the right margin takes its negative.
         */
        void setBannerMargin(int topMargin) {
            if (mBannerView != null && bannerParam != null) {
                bannerParam.topMargin = topMargin;
                bannerParam.rightMargin = -topMargin;
                bannerParam.leftMargin = topMargin;
                mBannerView.setLayoutParams(bannerParam);
            }
        }

        int getBannerheight() {
            if (bannerParam == null)
                return 0;
            return bannerParam.height;
        }

        /**
         * Reports the schedule's top margin, which goMaxAnimated uses as the start value of its
         * "detailMargin" animation.
         */
        int getDetailMargin() {
            if (detailParams == null)
                return 0;
            return detailParams.topMargin;
        }
    }

    /**
     * Host notifications. onVideoClick fires on a tap at full size, or on each touch event handled
     * while disabled and not minimized. onStartDrag fires on the first drag step, onMaximize from
     * goMax, onMinimize when goMin's animation ends, and onVideoViewHide when dismissView
     * finishes.
     */
    public interface Callback {
        void onVideoClick();

        void onMaximize();

        void onMinimize();

        void onVideoViewHide();

        void onStartDrag();
    }


    private class VideoTouchListener implements OnTouchListener {

        private int dy;
        private int mDownY;
        private int mDownX;
        private int mLastX;
        private int mLastY;

        /**
         * Offset from the finger's raw position to this view's position at ACTION_DOWN, so the
         * floating view keeps the same grip point while it is dragged.
         */
        private float _dY;
        private float _dX;

        private boolean isClick;
        private VelocityTracker tracker;

        /**
         * Scaled touch slop in pixels; moving farther than this from the down point turns a tap
         * into a drag.
         */
        private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            Log.d(TAG, "onTouch minimize = " + minimize);
            Log.d(TAG, "onTouch disable = " + disable);
            // While disabled, touches are not consumed and nothing moves.
            if (disable) {
                if (!minimize) {
                    if (mCallback != null)
                        mCallback.onVideoClick();
                }
                return false;
            }

            // Raw screen coordinates are used because the touched view itself moves during the
            // gesture.
            int y = (int) event.getRawY();
            int x = (int) event.getRawX();
            if (minimize) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isClick = true;
                        _dX = getX() - event.getRawX();
                        _dY = getY() - event.getRawY();
                        mDownY = (int) event.getRawY();
                        mDownX = (int) event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Keeps the floating view between 5 px from the top and 5 px above the
                        // content bottom. With content 1200 and originalHeight 720 the lowest y is
                        // 1200 - (288 + 5) = 907.
                        float yy = event.getRawY() + _dY;
                        Log.d(TAG, "yy = "+yy);
                        if( yy < 5f)
                            yy = 5f;
                        Log.d(TAG, "originalHeight = "+originalHeight);
                        Log.d(TAG, "originalHeight * MIN_RATIOHeight = "+(originalHeight * MIN_RATIO));
                        Log.d(TAG, "originalHeightContent = "+originalHeightContent);

                        if ((yy + originalHeight * MIN_RATIO + 5f) > originalHeightContent)
                            yy = originalHeightContent - (originalHeight * MIN_RATIO + 5f);
                        // Duration 0 moves the view at once on every move event.
                        DraggableVideoTabletV1View.this.animate()
                                .x(event.getRawX() + _dX)
                                .y(yy)
                                .setDuration(0)
                                .start();

                        int dy = y - mDownY;
                        int dx = x - mDownX;
                        float a = .0f;
                        Log.d(TAG, "DraggableVideoView.x = "+DraggableVideoTabletV1View.this.getX());
                        Log.d(TAG, "DraggableVideoView.y = "+DraggableVideoTabletV1View.this.getY());
                        // a is the percentage of the video width pushed past the left or right
                        // content edge. With width 512 and x at -256 it is 50, which gives alpha
                        // 0.5.
                        if (DraggableVideoTabletV1View.this.getX() < 0) {
                            a = Math.abs(DraggableVideoTabletV1View.this.getX() / (float) mVideoWrapper.getWidth() * 100f);
                        } else if (DraggableVideoTabletV1View.this.getX() + mVideoWrapper.getWidth() > originalWidthContent) {
                            a = Math.abs((float) (originalWidthContent - (DraggableVideoTabletV1View.this.getX() + mVideoWrapper.getWidth())) / (float) mVideoWrapper.getWidth() * 100f);
                        }
                        Log.d(TAG, "DraggableVideoView.x = "+DraggableVideoTabletV1View.this.getX());
                        Log.d(TAG, "DraggableVideoView.y = "+DraggableVideoTabletV1View.this.getY());
                        Log.d(TAG, "DraggableVideoView.a = "+a);
                        if (a > 0)
                            DraggableVideoTabletV1View.this.setAlpha((100f - a) / 100f);

                        if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            Log.d(TAG, "isClick = false; touchSlop = " + touchSlop);
                            isClick = false;
                        }

                        break;
                    // A tap on the floating player restores full size. A drag released more than
                    // 60% off a side dismisses the player; otherwise it slides back to 10 px
                    // inside the edge it crossed and its alpha returns to 1.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (isClick) {
                            if (isMinimize())
                                goMax();
                        } else {

                            float percent = .0f;
                            if (getX() < 0) {
                                percent = Math.abs(DraggableVideoTabletV1View.this.getX() / (float) mVideoWrapper.getWidth() * 100f);
                            } else if (getX() + mVideoWrapper.getWidth() > originalWidthContent) {
                                percent = Math.abs((float) (originalWidthContent - (getX() + mVideoWrapper.getWidth())) / (float) mVideoWrapper.getWidth() * 100f);
                            }
                            Log.d(TAG, "percent = "+percent);
                            if (percent > 60) {
                                dismissView();
                            } else if (getX() < 0) {
                                DraggableVideoTabletV1View.this.animate().x(10).setDuration(100).start();
                                DraggableVideoTabletV1View.this.animate().alpha(1.f).setDuration(100).start();
                                mVideoView.animate().alpha(1.f).setDuration(100).start();
                            } else if (getX() + mVideoWrapper.getWidth() > originalWidthContent) {
                                DraggableVideoTabletV1View.this.animate().x((float)  originalWidthContent -mVideoWrapper.getWidth()-10).setDuration(100).start();
                                DraggableVideoTabletV1View.this.animate().alpha(1.f).setDuration(100).start();
                                mVideoView.animate().alpha(1.f).setDuration(100).start();
                            } else {
                                DraggableVideoTabletV1View.this.animate().alpha(1f).setDuration(0).start();
                                mVideoView.animate().alpha(1f).setDuration(0).start();
                            }

                        }
                        break;
                    default:
                        return false;
                }
                return true;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isClick = true;
                        // The tracker lives from ACTION_DOWN until it is recycled on release.
                        tracker = VelocityTracker.obtain();
                        mDownY = (int) event.getRawY();
                        mDownX = (int) event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        tracker.addMovement(event);
                        // dy and dx are steps since the previous event. mLastX and mLastY are
                        // updated after every event, ACTION_DOWN included, so the first move step
                        // is measured from the down point.
                        dy = y - mLastY;
                        int dx = x - mLastX;
                        // m and k are the proposed new top and right margins of the video.
                        int m = mVideoWrapper.getMarginTop() + dy;
                        int k = mVideoWrapper.getMarginRight() - dx;
                        int cdy = y - mDownY;
                        int cdx = x - mDownX;
                        // Nothing moves until the finger leaves the touch-slop radius around the
                        // down point. After that, a mostly horizontal drag moves the video
                        // sideways by its right margin when canHide is set, and any other drag
                        // goes to updateVideoView.
                        if (!disable && (Math.abs(cdx) > touchSlop || Math.abs(cdy) > touchSlop)) {
                            isClick = false;
                            if (Math.abs(cdx) > Math.abs(cdy) && canHide) {
                                mVideoWrapper.setMarginRight(k);
                            } else {
                                updateVideoView(m);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // A tap reports onVideoClick at full size. When minimized, or when there
                        // is no callback, it maximizes unless disabled.
                        if (isClick) {
                            tracker.recycle();
                            if (!minimize && mCallback != null) {
                                mCallback.onVideoClick();
                            } else {
                                if (!disable) {
                                    goMax();
                                }
                            }
                        } else {
                            // Velocity is in pixels per 100 ms; it is compared with touchSlop here
                            // and with 15 in confirmState.
                            tracker.computeCurrentVelocity(100);
                            float velocity = Math.abs(tracker.getYVelocity());
                            tracker.clear();
                            tracker.recycle();

                            // After a sideways swipe, goMin runs only when notFling is false, that
                            // is on a slow release with the video moved sideways by no more than
                            // 40% of its full width.
                            if (canHide) {
                                boolean notFling = velocity > touchSlop
                                        || Math.abs(mVideoWrapper.getMarginRight()) > MIN_RATIO * originalWidth;
                                if (!notFling && !disable) {
                                    goMin();
                                }
                            } else {
                                if (!disable)
                                    confirmState(velocity, dy);
                            }

                        }

                        break;
                }
                mLastY = y;
                mLastX = x;
                return true;
            }
        }
    }

    /**
     * Writes all four margins when the view's params support margins and requests a layout; views
     * with other params are left as they are.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        Log.d(TAG, "setMargins");
        if (v.getLayoutParams() instanceof MarginLayoutParams) {
            Log.d(TAG, "setMargins1");
            MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        } else if (v.getLayoutParams() instanceof LayoutParams) {
            Log.d(TAG, "setMargins2");
            FrameLayout.LayoutParams p = (LayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Accessors for this view's own margins inside its parent; the getters return 0 when the
     * parent's params have no margins.
     */
    public void setMarginTop(int topMargin) {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            Log.d(TAG, "setMarginRight1");
            MarginLayoutParams p = (MarginLayoutParams) getLayoutParams();
            p.topMargin = topMargin;
            setLayoutParams(p);
        } else if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            Log.d(TAG, "setMarginRight2");
            FrameLayout.LayoutParams p = (LayoutParams) getLayoutParams();
            p.topMargin = topMargin;
            setLayoutParams(p);
        }
    }

    public int getMarginTop() {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            Log.d(TAG, "getMarginTop1");
            MarginLayoutParams p = (MarginLayoutParams) getLayoutParams();
            return p.topMargin;
        } else if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            Log.d(TAG, "getMarginTop2");
            FrameLayout.LayoutParams p = (LayoutParams) getLayoutParams();
            return p.topMargin;
        }
        return 0;
    }

    public void setMarginRight(int marginRight) {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            Log.d(TAG, "setMarginRight1");
            MarginLayoutParams p = (MarginLayoutParams) getLayoutParams();
            p.rightMargin = marginRight;
            setLayoutParams(p);
        } else if (getLayoutParams() instanceof LayoutParams) {
            Log.d(TAG, "setMarginRight2");
            FrameLayout.LayoutParams p = (LayoutParams) getLayoutParams();
            p.rightMargin = marginRight;
            setLayoutParams(p);
        }
    }

    public int getMarginRight() {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            Log.d(TAG, "getMarginRight1");
            MarginLayoutParams p = (MarginLayoutParams) getLayoutParams();
            return p.rightMargin;
        } else if (getLayoutParams() instanceof LayoutParams) {
            Log.d(TAG, "getMarginRight2");
            FrameLayout.LayoutParams p = (LayoutParams) getLayoutParams();
            return p.rightMargin;
        }
        return 0;
    }

    /**
     * While true, the touch listener neither drags nor settles the video.
     */
    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    /**
     * Turning it on makes the video match its parent and hides the schedule and banner, and
     * onLayout then spreads the video over this whole view. The alpha reset and black video
     * background are applied 700 ms later. Turning it off restores the recorded full size and
     * shows the panels again.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (fullScreen) {

            ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            mVideoView.setLayoutParams(params);
            mDetailView.setVisibility(View.GONE);
            mBannerView.setVisibility(View.GONE);
            setMargins(DraggableVideoTabletV1View.this, 0, 0, 0, 0);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    setAlpha(1f);
                    mVideoView.setAlpha(1f);
                    mVideoView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                }
            }, 700);
        } else {
            ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
            params.width = originalWidth;
            params.height = originalHeight;
            mVideoView.setLayoutParams(params);
            mDetailView.setVisibility(View.VISIBLE);
            mBannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shortens the drag range at the bottom. updateVideoView and goMin both stop at allScrollY -
     * paddingBottom, so with 919 and 50 the minimized video's top margin is 869.
     */
    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }


    /**
     * Moves the whole view to y = 10 in its parent over 200 ms.
     */
    public void moveUp() {
        animate().y(10f).setDuration(200).start();
    }

    /**
     * True once a vertical drag has started and until goMin, goMax or the minimized-scale reset in
     * updateVideoView clears it.
     */
    public boolean getProccessMinimize() {
        return proccessMinimize;
    }
}
