/*
 * Lays out a tablet player screen from three children found by id: a 16:9 video panel at the top
 * left, a banner panel below it in the same column, and a schedule panel filling the space to its
 * right. Vertical drags on the video call updateVideoView, which shrinks the video from full size
 * toward MIN_RATIO while fading the background, schedule and banner. On release, confirmState or
 * goMin settles the video with an animation, and goMax or goMaxAnimated restore it. Once
 * minimized, the touch listener moves the whole view by translation, and dismissView fades it out
 * when it is released more than 60% past a side. The sizes and drag travel are captured on the
 * first measure pass, and the flags minimize, nowStateScale, proccessMinimize and canHide carry
 * state between the touch handling, the animations and the layout code.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import ru.zenrovik.android.R;

public class DraggableVideoTabletView extends FrameLayout {
    private static final String TAG = "DraggableVideoTabletView";
    /**
     * Width over height of the video panel, so its height is width / VIDEO_RATIO: a 960 px wide
     * panel is 540 px tall.
     */
    private static final float VIDEO_RATIO = 16f / 9f;
    /**
     * Gap around the minimized video and the source of its elevation, converted to pixels once in
     * onFinishInflate.
     */
    private static final int MARGIN_DP = 5;

    /**
     * Receives the player's state changes: onStartDrag on the first step of a vertical drag,
     * onMinimize when the goMin animation ends, onMaximize from goMax's posted runnable,
     * onVideoClick on a tap, and onVideoViewHide after dismissView's fade.
     */
    public interface Callback {
        void onMinimize();
        void onMaximize();
        void onStartDrag();
        void onVideoClick();
        void onVideoViewHide();
    }

    private View parent;
    private View mVideoView;
    private View mBannerView;
    private View mDetailView;
    private Callback mCallback;
    private VideoViewWrapper mVideoWrapper;

    /**
     * While true, touches on the video do not drag it; the listener only reports a click when the
     * video is not minimized.
     */
    private boolean disable=false;
    /**
     * Set on the first updateVideoView step of a drag so onStartDrag fires once per drag, and
     * cleared by goMin, by goMax's runnable and by the minimized branch of updateVideoView.
     */
    private boolean proccessMinimize=false;

    /**
     * Subtracted from allScrollY everywhere the drag travel is used, so a larger value stops the
     * minimized video higher up.
     */
    private int paddingBottom=0;

    private int marginPx;
    /**
     * 1.0 while maximized and MIN_RATIO once goMin's animation ends; the code compares it to
     * MIN_RATIO with == to detect the minimized layout.
     */
    private float nowStateScale;
    /**
     * Scale of the minimized video relative to its full size: 0.4 turns a 960 x 540 video into 384
     * x 216.
     */
    private float MIN_RATIO = 0.4f;

    /**
     * Vertical distance the video's top margin can travel while dragging, set once on the first
     * measure pass.
     */
    private float allScrollY;
    /**
     * True only after the goMin or goMaxAnimated animation finishes. While it is true, horizontal
     * drags slide the video sideways, and a slow release calls goMin instead of confirmState.
     */
    private boolean canHide;

    private boolean isFirstMeasure = true;

    /**
     * -1 means not measured yet; onMeasure overwrites both values on its first pass, and init
     * checks the width against -1.
     */
    private int originalWidth=-1;
    private int originalHeight=-1;
    /**
     * Size of this whole view on its first measure, used as the bounds for dragging the minimized
     * video.
     */
    private int originalHeightContent;
    private int originalWidthContent;
    /**
     * Width of the schedule column from the last onLayout, the horizontal distance the video
     * shifts across during a drag.
     */
    private int detail_width;

    /**
     * Becomes true as soon as goMin starts, before its animation runs, and false again in goMax's
     * runnable or at the start of goMaxAnimated.
     */
    public boolean isMinimize() {
        return minimize;
    }

    private boolean minimize=false;

    /**
     * Pixels of left margin per pixel of top margin while dragging.
     */
    private float detailShiftRatio=1f;

    public DraggableVideoTabletView(Context context) {
        this(context, null);
    }

    public DraggableVideoTabletView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableVideoTabletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Children are matched by id, and any other children keep their default FrameLayout
        // handling. A child with id videoPanel must be present, because the listener is attached
        // to it below.
        super.onFinishInflate();

        for (int i = 0; i < getChildCount(); i++) {
            switch (getChildAt(i).getId()) {
                case R.id.videoPanel:
                    mVideoView = getChildAt(i);
                    break;
                case R.id.bannerPanel:
                    mBannerView = getChildAt(i);
                    break;
                case R.id.schedule:
                    mDetailView = getChildAt(i);
                    break;
            }

        }

        // The multiply runs before the division, so the density factor keeps its fraction:
        // densityDpi 480 gives 480 * 5 / 160 = 15 px, and densityDpi 240 gives 7 px.
        marginPx = getContext().getResources().getDisplayMetrics().densityDpi * MARGIN_DP / 160;
        // The view starts in the maximized state.
        nowStateScale = 1.0f;

        mVideoView.setOnTouchListener(new VideoTouchListener());
        // Built after the loop, because its constructor reads the layout params of the video,
        // schedule and banner views found there.
        mVideoWrapper = new VideoViewWrapper();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first loop must run before the second, because the banner and schedule positions are
        // taken from the video's width wv, height hv and margins l_det.
        Log.d(TAG, "onLayout");
        FrameLayout.LayoutParams l_det=null;
        int hv=0;
        int wv=0;
        for (int i = 0; i < getChildCount(); i++) {
            switch (getChildAt(i).getId()) {
                case R.id.videoPanel:
                    if (!fullScreen) {
                        // The height is derived from the measured width, not the measured height:
                        // a 960 px wide panel is placed 540 px tall.
                        hv = (int) (getChildAt(i).getMeasuredWidth() / VIDEO_RATIO);
                        wv=getChildAt(i).getMeasuredWidth();
                        l_det = (LayoutParams) getChildAt(i).getLayoutParams();
                        getChildAt(i).layout(getPaddingLeft() + l_det.leftMargin,
                                getPaddingTop() + l_det.topMargin,
                                wv - getPaddingRight() + l_det.rightMargin,
                                getPaddingTop() + l_det.topMargin + hv
                        );
                    } else {
                        // In full screen the video fills the given bounds and wv stays 0, so the
                        // banner and schedule, which setFullScreen hides, start at x = 0.
                        l_det = (LayoutParams) getChildAt(i).getLayoutParams();
                        hv = getChildAt(i).getMeasuredHeight();
                        getChildAt(i).layout(0,
                                0,
                                r ,
                                b);
                    }
                    break;
            }

        }

        Log.d(TAG, "bottom = "+b);
        Log.d(TAG, "hv = "+hv);
        Log.d(TAG, "wv = "+wv);

        for (int i = 0; i < getChildCount(); i++) {
            switch (getChildAt(i).getId()) {
                case R.id.bannerPanel:
                    // The banner sits directly under the video and takes its horizontal offsets
                    // from the video's margins, so shifting the video also shifts the banner
                    // column.
                    if (l_det!=null) {
                        getChildAt(i).layout(getPaddingLeft() + l_det.leftMargin,
                                getPaddingTop() + hv +l_det.topMargin,
                                wv + l_det.rightMargin,
                                b - getPaddingBottom()
                        );

                        break;
                    }
                    else {
                        getChildAt(i).layout(getPaddingLeft(),
                                getPaddingTop() + hv,
                                wv,
                                b - getPaddingBottom()
                        );
                    }

                    break;
                // The schedule starts at the video's right edge and runs to the bottom; l_det
                // comes from the video panel, so a videoPanel child is required here.
                case R.id.schedule:
                    getChildAt(i).layout(
                            wv +l_det.leftMargin,
                            getPaddingTop() + l_det.topMargin,
                            r - (getPaddingRight() + getPaddingLeft()) + l_det.leftMargin,
                            b - getPaddingBottom()
                    );
                    // This equals the width of the schedule just placed. With r 1920, no padding
                    // and no margin, and wv 960, it gives 960.
                    detail_width= r - (getPaddingRight() + getPaddingLeft()) + l_det.leftMargin - (wv +l_det.leftMargin);
                    break;
            }

        }



    }

    private void init()
    {
        // Returns at once after the first measure, because onMeasure has already set originalWidth
        // by then.
        if (originalWidth != -1)
            return;

        mVideoView.setOnTouchListener(new VideoTouchListener());
        mVideoWrapper = new VideoViewWrapper();
        nowStateScale = 1.0f;


        if (originalWidth == -1)
            originalWidth = mVideoView.getMeasuredWidth();

        if (originalHeight == -1)
            originalHeight = (int) (originalWidth / VIDEO_RATIO);

        Log.d(TAG, "originalWidth = " + originalWidth);
        Log.d(TAG, "originalHeight = " + originalHeight);

        // The video's layout params are given a fixed height, so later measures keep the 16:9
        // height.
        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.height = originalHeight;
        mVideoView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int w, int h) {

        Log.d(TAG, "onMeasure");

        // The sizes are read from the original specs before h may be replaced below, so the child
        // measurements further down still use the real content size.
        int contentWidth = MeasureSpec.getSize(w);
        int contentHeight = MeasureSpec.getSize(h);
        Log.d(TAG, "h = "+ contentHeight);
        // A zero height means the view is collapsed: measure it at the minimized video height
        if (contentHeight == 0) {
            // The collapsed height is the minimized video height: originalHeight 540 gives 216.
            // Before the first measure originalHeight is still -1, which gives (int) -0.4 = 0.
            float maxHeight = originalHeight * MIN_RATIO;
            h = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.EXACTLY);
            // collapsedMeasure marks a collapsed measure and is consumed by onSizeChanged.
            collapsedMeasure=true;
        }
        else {
            collapsedMeasure=false;
        }
        super.onMeasure(w, h);


        // The original sizes are captured once, after super.onMeasure has measured the children,
        // so later measures during drags cannot change them.
        if (isFirstMeasure) {
            for (int i = 0; i < getChildCount(); i++) {
                switch (getChildAt(i).getId()) {
                    case R.id.videoPanel:
                        int hv = (int) (getChildAt(i).getMeasuredWidth() / VIDEO_RATIO);
                        originalWidth=getChildAt(i).getMeasuredWidth();
                        // The full video height is capped at the available height: width 960 gives
                        // 540, but with contentHeight 500 originalHeight becomes 500.
                        if (hv>contentHeight)
                            hv=contentHeight;
                        originalHeight=hv;
                        break;
                }

            }
            originalHeightContent=getMeasuredHeight();
            originalWidthContent=getMeasuredWidth();
            Log.d(TAG, "measure originalHeightContent = "+originalHeightContent);
            Log.d(TAG, "measure originalWidthContent = "+originalWidthContent);
            Log.d(TAG, "marginPx = "+marginPx);
            // The travel is the content height less the minimized video height, plus marginPx:
            // 1200 - (216 - 15) = 999 px for a 1200 px view, a 540 px video and a 15 px margin.
            allScrollY = originalHeightContent - (originalHeight * MIN_RATIO - marginPx);

            // detail_width is assigned only in onLayout. updateVideoView recomputes detailShiftRatio on every
            // drag step.
            detailShiftRatio = detail_width / allScrollY;
            Log.d(TAG, "detailShiftRatio = "+detailShiftRatio);
            Log.d(TAG, "allScrollY = "+allScrollY);
            isFirstMeasure = false;
        }


        // wv and hv hold the video's current measured width and 16:9 height for the side-column
        // specs below.
        int wv=0;
        int hv=0;
        for (int i = 0; i < getChildCount(); i++) {
            switch (getChildAt(i).getId()) {
                case R.id.videoPanel:
                    hv = (int) (getChildAt(i).getMeasuredWidth() / VIDEO_RATIO);
                    wv=getChildAt(i).getMeasuredWidth();
                    int wspec=MeasureSpec.makeMeasureSpec(wv, MeasureSpec.EXACTLY);
                    int hspec=MeasureSpec.makeMeasureSpec(hv, MeasureSpec.EXACTLY);
                    break;
            }

        }

        for (int i = 0; i < getChildCount(); i++) {
            switch (getChildAt(i).getId()) {
                case R.id.bannerPanel:

                    int wspec=MeasureSpec.makeMeasureSpec(wv, MeasureSpec.EXACTLY);
                    int hspec=MeasureSpec.makeMeasureSpec(contentHeight-hv, MeasureSpec.AT_MOST);
                    break;
                // The schedule gets at most the width beside the video and the full height:
                // contentWidth 1920 and wv 960 give up to 960 px.
                case R.id.schedule:
                    wspec=MeasureSpec.makeMeasureSpec(contentWidth-wv, MeasureSpec.AT_MOST);
                    hspec=MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(h), MeasureSpec.EXACTLY);
                    getChildAt(i).measure(wspec,hspec);
                    break;
                // Measured the same way as the schedule, so it fills the right column too.
                case R.id.swipeRefresh:
                    wspec=MeasureSpec.makeMeasureSpec(contentWidth-wv, MeasureSpec.AT_MOST);
                    hspec=MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(h), MeasureSpec.EXACTLY);
                    getChildAt(i).measure(wspec,hspec);
                    break;
            }

        }

    }

    /**
     * Set by onMeasure for a zero-height spec and cleared by any later normal measure; read by
     * onSizeChanged and by its delayed runnable.
     */
    boolean collapsedMeasure=false;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After 300 ms the view is animated to y = 50. The runnable re-checks collapsedMeasure because a later
        // measure with a non-zero height clears it, which cancels the move.
        if (collapsedMeasure) {
            if(!fullScreen) {
                // The Handler posts to the calling thread's looper, so the move runs on the UI
                // thread that delivered onSizeChanged.
                Handler h2 = new Handler();
                h2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(collapsedMeasure) {
                            Log.d(TAG, "DraggableVideoView.this.getTranslationY() = " + DraggableVideoTabletView.this.getTranslationY());
                            Log.d(TAG, "up");
                            DraggableVideoTabletView.this.clearAnimation();
                            // y(50) animates translationY so the view's top lands 50 px from the
                            // top of its parent.
                            ViewPropertyAnimator animator = DraggableVideoTabletView.this.animate().y(50);
                            animator.setDuration(100).start();
                            Log.d(TAG, "DraggableVideoView.this.getTranslationY() = " + DraggableVideoTabletView.this.getTranslationY());
                            DraggableVideoTabletView.this.invalidate();
                            collapsedMeasure = false;
                        }
                    }
                }, 300);
            }
        }
    }

    /**
     * y is the wanted top margin of the video, which is its current margin plus the finger's last
     * step. The margin is clamped to the travel and converted into a progress p from 1 (top) to 0
     * (bottom). Every size, margin and alpha is then set from p, so the view tracks the finger
     * directly with no animation.
     */
    private void updateVideoView(int y) {
        Log.d(TAG, "nowStateScale = " + nowStateScale);
        Log.d(TAG, "MIN_RATIO = " + MIN_RATIO);
        Log.d(TAG, "allScrollY = " + allScrollY);
        Log.d(TAG, "m = " + y);
        // onStartDrag fires only on the first step, because proccessMinimize is set right after
        // and stays true until a settle resets it.
        if (!proccessMinimize) {
            if (mCallback != null)
                mCallback.onStartDrag();
        }
        proccessMinimize=true;
        // After goMin the view is WRAP_CONTENT. It is given MATCH_PARENT again so the growing
        // video and the side panels have room.
        if (nowStateScale == MIN_RATIO)
        {
            ViewGroup.LayoutParams l=getLayoutParams();
            l.width=LayoutParams.MATCH_PARENT;
            l.height=LayoutParams.MATCH_PARENT;
            setLayoutParams(l);
            proccessMinimize=false;
        }

        int m = y;
        // Cleared so that releasing this drag goes through confirmState rather than the
        // sideways-hide path.
        canHide = false;
        // The margin is kept within 0 and allScrollY - paddingBottom: with a travel of 999 and
        // paddingBottom 100, any y above 899 becomes 899.
        if (m > allScrollY - paddingBottom)
            m = (int) allScrollY - paddingBottom;

        if (m < 0)
            m = 0;

        Log.d(TAG, "originalWidthContent - originalWidth = "+(originalWidthContent - originalWidth));
        Log.d(TAG, "originalWidthContent = "+originalWidthContent);
        Log.d(TAG, "allScrollY = "+allScrollY);
        Log.d(TAG, "paddingBottom = "+paddingBottom);

        // p is the fraction of travel still left. With a travel of 999 and m 333, p = 666 / 999 =
        // 0.667, so factor = 0.4 + 0.6 * 0.667 = 0.8 and a 960 px video becomes 768 px wide.
        float p = (allScrollY - paddingBottom - m) / (allScrollY - paddingBottom);
        float factor = MIN_RATIO + (1 - MIN_RATIO) * p;
        mVideoWrapper.setWidth(originalWidth * factor);
        mVideoWrapper.setHeight(originalHeight * factor);


        float k = (originalWidthContent - originalWidth*factor) / (allScrollY-paddingBottom);

        Log.d(TAG, "k = "+k);

        // Recomputed with paddingBottom, so the left margin reaches detail_width exactly at the
        // clamped bottom.
        detailShiftRatio=detail_width / (allScrollY-paddingBottom);

        Log.d(TAG, "detailShiftRatio = "+detailShiftRatio);



        // The background must be set, because its alpha follows p: p 0.667 gives 170, and the
        // bottom limit gives 0.
        getBackground().setAlpha((int) (255 * p));
        if (mDetailView != null)
            mDetailView.setAlpha(p);

        if (mBannerView != null)
            mBannerView.setAlpha(p);

        // The elevation grows as the video shrinks. With p 0.667 and marginPx 15, mr is 5 and the
        // integer halving gives a translationZ of 2.
        int mr = (int) ((1 - p) * marginPx);
        mVideoWrapper.setZ(mr / 2);
        Log.i(TAG, "mr = " + mr);
        // The top and right margins both equal the drag distance, while the left margin below
        // follows detailShiftRatio.
        mVideoWrapper.setMarginTop(m);
        mVideoWrapper.setMarginRight(m);

        // detailShiftRatio is detail_width / (allScrollY - paddingBottom). At the bottom limit the left margin
        // therefore equals detail_width, and the video slides across the schedule column as it
        // moves down.
        mVideoWrapper.setMarginLeft((int)(m*detailShiftRatio));
        // The schedule and banner margins, and the banner height, follow the same drag distance m.
        mVideoWrapper.setDetailMargin(m);
        mVideoWrapper.setBannerHeight(m);
        mVideoWrapper.setBannerMargin(m);
    }

    private void dismissView() {
        Log.d(TAG, "dismissView");
        // The fade takes 1 s. Only when it ends is the whole view made INVISIBLE, and the video's
        // alpha is reset to 1 so that show() later displays it again.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mVideoView, "alpha", 1, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                DraggableVideoTabletView.this.setVisibility(View.INVISIBLE);
                mVideoView.setAlpha(1);
                if (mCallback != null)
                    mCallback.onVideoViewHide();
            }
        });
        animator.setDuration(1000).start();
    }

    /**
     * ex is the absolute vertical velocity in pixels per 100 ms, and dy is the sign of the last
     * move step. From maximized, the video goes to min if it has shrunk to 75% or less (720 px of
     * 960) or was flung downward faster than 15, otherwise back to max; from any other scale the
     * test is mirrored.
     */
    private void confirmState(float ex, int dy) {
        if (nowStateScale == 1) {
            if (mVideoView.getWidth() <= originalWidth * 0.75f || (ex > 15 && dy > 0)) {
                goMin();
            } else
                goMax();
        } else {
            if (mVideoView.getWidth() >= originalWidth * 0.75f || (ex > 15 && dy < 0)) {
                goMax();
            } else
                goMin();
        }
    }

    /**
     * Maximizes at once, without animation. Sizes and margins are set now, while translations,
     * alphas and the state flags are reset in a runnable posted to this thread's queue, which runs
     * after this call returns. A schedule view is required, because the runnable sets its alpha
     * without a check.
     */
    public void goMax() {
        if (nowStateScale == MIN_RATIO)
        {
            ViewGroup.LayoutParams l=getLayoutParams();
            l.width=LayoutParams.MATCH_PARENT;
            l.height=LayoutParams.MATCH_PARENT;
            setLayoutParams(l);
        }

        // This view's own margins, which goMin's end set to the mini player's position, are
        // cleared first.
        setMargins(this,0,0,0,0);

        mVideoWrapper.setWidth(originalWidth);
        mVideoWrapper.setHeight(originalHeight);
        mVideoWrapper.setDetailMargin(0);
        mVideoWrapper.setMarginRight(0);
        mVideoWrapper.setMarginTop(0);
        mVideoWrapper.setBannerMargin(0);
        // The banner gets back the height from its layout params at the time the wrapper was
        // built.
        mVideoWrapper.setBannerHeight(mVideoWrapper.bannerOriginalHeight);
        // This also clears the video's left margin, which the wrapper calls above leave unchanged.
        setMargins(mVideoView, 0,0,0,0);
        Handler h=new Handler();
        h.post(new Runnable() {
            @Override
            public void run() {
                DraggableVideoTabletView.this.setTranslationX(0);
                DraggableVideoTabletView.this.setTranslationY(0);
                DraggableVideoTabletView.this.setAlpha(1);
                getBackground().setAlpha(255);
                mDetailView.setAlpha(1);
                if (mBannerView!=null)
                    mBannerView.setAlpha(1);
                nowStateScale=1.0f;
                canHide = false;
                minimize=false;
                proccessMinimize=false;
                if (mCallback != null)
                    mCallback.onMaximize();
            }
        });
    }

    /**
     * Animates back to full size over 200 ms after a 300 ms delay. minimize and nowStateScale
     * change immediately at the call, so touches during the delay are already handled as
     * maximized. The property names map by name to the wrapper's setters and getters, such as
     * setWidth and getDetailMargin, and to the background Drawable's alpha.
     */
    public void goMaxAnimated() {
        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(300);
        if (mDetailView != null) {
            set.playTogether(
                    ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(), originalWidth),
                    ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight),
                    ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), 0),
                    ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), 0),
                    ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), 0),
                    ObjectAnimator.ofFloat(mVideoWrapper, "z", mVideoWrapper.getZ(), 0),
                    ObjectAnimator.ofFloat(mDetailView, "alpha", mDetailView.getAlpha(), 1),
                    ObjectAnimator.ofFloat(mBannerView, "alpha", mBannerView.getAlpha(), 1),
                    ObjectAnimator.ofInt(getBackground(), "alpha", getAlphaEx(), 255)
            );
        } else {
            // Without a schedule view, the schedule and banner alpha animators are left out.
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
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the view returns to MATCH_PARENT and every animated value is set
                // exactly, so values rounded from floats leave no offset.
                Log.d(TAG, "onAnimationEnd Max");
                // canHide becomes true only here, so sideways drags are enabled only after this
                // animation has fully run.
                canHide = true;
                ViewGroup.LayoutParams l=getLayoutParams();
                l.width=LayoutParams.MATCH_PARENT;
                l.height=LayoutParams.MATCH_PARENT;
                setLayoutParams(l);

                if (nowStateScale == MIN_RATIO)
                {
                    l=getLayoutParams();
                    l.width=LayoutParams.MATCH_PARENT;
                    l.height=LayoutParams.MATCH_PARENT;
                    setLayoutParams(l);
                }

                setMargins(DraggableVideoTabletView.this,0,0,0,0);

                mVideoWrapper.setWidth(originalWidth);
                mVideoWrapper.setHeight(originalHeight);
                mVideoWrapper.setDetailMargin(0);
                mVideoWrapper.setMarginRight(0);
                mVideoWrapper.setMarginTop(0);
                setMargins(mVideoView, 0,0,0,0);

                DraggableVideoTabletView.this.setTranslationX(0);
                DraggableVideoTabletView.this.setTranslationY(0);
                mDetailView.setAlpha(1);
                mBannerView.setAlpha(1);
                nowStateScale=1.0f;

            }
        });

        set.setDuration(200).start();
        // These are set before the delayed animation starts, so isMinimize() is false as soon as
        // goMaxAnimated returns.
        nowStateScale=1.0f;
        canHide = false;
        minimize=false;

    }

    /**
     * Shortens the drag travel. It is read by updateVideoView and goMin, so setting it before a
     * drag keeps both ends consistent.
     */
    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    /**
     * Animates over 200 ms to the minimized corner. minimize is set first, so touches during the
     * animation already use the minimized branch. The target left margin puts the video's right
     * edge marginPx from the view's right side: 1920 - 384 - 15 = 1521. The z target uses integer
     * halving, so 15 gives 7.
     */
    public void goMin() {
        AnimatorSet set = new AnimatorSet();
        minimize=true;
        proccessMinimize=false;
        set.playTogether(
                ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(), originalWidth * MIN_RATIO),
                ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight * MIN_RATIO),
                ObjectAnimator.ofInt(mVideoWrapper, "marginTop", mVideoWrapper.getMarginTop(), (int) allScrollY - paddingBottom),
                ObjectAnimator.ofInt(mVideoWrapper, "marginLeft", mVideoWrapper.getMarginLeft(), (int) (originalWidthContent - originalWidth * MIN_RATIO - marginPx)),
                ObjectAnimator.ofInt(mVideoWrapper, "marginRight", mVideoWrapper.getMarginRight(), marginPx),
                ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), marginPx),
                ObjectAnimator.ofFloat(mVideoWrapper, "z", mVideoWrapper.getZ(), marginPx / 2),
                ObjectAnimator.ofInt(getBackground(), "alpha", getAlphaEx(), 0),
                ObjectAnimator.ofFloat(mDetailView, "alpha", mDetailView.getAlpha(), 0),
                ObjectAnimator.ofFloat(mBannerView, "alpha", mBannerView.getAlpha(), 0)
        );

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d(TAG, "onAnimationEnd min");
                // Once the video sits in the corner, the view becomes WRAP_CONTENT around it. The
                // video's offset moves into this view's own margins, so the view covers only the
                // mini player and can be moved by translation.
                canHide = true;
                ViewGroup.LayoutParams l=getLayoutParams();
                l.width=LayoutParams.WRAP_CONTENT;
                l.height=LayoutParams.WRAP_CONTENT;
                setLayoutParams(l);
                // This has an effect only when the parent gives this view margin layout params;
                // otherwise setMargins leaves it as it is.
                setMargins(DraggableVideoTabletView.this, mVideoView.getLeft(), mVideoView.getTop(), mVideoWrapper.getMarginRight(), 0);
                setMargins(mVideoView, 0, 0, 0, 0);
                nowStateScale=MIN_RATIO;
                proccessMinimize=false;

                if (mCallback != null)
                    mCallback.onMinimize();


            }
        });

        set.setDuration(200).start();
    }

    private int getAlphaEx() {
        // Drawable.getAlpha is available only from API 19. Older versions read the alpha through
        // ColorDrawable, which requires a color background there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return getBackground().getAlpha();
        else
            return ((ColorDrawable) getBackground()).getAlpha();
    }

    public float getNowStateScale() {
        return nowStateScale;
    }

    /**
     * The counterpart to dismissView: it makes the view visible and snaps it to full size without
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
     * Exposes the layout params of the video, schedule and banner as properties that
     * ObjectAnimator and updateVideoView can set. Each setter writes into the params object
     * captured at construction and reassigns it to request a new layout. Those objects must stay
     * the ones attached to the views, or the writes go nowhere.
     */
    private class VideoViewWrapper {
        private FrameLayout.LayoutParams params;
        private FrameLayout.LayoutParams detailParams;
        private FrameLayout.LayoutParams bannerParam;
        /**
         * Height from the banner's params at construction, which may be a negative MATCH_PARENT or
         * WRAP_CONTENT value; goMax restores it.
         */
        private int bannerOriginalHeight;

        VideoViewWrapper() {

            params = (LayoutParams) mVideoView.getLayoutParams();

            if (mDetailView != null)
                detailParams = (LayoutParams) mDetailView.getLayoutParams();

            if (mBannerView != null) {
                bannerParam = (LayoutParams) mBannerView.getLayoutParams();
                bannerOriginalHeight = bannerParam.height;
            }
        }

        int getWidth() {
            // A negative width means MATCH_PARENT or WRAP_CONTENT, so the measured full width
            // stands in for animation start values.
            return params.width < 0 ? originalWidth : params.width;
        }

        int getHeight() {
            return params.height < 0 ? originalHeight : params.height;
        }

        void setWidth(float width) {
            // Only an exact full width, as passed by goMax and goMaxAnimated, also clears all four
            // video margins.
            if (width == originalWidth)
            {
                params.setMargins(0,0,0,0);
                params.width = (int)width;
            }
            else
                params.width = (int) width;
            mVideoView.setLayoutParams(params);
        }

        void setHeight(float height) {
            params.height = (int) height;
            mVideoView.setLayoutParams(params);
        }

        void setMarginTop(int topMargin) {
            params.topMargin = topMargin;
            mVideoView.setLayoutParams(params);
        }
        int getMarginTop() {
            return  params.topMargin;
        }

        void setMarginRight(int rightMargin) {
            params.rightMargin = rightMargin;
            mVideoView.setLayoutParams(params);
        }
        int getMarginRight() {
            return  params.rightMargin;
        }

        void setMarginLeft(int leftMargin) {
            params.leftMargin = leftMargin;
            mVideoView.setLayoutParams(params);
        }
        int getMarginLeft() {
            return  params.leftMargin;
        }

        /**
         * Elevation uses translationZ, which exists only from Lollipop. Below that this does
         * nothing and getZ returns 0, so the z animations have no effect.
         */
        void setZ(float marginRight) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mVideoView.setTranslationZ(marginRight);
            }
        }

        float getZ() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return mVideoView.getTranslationZ();
            }
            return 0;
        }

        /**
         * One value sets both the top and left margins of the schedule; getDetailMargin reads back
         * the top margin.
         */
        void setDetailMargin(int margin) {
            if (mDetailView != null && detailParams != null) {
                detailParams.topMargin = margin;
                detailParams.leftMargin = margin;
                mDetailView.setLayoutParams(detailParams);
            }
        }

        void setBannerHeight(int bannerHeight) {
            if (mBannerView != null && bannerParam != null) {
                bannerParam.height = bannerHeight;
                mBannerView.setLayoutParams(bannerParam);
            }
        }

        /**
         * The left and right margins are m and -m, so their sum stays 0 while the top margin
         * follows the drag.
         */
        void setBannerMargin(int margin) {
            if (mBannerView != null && bannerParam != null) {
                bannerParam.topMargin = margin;
                bannerParam.rightMargin = -margin;
                bannerParam.leftMargin = margin;


                mBannerView.setLayoutParams(bannerParam);
            }
        }

        /**
         * Returns 0 when there is no banner view.
         */
        int getBannerheight() {
            if (bannerParam == null)
                return 0;
            return bannerParam.height;
        }

        int getDetailMargin() {
            if (detailParams == null)
                return 0;
            return detailParams.topMargin;
        }
    }

    /**
     * Writes all four margins into the view's current params in place and requests a layout. Views
     * whose params have no margins are left unchanged.
     */
    private void setMargins (View view, int left, int top, int right, int bottom) {
        Log.d(TAG, "setMargins");
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            Log.d(TAG, "setMargins1");
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
        else

            if (view.getLayoutParams() instanceof FrameLayout.LayoutParams)
            {
                Log.d(TAG, "setMargins2");
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) view.getLayoutParams();
                p.setMargins(left, top, right, bottom);
                view.requestLayout();
            }
    }

    /**
     * Changes only this view's top margin and reassigns the params, so the parent lays it out
     * again.
     */
    public void setMarginTop(int marginTop) {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            Log.d(TAG, "setMarginRight1");
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams();
            p.topMargin=marginTop;
            setLayoutParams(p);
        }
        else

        if (getLayoutParams() instanceof FrameLayout.LayoutParams)
        {
            Log.d(TAG, "setMarginRight2");
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) getLayoutParams();
            p.topMargin=marginTop;
            setLayoutParams(p);
        }
    }

    /**
     * Returns 0 when the params carry no margins.
     */
    public int getMarginTop() {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            Log.d(TAG, "getMarginTop1");
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams();
            return p.topMargin;
        }
        else

        if (getLayoutParams() instanceof FrameLayout.LayoutParams)
        {
            Log.d(TAG, "getMarginTop2");
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) getLayoutParams();
            return p.topMargin;
        }
        return 0;
    }

    /**
     * Changes only this view's right margin and reassigns the params to trigger a new layout.
     */
    public void setMarginRight(int marginRight) {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            Log.d(TAG, "setMarginRight1");
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams();
            p.rightMargin=marginRight;
            setLayoutParams(p);
        }
        else

        if (getLayoutParams() instanceof FrameLayout.LayoutParams)
        {
            Log.d(TAG, "setMarginRight2");
            FrameLayout.LayoutParams p = (LayoutParams) getLayoutParams();
            p.rightMargin=marginRight;
            setLayoutParams(p);
        }
    }
    public int getMarginRight() {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            Log.d(TAG, "getMarginRight1");
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams();
            return p.rightMargin;
        }
        else

        if (getLayoutParams() instanceof FrameLayout.LayoutParams)
        {
            Log.d(TAG, "getMarginRight2");
            FrameLayout.LayoutParams p = (LayoutParams) getLayoutParams();
            return p.rightMargin;
        }
        return 0;
    }


    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    /**
     * Animates the view's top to 10 px from its parent's top over 200 ms.
     */
    public void moveUp()
    {
        ViewPropertyAnimator animator = DraggableVideoTabletView.this.animate().y(10);
        animator.setDuration(200).start();
    }

    /**
     * Handles touches in one of two modes chosen by minimize. When minimized, it drags and
     * dismisses the whole view. Otherwise it resizes or slides the video through updateVideoView
     * and the wrapper's margins, then settles the result on release.
     */
    private class VideoTouchListener implements OnTouchListener {
        /**
         * Offsets from the view's position to the finger at ACTION_DOWN, so the grabbed point
         * stays under the finger while dragging.
         */
        private float _dX, _dY;
        private int mDownX;
        private int mLastX;
        private int mDownY;
        private int mLastY;
        private VelocityTracker tracker;
        /**
         * Used as the distance that turns a tap into a drag, and also as the vertical-velocity
         * limit, per 100 ms, for the sideways-hide release.
         */
        private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        private boolean isClick;
        /**
         * The vertical step of the last MOVE, kept so confirmState knows the direction at release.
         */
        private int dy;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            Log.d(TAG, "onTouch minimize = "+minimize);
            Log.d(TAG, "onTouch disable = "+disable);

            // While disabled, returning false leaves the event unhandled by this listener, after a
            // click is reported for an expanded video.
            if (disable){
                if (!minimize)
                    if (mCallback != null)
                        mCallback.onVideoClick();
                return false;
            }

            int y = (int) event.getRawY();
            int x = (int) event.getRawX();

            if (minimize) {
                // Minimized: the whole view is dragged around and dismissed when pushed off the side
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isClick = true;
                        // Example: with the view at x 1500 and the finger at raw x 1600, _dX is
                        // -100, so moving the finger to 1400 places the view at 1300.
                        _dX = DraggableVideoTabletView.this.getX() - event.getRawX();
                        _dY = DraggableVideoTabletView.this.getY() - event.getRawY();
                        mDownY = (int) event.getRawY();
                        mDownX = (int) event.getRawX();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A gesture that never left touchSlop counts as a tap and maximizes the
                        // mini player.
                        if (isClick) {
                            if (isMinimize())
                                goMax();

                        } else {

                            // Measures how much of the video lies past a side, as a percentage of
                            // its width. x -250 with width 384 gives 65% and a dismiss. x 1700
                            // with width 384 in a 1920 px view gives 164 px, about 43%, so the
                            // video snaps back to x 1526.
                            float margin = 0;

                            if (getX() < 0) {
                                margin = getX();
                                margin = Math.abs((margin / mVideoWrapper.getWidth()) * 100);
                            } else
                            if ((getX() + mVideoWrapper.getWidth()) > originalWidthContent) {
                                margin = originalWidthContent - (getX() + mVideoWrapper.getWidth());
                                margin = Math.abs((margin / mVideoWrapper.getWidth()) * 100);
                            }

                            Log.d(TAG, "percent = "+margin);
                            if (margin > 60)
                                dismissView();
                            else
                            {
                                if (getX() < 0) {
                                    ViewPropertyAnimator animator = DraggableVideoTabletView.this.animate().x(10);
                                    animator.setDuration(100).start();
                                    animator = DraggableVideoTabletView.this.animate().alpha(1);
                                    animator.setDuration(100).start();
                                    mVideoView.animate().alpha(1).setDuration(100).start();
                                }
                                else if ((getX() + mVideoWrapper.getWidth()) > originalWidthContent) {
                                    ViewPropertyAnimator animator = DraggableVideoTabletView.this.animate().x(originalWidthContent-mVideoWrapper.getWidth() - 10);
                                    animator.setDuration(100).start();
                                    animator = DraggableVideoTabletView.this.animate().alpha(1);
                                    animator.setDuration(100).start();
                                    mVideoView.animate().alpha(1).setDuration(100).start();
                                }
                                else
                                {
                                    // The video was released fully inside the bounds, so it keeps
                                    // its position and only its opacity is restored.
                                    DraggableVideoTabletView.this.animate().alpha(1).setDuration(0).start();
                                    mVideoView.animate().alpha(1).setDuration(0).start();
                                }

                            }

                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float yy=event.getRawY() + _dY;

                        Log.d(TAG, "yy = "+yy);

                        // yy is kept between 5 and originalHeightContent - minimized height - 5: a
                        // 1200 px view with a 216 px video allows up to 979.
                        if (yy<5)
                            yy=5;

                        Log.d(TAG, "originalHeight = "+originalHeight);
                        Log.d(TAG, "originalHeight * MIN_RATIOHeight = "+originalHeight * MIN_RATIO);
                        Log.d(TAG, "originalHeightContent = "+originalHeightContent);


                        if ((originalHeight * MIN_RATIO + yy  + 5) > originalHeightContent) {
                            yy = originalHeightContent - (originalHeight * MIN_RATIO + 5);

                        }

                        // A zero-duration animation moves the view straight to the finger, keeping
                        // the grab offset.
                        ViewPropertyAnimator animator = DraggableVideoTabletView.this.animate()
                                .x(event.getRawX() + _dX)
                                .y(yy);
                        animator.setDuration(0).start();
                        int downDy = y - mDownY;
                        int downDx = x - mDownX;

                        Log.d(TAG, "DraggableVideoView.x = "+getX());
                        Log.d(TAG, "DraggableVideoView.y = "+getY());

                        // The part past a side, as a percentage, dims the whole view: 30% off
                        // gives an alpha of 0.7.
                        float a = 0;
                        if (getX()<0) {
                            a = getX();
                            a = Math.abs((a / mVideoWrapper.getWidth()) * 100);
                        }

                        else
                        if ((getX()+mVideoWrapper.getWidth())>originalWidthContent) {
                            a = originalWidthContent - (getX()+mVideoWrapper.getWidth());
                            a = Math.abs((a / mVideoWrapper.getWidth()) * 100);
                        }




                        Log.d(TAG, "DraggableVideoView.x = "+getX());
                        Log.d(TAG, "DraggableVideoView.y = "+getY());
                        Log.d(TAG, "DraggableVideoView.a = "+a);

                        if (a>0)
                            DraggableVideoTabletView.this.setAlpha((100-a)/100);


                        // Any movement beyond touchSlop from the down point ends the tap for the
                        // rest of this gesture.
                        if(Math.abs(downDx)>touchSlop || Math.abs(downDy)>touchSlop) {
                            Log.d(TAG, "isClick = false; touchSlop = "+touchSlop);
                            isClick = false;
                        }


                        break;

                    default:
                        return false;

                }
                // DOWN, MOVE, UP and CANCEL are consumed so the rest of the gesture keeps
                // arriving; any other action returns false.
                return true;

            } else {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        isClick = true;
                        // The tracker is obtained only on DOWN and recycled on UP or CANCEL, so
                        // MOVE and UP depend on a preceding DOWN in this branch.
                        tracker = VelocityTracker.obtain();
                        mDownY = (int) event.getRawY();
                        mDownX = (int) event.getRawX();
                        break;


                    case MotionEvent.ACTION_MOVE:
                        tracker.addMovement(event);
                        // mLastX and mLastY are updated after every event in this branch,
                        // including DOWN, so the first MOVE measures from the down point.
                        dy = y - mLastY;
                        int dx = x - mLastX;
                        // by is the next top margin for updateVideoView, which clamps it. mx
                        // lowers the right margin by the horizontal step: a 20 px move to the
                        // right cuts it by 20.
                        int by = mVideoWrapper.getMarginTop() + dy;
                        int mx = mVideoWrapper.getMarginRight() - dx;

                        int dpy = y - mDownY;
                        int dpx = x - mDownX;

                        if (!disable)
                            if (Math.abs(dpx) > touchSlop || Math.abs(dpy) > touchSlop) {
                                isClick = false;
                                // After a settle animation, a mostly horizontal drag only slides
                                // the video sideways; every other drag resizes it vertically.
                                if (Math.abs(x - mDownX) > Math.abs(y - mDownY) && canHide)
                                    mVideoWrapper.setMarginRight(mx);
                                else {
                                    updateVideoView(by);
                                }
                            }

                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A tap maximizes when minimized or when nobody listens; otherwise it is
                        // passed on as a video click.
                        if (isClick) {
                            tracker.recycle();
                            if (minimize || mCallback == null) {
                                if (!disable)
                                    goMax();
                            }
                            else
                                mCallback.onVideoClick();

                        } else {
                            // The velocity is in pixels per 100 ms and taken as absolute, so a
                            // threshold of 15 means 150 px/s and the direction comes from dy.
                            tracker.computeCurrentVelocity(100);
                            float velocityY = Math.abs(tracker.getYVelocity());
                            tracker.clear();
                            tracker.recycle();
                            if (canHide) {
                                // goMin runs only for a slow release whose sideways slide stays
                                // within MIN_RATIO of the width, 384 px for a 960 px video.
                                // Otherwise the video stays where it was released.
                                if (!(velocityY > touchSlop) && !(Math.abs(mVideoWrapper.getMarginRight()) > MIN_RATIO * originalWidth) && !disable)
                                    goMin();
                            } else {
                                if (!disable)
                                    confirmState(velocityY, dy);
                            }
                        }
                        break;
                    default:
                        break;
                }

                // The last position is stored after every event, DOWN included, for the next
                // MOVE's step.
                mLastY = y;
                mLastX = x;

                return true;
            }
        }
    }

    /**
     * Read by onLayout, which then lets the video fill the view, and by onSizeChanged, which then
     * skips the collapsed-height move.
     */
    private boolean fullScreen;

    /**
     * Full screen makes the video MATCH_PARENT, hides the schedule and banner, and clears this
     * view's margins; alphas and a black video background follow after 700 ms. Leaving full screen
     * restores the first-measure size and shows both panels. Schedule and banner views are
     * required in either case.
     */
    public void setFullScreen(boolean full) {
        fullScreen = full;
        if (full) {
            ViewGroup.LayoutParams videoLayoutParams = mVideoView.getLayoutParams();
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoView.setLayoutParams(videoLayoutParams);
            mDetailView.setVisibility(GONE);
            mBannerView.setVisibility(GONE);

            setMargins(DraggableVideoTabletView.this, 0, 0, 0, 0);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DraggableVideoTabletView.this.setAlpha(1);
                    mVideoView.setAlpha(1);
                    mVideoView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                }
            }, 700);
        } else {
            ViewGroup.LayoutParams videoLayoutParams = mVideoView.getLayoutParams();
            videoLayoutParams.width = originalWidth;
            videoLayoutParams.height = originalHeight;
            mVideoView.setLayoutParams(videoLayoutParams);
            mDetailView.setVisibility(View.VISIBLE);
            mBannerView.setVisibility(VISIBLE);
        }
    }



    /**
     * True from the first step of a vertical drag until goMin, goMax's runnable or the minimized
     * branch of updateVideoView clears it.
     */
    public boolean getProccessMinimize() {
        return proccessMinimize;
    }


}
