/*
 * Switches to the MATRIX scale type and rebuilds the image matrix whenever the drawable, the frame
 * or an offset changes. The matrix scales the drawable by the larger of the two view-to-image
 * ratios, so it covers the padded area. It then shifts the drawable by the offset's share of the
 * overflow on each axis.
 */
package ru.zenrovik.android.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fills itself like centerCrop, but shows the part of the image the offsets
 * choose: 0 is the left (top) edge, 0.5 the centre, 1 the right (bottom) edge.
 */
public class PercentageCropImageView extends AppCompatImageView {
    /**
     * These are fractions of the overflow, not pixels; 0.5 on both axes gives the same result as
     * centerCrop.
     */
    private float cropXCenterOffsetPct = 0.5f;
    private float cropYCenterOffsetPct = 0.5f;

    public PercentageCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public PercentageCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public PercentageCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setCropXCenterOffsetPct(float pct) {
        cropXCenterOffsetPct = pct;
        updateMatrix();
    }

    public void setCropYCenterOffsetPct(float pct) {
        cropYCenterOffsetPct = pct;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // A new frame means a new width and height, so the matrix is rebuilt after super has
        // stored them.
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        // If the scale type is later changed away from MATRIX, the view ignores the image matrix,
        // so nothing is computed.
        if (d == null || getScaleType() != ScaleType.MATRIX) return;
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int dWidth = d.getIntrinsicWidth();
        int dHeight = d.getIntrinsicHeight();
        // Before layout the size is zero, and some drawables report no intrinsic size; in both
        // cases the old matrix stays until the next trigger.
        if (viewWidth <= 0 || viewHeight <= 0 || dWidth <= 0 || dHeight <= 0) return;
        // A 200x100 view and a 400x400 image give max(0.5, 0.25) = 0.5, so the image is drawn at
        // 200x200.
        float scale = Math.max((float) viewWidth / dWidth, (float) viewHeight / dHeight);
        float dx = (viewWidth - dWidth * scale) * cropXCenterOffsetPct;
        // Continuing that example, the y overflow is 100 - 200 = -100, so offset 0.5 moves the
        // image up 50 px and offset 0 keeps its top edge.
        float dy = (viewHeight - dHeight * scale) * cropYCenterOffsetPct;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The shift is rounded to whole pixels.
        matrix.postTranslate(Math.round(dx), Math.round(dy));
        setImageMatrix(matrix);
    }
}
