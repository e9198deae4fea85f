/*
 * A FrameLayout that paints its own content: every onDraw call hands the canvas and context to
 * StadiumVector.drawCanvas1. All four constructors run init, which creates the helper objects and
 * clears the container's default flag that skips onDraw. onMeasure keeps the standard FrameLayout
 * sizing and only logs the incoming modes and sizes. onSizeChanged records the new bounds in rect.
 */
package ru.zenrovik.android.tickets.ui.arena.vector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class Stadium extends FrameLayout{
  private String TAG = "Stadium";
  private StadiumVector st;
  /**
   * Bounds of the view in its own coordinates, refreshed on each size change.
   */
  private RectF rect;
  public Stadium(Context context) {
    super(context);
    init();
  }

  public Stadium(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public Stadium(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * The four-argument View constructor exists only from API 21 onward.
   */
  public Stadium(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // super does the real measuring and sets the measured size; the lines below only log.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    switch (widthMode){
      case MeasureSpec.AT_MOST:  Log.d(TAG, "widthMode = AT_MOST"+widthMode); break;
      case MeasureSpec.UNSPECIFIED:  Log.d(TAG, "widthMode = UNSPECIFIED"+widthMode); break;
      case MeasureSpec.EXACTLY:  Log.d(TAG, "widthMode = EXACTLY"+widthMode); break;

    }
    switch (heightMode){
      case MeasureSpec.AT_MOST:  Log.d(TAG, "heightMode = AT_MOST"+heightMode); break;
      case MeasureSpec.UNSPECIFIED:  Log.d(TAG, "heightMode = UNSPECIFIED"+heightMode); break;
      case MeasureSpec.EXACTLY:  Log.d(TAG, "heightMode = EXACTLY"+heightMode); break;
    }
    Log.d(TAG, "widthSize = "+ widthSize);
    Log.d(TAG, "heightSize = "+ heightSize);
  }

  private void init() {
    rect = new RectF();
    st = new StadiumVector();
    // ViewGroups such as FrameLayout set the will-not-draw flag by default; if it is not cleared,
    // onDraw may be skipped when there is no background.
    setWillNotDraw(false);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The call receives only the canvas and context, not rect or st.
    StadiumVector.drawCanvas1(canvas, getContext());
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    Log.d(TAG, "w = "+w);
    Log.d(TAG, "h = "+h);
    // Example: a change to 1080 by 600 pixels gives rect (0, 0, 1080, 600), with right and bottom
    // equal to the new width and height.
    rect.left = 0;
    rect.top = 0;
    rect.bottom = h;
    rect.right = w;
  }
}
