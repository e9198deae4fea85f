/*
 * Draws a rays bitmap that rotates continuously, clipped by a mask so only the mask's shape shows.
 * A ValueAnimator started in init drives the angle and requests a redraw on each update; it is
 * cancelled on detach and restarted on reattach. The working bitmaps are created lazily on the
 * first draw with a non-zero width, and both are squares whose side equals the view width.
 */
package com.allatia.tviz2x45.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.allatia.tviz2x45.R;

public class AnimatedView extends View {

    /**
     * Current rotation in degrees, written by the animator and read in onDraw.
     */
    private float angle = 0;
    private Bitmap mRaysBmRaw;
    private ValueAnimator va;

    private Paint maskPaint;
    private Bitmap mask;
    private Canvas canvasBitmap;
    private Matrix matrix;
    private Bitmap mRaysBm;

    public AnimatedView(Context context) {
        this(context, null);
    }

    public AnimatedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        va = ValueAnimator.ofFloat(0, 360);
        int mDuration = 7000;
        va.setDuration(mDuration);
        va.setInterpolator(new LinearInterpolator());
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.setRepeatMode(ValueAnimator.INFINITE);
        va.addUpdateListener(animation -> {
            angle = (float)animation.getAnimatedValue();

            // The counter is reset to 0 after each post, so it stays 0 and every animation frame
            // posts an invalidate.
            if (postInvalidateGoted == 0){
                postInvalidate();
                postInvalidateGoted = 0;
            }else {
                postInvalidateGoted++;
            }
        });
        // reverse() on an unstarted animator starts it from 360 down to 0, so the angle decreases
        // during each 7000 ms cycle.
        va.reverse();

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps already drawn pixels only where the mask is opaque, scaling their alpha by
        // the mask's alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animation cancelled on detach; the check avoids reversing the one init
        // already started, which would flip its direction.
        if (!va.isStarted()) {
            va.reverse();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        va.cancel();
        super.onDetachedFromWindow();
    }

    int postInvalidateGoted = 0;
    @Override
    protected void onDraw(Canvas canvas) {

        // Width is 0 before layout, so bitmap creation waits for the first draw after measuring.
        if (mRaysBm == null && getWidth() != 0){
            initBitmaps();
        }

        if (mRaysBm != null) {
            // Centres the raw rays horizontally: a 1200-wide image in a 1080-wide view gives (1080
            // - 1200) / 2 = -60, shifting it 60 px left.
            final int raysBitmapStart = (getWidth() - mRaysBmRaw.getWidth()) / 2;

            // The same offscreen bitmap is reused every frame, so the previous frame is cleared
            // first.
            canvasBitmap.drawColor(0, PorterDuff.Mode.CLEAR);

            // rotate image
            matrix.setRotate(angle, mRaysBmRaw.getWidth() / 2, mRaysBmRaw.getHeight() / 2);
            // Rotation is about the raw image's own centre, then the translation moves the rotated
            // image into place.
            matrix.postTranslate(raysBitmapStart, 0);
            canvasBitmap.drawBitmap(mRaysBmRaw, matrix, null);


            // mask image
            canvasBitmap.drawBitmap(mask, 0 , 0, maskPaint);

            // Only the masked bitmap reaches the view; its height equals the view width, so a
            // taller view stays blank below it.
            canvas.drawBitmap(mRaysBm, 0 , 0, null);
        }

    }

    private void initBitmaps(){
        mRaysBmRaw = BitmapFactory.decodeResource(getResources(), R.drawable.bg_rays);
        mRaysBm = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_4444);
        // The mask drawable is chosen by UtilsMethods.is7inchTablet().
        Bitmap  rawMask = BitmapFactory.decodeResource(getResources(), UtilsMethods.is7inchTablet() ? R.drawable.bg_rays_mask_1 : R.drawable.bg_rays_mask_0);

        canvasBitmap = new Canvas(mRaysBm);
        mask = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_4444);

        Canvas straichCanvas = new Canvas(mask);
        // Stretches the whole raw mask over the square mask bitmap whatever the mask's own aspect
        // ratio.
        straichCanvas.drawBitmap(rawMask, new Rect(0, 0, rawMask.getWidth(), rawMask.getHeight()), new Rect(0, 0, mask.getWidth(), mask.getWidth()), null);

        matrix = new Matrix();
        // onDraw replaces this rotation with setRotate on every frame.
        matrix.setRotate(angle, mRaysBm.getWidth() / 2, mRaysBm.getHeight() / 2);
    }
}
