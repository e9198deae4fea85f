/*
 * Shows a drawable scaled to fit and centred inside the padding, with a user zoom and pan laid
 * over that fit. Two matrices are combined: baseMatrix holds the fit and is rebuilt by fitDrawable
 * when the frame or drawable changes, and zoomMatrix gathers pinch, double tap, zoomTo and drag
 * steps. applyMatrix multiplies base then zoom into drawMatrix and makes it the image matrix. The
 * zoom field mirrors the total scale in zoomMatrix, kept between 1 and 4, and reaching 1 resets
 * zoomMatrix. Taps are mapped back through the inverse image matrix to drawable coordinates.
 */
package ru.zenrovik.android.widgets.ZoomLayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its drawable, zooms by pinch, double tap or getEngine().zoomTo, pans by
 * dragging, and reports a tap at the point of the drawable under the finger (in the drawable's
 * own coordinates).
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * Gets the point in the drawable's intrinsic pixels; a tap beside the drawn image gives values
     * outside 0..intrinsic size.
     */
    public interface IOnClickImage {
        void onClick(float x, float y);
    }

    /** The zoom: 1 shows the whole drawable, up to 4 times closer. */
    public class ZoomEngine {
        public float getZoom() {
            return zoom;
        }

        /**
         * The target is clamped and then turned into a ratio, because zoomAround multiplies: at
         * zoom 2, zoomTo(3) passes 1.5. The focus is the view centre.
         */
        public void zoomTo(float value, boolean animate) {
            float next = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, value));
            zoomAround(next / zoom, getWidth() / 2f, getHeight() / 2f);
        }
    }

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    /**
     * The fit and centring; it depends only on the drawable size and the content size.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user zoom and pan, applied after the fit, in view coordinates.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ZoomEngine engine = new ZoomEngine();
    /**
     * The product of every factor posted to zoomMatrix; each caller clamps its target to
     * MIN_ZOOM..MAX_ZOOM before passing the ratio.
     */
    private float zoom = 1f;
    private IOnClickImage onClickImage;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Only with MATRIX does ImageView draw with setImageMatrix instead of computing its own
        // matrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // At zoom 3.5 with a scale factor of 1.5, next is clamped to 4 and the factor
                // passed is 4 / 3.5; at a limit the ratio is 1 and nothing moves.
                float next = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                zoomAround(next / zoom, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to move the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onClickImage != null) {
                    // The image matrix maps into the content area inside the padding, so the
                    // padding is taken off before inverting.
                    float[] point = {e.getX() - getPaddingLeft(), e.getY() - getPaddingTop()};
                    Matrix inverse = new Matrix();
                    // A matrix that cannot be inverted gives no callback.
                    if (getImageMatrix().invert(inverse)) {
                        inverse.mapPoints(point);
                        onClickImage.onClick(point[0], point[1]);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Doubles up to the cap, then wraps to 1: 1 to 2 to 4 to 1, and 3 to 4 to 1,
                // centred on the tapped point.
                float next = zoom < MAX_ZOOM ? Math.min(MAX_ZOOM, zoom * 2) : MIN_ZOOM;
                zoomAround(next / zoom, e.getX(), e.getY());
                return true;
            }
        });
    }

    public ZoomEngine getEngine() {
        return engine;
    }

    public void setOnClickImage(IOnClickImage onClickImage) {
        this.onClickImage = onClickImage;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call this before this class's field initialisers have
        // run, when zoomMatrix is still null.
        if (zoomMatrix == null) return;
        zoomMatrix.reset();
        zoom = 1f;
        fitDrawable();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Runs on every layout with new bounds, so the fit follows size changes while the user
        // zoom is kept.
        fitDrawable();
        return changed;
    }

    private void fitDrawable() {
        Drawable d = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Leaves the previous fit for no drawable, an unmeasured view or a drawable without an
        // intrinsic size (reported as -1).
        if (d == null || width <= 0 || height <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // Content 1000x500 and drawable 400x400 give min(2.5, 1.25) = 1.25, so 500x500, shifted
        // 250 right and 0 down.
        float scale = Math.min((float) width / d.getIntrinsicWidth(), (float) height / d.getIntrinsicHeight());
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate((width - d.getIntrinsicWidth() * scale) / 2f, (height - d.getIntrinsicHeight() * scale) / 2f);
        applyMatrix();
    }

    private void zoomAround(float factor, float focusX, float focusY) {
        zoom *= factor;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        // Back at the fit, any pan is dropped too, so the image returns to centre.
        if (zoom <= MIN_ZOOM) {
            zoom = MIN_ZOOM;
            zoomMatrix.reset();
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the fit first, so zoom focus points and pan distances are in view
        // coordinates.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // During a pinch the gesture detector is not fed, so the pinching fingers do not also pan
        // or tap.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        // While zoomed in, the parent may not intercept, so drags pan the image; at 1 the parent
        // can take the swipe.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(zoom > MIN_ZOOM);
        return true;
    }
}
