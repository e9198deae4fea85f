/*
 * Draws the outline of a rounded rectangle at fixed pixel offsets, filled in proportion to
 * progress over max. onDraw turns the two values into a whole percent, and drawPercentRect
 * converts that percent into a length along the outline. It then walks eight segments in order
 * from the top edge: top, top-right corner, right, bottom-right corner, bottom, bottom-left
 * corner, left, top-left corner. The segment start offsets come from calc, called once from init,
 * and each segment is drawn only as far as that length reaches into it.
 */
package ru.zenrovik.android.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PathRoundRectProgress extends View {

    private Paint p;
    private Path path;
    private Path patha;
    private RectF rectf;
    int lineWidth=15;

    int offsetX=75;
    int offsetY=100;
    int horizLineLength=80;
    int vertLineLength=40;
    int cornerRadius=25;
    float cornerLength = 0;
    float totalLength = 0;

    int percent=100;

    private float mCurrentProgress;
    private long mProgress;
    private long mMaxProgress = 0l;

    public PathRoundRectProgress(Context context) {
        super(context);
        init();
    }

    public PathRoundRectProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PathRoundRectProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PathRoundRectProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        p = new Paint();
        p.setStrokeWidth(3);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.BLUE);
        p.setAntiAlias(true);
        path = new Path();
        patha = new Path();
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        calc();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Integer percent by long division, so progress 1 of 3 gives 33; a max of 0 or less draws
        // the full outline.
        drawPercentRect(canvas, mMaxProgress > 0 ? (int) (mProgress * 100 / mMaxProgress) : 100);
    }

    private void calc() {
        // Each corner is charged a full circumference of path length, 2π·25 ≈ 157.08, although it
        // draws only 90 degrees, so corners take most of totalLength.
        cornerLength = (float) (cornerRadius*2*Math.PI);
        totalLength = horizLineLength*2+vertLineLength*2+4*cornerLength;
        // Running starts: top 0, top-right 80, right 237.08, bottom-right 277.08, bottom 434.16,
        // bottom-left 514.16, left 671.24, top-left 711.24.
        startT=0;startTR=horizLineLength+startT;startR=cornerLength+startTR;startBR=vertLineLength+startR;startB=cornerLength+startBR;
        startBL=horizLineLength+startB;startL=cornerLength+startBL;startTL=vertLineLength+startL;
    }

    // Segment start offsets along the outline; recomputed in calc()
    float startT=0;
    float  startTR=80;
    float  startR=80;
    float  startBR=40+80;
    float  startB=40+80;
    float  startBL=80+40+80;
    float  startL=80+40+80;
    float  startTL=40+80+40+80;

    private void drawPercentRect(Canvas canvas, int setPercent) {
        // At 100 percent curL equals totalLength: 100/100 · 868.3 = 868.3.
        float curL = setPercent/100f*totalLength;
        // 1
        float l = horizLineLength>curL-startT?curL-startT:horizLineLength;
        // Each segment takes the smaller of its own length and what remains past its start. At 50
        // percent curL is 434.16, so the top, the right and both right corners draw in full, while
        // the bottom gets 0 and is skipped.
        if (l>0) {
            drawLine(canvas, offsetX+cornerRadius,offsetY, Math.round(offsetX+cornerRadius+l), offsetY);
        }
        float line=0;
        // 2
        line = cornerLength > curL-startTR ? curL-startTR : cornerLength;
        if (line>0) {
            // A corner's share of length maps to a sweep of up to 90 degrees, starting at 270, the
            // top of the arc's bounding circle.
            drawCorner(canvas, offsetX+cornerRadius+horizLineLength, offsetY+cornerRadius, (float)270, line/cornerLength*90);
        }
        // 3
        line = vertLineLength>curL-startR?curL-startR:vertLineLength;
        if (line>0) {
            drawLine(canvas, offsetX+cornerRadius+horizLineLength+cornerRadius,offsetY+cornerRadius, offsetX+cornerRadius+horizLineLength+cornerRadius, offsetY+cornerRadius+line);
        }
        // 4
        line = cornerLength > curL-startBR ? curL-startBR : cornerLength;
        if (line>0) {
            drawCorner(canvas, offsetX+cornerRadius+horizLineLength, offsetY+cornerRadius+vertLineLength, 0f, line/cornerLength*90);
        }
        // 5
        line = horizLineLength>curL-startB?curL-startB:horizLineLength;
        if (line>0) {
            drawLine(canvas, offsetX+cornerRadius+horizLineLength, offsetY+cornerRadius+vertLineLength+cornerRadius, offsetX+cornerRadius+horizLineLength-line, offsetY+cornerRadius+vertLineLength+cornerRadius);
        }
        // 6
        line = cornerLength > curL-startBL ? curL-startBL : cornerLength;
        if (line>0) {
            drawCorner(canvas, offsetX+cornerRadius, offsetY+cornerRadius+vertLineLength, 90f, line/cornerLength*90);
        }
        // 7
        line = vertLineLength>curL-startL?curL-startL:vertLineLength;
        if (line>0) {
            drawLine(canvas, offsetX, offsetY+cornerRadius+vertLineLength, offsetX, offsetY+cornerRadius+vertLineLength-line);
        }
        // 8
        line = cornerLength > curL-startTL ? curL-startTL : cornerLength;
        line = line/cornerLength*90;
        if (line>0) {
            drawCorner(canvas, offsetX+cornerRadius, offsetY+cornerRadius, 0f, line);
        }

        }

    private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        path.reset();
        path.moveTo(x1, y1);
            path.lineTo(x2, y2);
        canvas.drawPath(path, p);
    }

    private void drawCorner(Canvas canvas, float left, float top, float start, float length) {
        // The arc is added to the shared path without a reset, so whatever the path already holds
        // is drawn again with it; drawLine resets the path.
        path.addArc(new RectF(left,top,left+cornerRadius*2,top+cornerRadius*2),start,length);
        canvas.drawPath(path, p);
    }

    public void setProgress(long progress) {
        // Sets the value at once with no animation; the new percent is used at the next draw.
        mProgress = progress;
        mCurrentProgress = progress;
        invalidate();
    }

    public void setMaxProgress(long maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }
}
