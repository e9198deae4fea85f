// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): small working replacement written
// from its callers. It lets the user pinch to zoom and drag the image of an ImageView.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    private boolean allowParentInterceptOnEdge = true;
    private float lastX;
    private float lastY;
    private float scale = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float next = Math.max(1f, Math.min(3f, scale * factor));
                factor = next / scale;
                scale = next;
                useMatrix();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        this.allowParentInterceptOnEdge = allow;
    }

    /** Starts again from the image view's own scale type, e.g. after a new drawable was set. */
    public void update() {
        scale = 1f;
        matrix.reset();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // The parent's interception is decided once, at touch down, not when a drag
                // reaches the image edge as in PhotoView.
                if (v.getParent() != null) v.getParent().requestDisallowInterceptTouchEvent(scale > 1f || !allowParentInterceptOnEdge);
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags move the zoomed image with no limit at its edges, unlike PhotoView, which
                // keeps the image within the view's bounds.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    useMatrix();
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
        }
        return true;
    }

    private void useMatrix() {
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix.set(imageView.getImageMatrix());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
    }
}
