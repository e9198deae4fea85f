/*
 * Draws a match line centered in the view: either one time string, or home text, a colon and away
 * text, optionally over a filled rounded rectangle. init reads the XML attributes, builds five
 * Paints that share one asset typeface, and caches the text bounds of each string. onDraw places
 * the text using those cached bounds, so setters that change a string or the font size recompute
 * its bounds before calling invalidate. The colors of home, away and colon are chosen again on
 * every draw from playNow, draw and homeWin.
 */
package ru.zenrovik.android.widgets.matchStat;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import ru.zenrovik.android.R;

public class MatchStatView  extends View {

  private static final int DEFAULT_FONT_SIZE = 15;
  private static final int DEFAULT_COLOR = Color.parseColor("#FFFFFF");
  /**
   * Text size in pixels given to all four text paints; getDimension already converts the XML value
   * to pixels.
   */
  private float fontSize = 13;
  /**
   * Horizontal gap in pixels between each team string and the colon, read on every draw.
   */
  private float paddingDots = 10;
  /**
   * Raises only the colon's baseline by this many pixels; the team strings stay centered.
   */
  private float verticalDot = 0;
  private float playNowCorner = 5;
  /**
   * A value of -1 means unset: the rounded rectangle is drawn only when both playWidth and
   * playHeight are positive.
   */
  private float playWidth = -1;
  private float playHeight = -1;
  private int timeColor = Color.parseColor("#FFFFFF");
  private int winnerColor = Color.parseColor("#FFFFFF");
  private int defaultColor = Color.parseColor("#FFFFFF");
  private int playNowColor = Color.rgb(65, 141, 98);
  private String home = "";
  private String away = "";
  private String time = "";
  /**
   * When true, onDraw shows only the time string and skips the rectangle, the colon and the team
   * strings.
   */
  private boolean isTime = false;
  private boolean playNow;
  private Paint homePaint;
  private Paint awayPaint;
  private Paint timePaint;
  private Paint dotsPaint;
  private Paint playNowPaint;
  /**
   * Cached so onDraw never measures text; only the right edge of each bounds is used for
   * positioning.
   */
  private Rect homeBounds;
  private Rect awayBounds;
  private Rect timeBounds;
  private Rect dotsBounds;
  /**
   * Reused on every draw to avoid allocating during onDraw.
   */
  private RectF playNowR = new RectF();
  private boolean homeWin = false;
  private boolean diffStatColor = false;
  private boolean draw = false;


  public MatchStatView(Context context) {
    super(context);
    init(context, null);
  }

  public MatchStatView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public MatchStatView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public MatchStatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.MatchStatView);
    final int n = styledAttrs.getIndexCount();
    for (int i = 0; i < n; i++) {
      int attr = styledAttrs.getIndex(i);
      // attr is an index into R.styleable.MatchStatView
      switch (attr) {
        // These literal indices must match positions in the generated styleable array; if the
        // attribute set changes, the positions can shift and each case would read a different
        // attribute.
        case 0:
          away = styledAttrs.getString(attr);
          break;
        case 1:
          defaultColor = styledAttrs.getInt(attr, DEFAULT_COLOR);
          break;
        case 2:
          diffStatColor = styledAttrs.getBoolean(attr, false);
          break;
        case 3:
          fontSize = styledAttrs.getDimension(attr, DEFAULT_FONT_SIZE);
          break;
        case 4:
          home = styledAttrs.getString(attr);
          break;
        case 5:
          homeWin = styledAttrs.getBoolean(attr, false);
          break;
        case 6:
          isTime = styledAttrs.getBoolean(attr, false);
          break;
        case 7:
          paddingDots = styledAttrs.getDimension(attr, 10);
          break;
        case 8:
          playHeight = styledAttrs.getDimension(attr, -1);
          break;
        case 9:
          playNow = styledAttrs.getBoolean(attr, false);
          break;
        case 10:
          playNowColor = styledAttrs.getInt(attr, Color.rgb(65, 141, 98));
          break;
        case 11:
          playNowCorner = styledAttrs.getDimension(attr, 5);
          break;
        case 13:
          playWidth = styledAttrs.getDimension(attr, -1);
          break;
        case 14:
          time = styledAttrs.getString(attr);
          break;
        case 15:
          timeColor = styledAttrs.getInt(attr, DEFAULT_COLOR);
          break;
        case 16:
          verticalDot = styledAttrs.getDimension(attr, 0);
          break;
        case 17:
          winnerColor = styledAttrs.getInt(attr, DEFAULT_COLOR);
          break;
        default:
          break;
      }
    }
    // The TypedArray must not be read after recycle, so every attribute is copied into fields
    // first.
    styledAttrs.recycle();
    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "exo2_regular.ttf");
    homePaint = new Paint();
    awayPaint = new Paint();
    timePaint = new Paint();
    dotsPaint = new Paint();
    playNowPaint = new Paint();
    homeBounds = new Rect();
    awayBounds = new Rect();
    timeBounds = new Rect();
    dotsBounds = new Rect();
    dotsPaint.setTextSize(fontSize);
    dotsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    dotsPaint.setAntiAlias(true);
    // Home, away and colon use the bold variant, while the time paint keeps the regular face.
    dotsPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
    dotsPaint.setColor(defaultColor);
    homePaint.setTextSize(fontSize);
    homePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    homePaint.setAntiAlias(true);
    homePaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
    awayPaint.setTextSize(fontSize);
    awayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    awayPaint.setAntiAlias(true);
    awayPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
    timePaint.setTextSize(fontSize);
    timePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    timePaint.setAntiAlias(true);
    timePaint.setTypeface(typeface);
    timePaint.setColor(timeColor);
    playNowPaint.setStyle(Paint.Style.FILL);
    playNowPaint.setColor(playNowColor);
    playNowPaint.setAntiAlias(true);
    // getString can yield null, and getTextBounds below needs non-null text, so null falls back to
    // an empty string.
    if (home == null) {
      home = "";
    }
    if (away == null) {
      away = "";
    }
    if (time == null) {
      time = "";
    }
    // Bounds are measured only after size and typeface are set, because both change the measured
    // width.
    homePaint.getTextBounds(home, 0, home.length(), homeBounds);
    awayPaint.getTextBounds(away, 0, away.length(), awayBounds);
    timePaint.getTextBounds(time, 0, time.length(), timeBounds);
    dotsPaint.getTextBounds(":", 0, 1, dotsBounds);
  }

  /**
   * The colon is centered horizontally, home ends paddingDots to its left and away starts
   * paddingDots to its right. For width 200, colon right 6, home right 40 and padding 10: colon x
   * = 97, home x = 47 (ending at 87) and away x = 113. Each baseline is centerY - (ascent +
   * descent) / 2, so ascent -14 and descent 4 at height 40 give a baseline of 25.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    if (!isTime) {
      if (playNow && playWidth > 0 && playHeight > 0) {
        playNowR.left = getMeasuredWidth() / 2f - playWidth / 2;
        playNowR.right = getMeasuredWidth() / 2f + playWidth / 2;
        playNowR.top = getMeasuredHeight() / 2f - playHeight / 2;
        playNowR.bottom = getMeasuredHeight() / 2f + playHeight / 2;
        canvas.drawRoundRect(playNowR, playNowCorner, playNowCorner, playNowPaint);
      }
      // Reset first, because a previous draw in the playNow branch may have left the colon in the
      // winner color.
      dotsPaint.setColor(defaultColor);
      // A live match colors all three parts with winnerColor and ignores homeWin and draw; draw
      // outranks homeWin.
      if (isPlayNow()) {
        homePaint.setColor(winnerColor);
        awayPaint.setColor(winnerColor);
        dotsPaint.setColor(winnerColor);
      }
      else if (!isDraw()) {
        homePaint.setColor(homeWin ? winnerColor : defaultColor);
        awayPaint.setColor(homeWin ? defaultColor : winnerColor);
      } else {
        homePaint.setColor(defaultColor);
        awayPaint.setColor(defaultColor);
      }
      canvas.drawText(":", getMeasuredWidth() / 2f - dotsBounds.right / 2f,
        getMeasuredHeight() / 2f - ((dotsPaint.descent() + dotsPaint.ascent()) / 2) - verticalDot, dotsPaint);
      canvas.drawText(home, getMeasuredWidth() / 2f - dotsBounds.right / 2f - (homeBounds.right + paddingDots),
        getMeasuredHeight() / 2f - ((homePaint.descent() + homePaint.ascent()) / 2), homePaint);
      canvas.drawText(away, getMeasuredWidth() / 2f - dotsBounds.right / 2f + dotsBounds.right + paddingDots,
        getMeasuredHeight() / 2f - ((awayPaint.descent() + awayPaint.ascent()) / 2), awayPaint);
    } else {
      // Centered horizontally with the cached right edge, and vertically with the same ascent and
      // descent formula.
      canvas.drawText(time, getMeasuredWidth() / 2f - timeBounds.right / 2f,
        getMeasuredHeight() / 2f - ((timePaint.descent() + timePaint.ascent()) / 2), timePaint);
    }
  }

  /**
   * Adds 0.5 but returns a float without truncating, so 10dp at density 2 yields 20.5.
   */
  public static float dp2px(Resources resources, float dp) {
    final float scale = resources.getDisplayMetrics().density;
    return dp * scale + 0.5f;
  }

  /**
   * scaledDensity includes the user's font scale, so 10sp at 2.0 yields 20.
   */
  public static float sp2px(Resources resources, float sp){
    final float scale = resources.getDisplayMetrics().scaledDensity;
    return sp * scale;
  }

  /**
   * Nothing depends on size here, because onDraw reads the measured width and height on every
   * draw.
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }


  public float getFontSize() {
    return fontSize;
  }

  /**
   * All four bounds are recomputed because each depends on the text size that onDraw uses for
   * positioning.
   */
  public void setFontSize(float fontSize) {
    this.fontSize = fontSize;
    homePaint.setTextSize(fontSize);
    awayPaint.setTextSize(fontSize);
    timePaint.setTextSize(fontSize);
    dotsPaint.setTextSize(fontSize);
    homePaint.getTextBounds(home, 0, home.length(), homeBounds);
    awayPaint.getTextBounds(away, 0, away.length(), awayBounds);
    timePaint.getTextBounds(time, 0, time.length(), timeBounds);
    dotsPaint.getTextBounds(":", 0, 1, dotsBounds);
    invalidate();
  }

  public boolean isTime() {
    return isTime;
  }

  /**
   * Only stores the flag; it shows once a redraw happens.
   */
  public void setTime(boolean time) {
    isTime = time;
  }

  public int getTimeColor() {
    return timeColor;
  }

  public void setTimeColor(int timeColor) {
    this.timeColor = timeColor;
    timePaint.setColor(timeColor);
    invalidate();
  }

  public int getWinnerColor() {
    return winnerColor;
  }

  /**
   * Stored only; onDraw copies it into the paints on the next draw, which this setter does not
   * request.
   */
  public void setWinnerColor(int winnerColor) {
    this.winnerColor = winnerColor;
  }

  public int getDefaultColor() {
    return defaultColor;
  }

  public void setDefaultColor(int defaultColor) {
    this.defaultColor = defaultColor;
  }

  public String getHome() {
    return home;
  }

  /**
   * The text must be non-null because its length is read for measuring.
   */
  public void setHome(String home) {
    this.home = home;
    homePaint.getTextBounds(home, 0, home.length(), homeBounds);
    invalidate();
  }

  public String getAway() {
    return away;
  }

  public void setAway(String away) {
    this.away = away;
    awayPaint.getTextBounds(away, 0, away.length(), awayBounds);
    invalidate();
  }

  public String getTime() {
    return time;
  }

  /**
   * An overload of the boolean setTime: this one changes the displayed text and its bounds, not
   * the mode.
   */
  public void setTime(String time) {
    this.time = time;
    timePaint.getTextBounds(time, 0, time.length(), timeBounds);
    invalidate();
  }

  public float getPaddingDots() {
    return paddingDots;
  }

  public void setPaddingDots(float paddingDots) {
    this.paddingDots = paddingDots;
  }

  public boolean isHomeWin() {
    return homeWin;
  }

  public void setHomeWin(boolean homeWin) {
    this.homeWin = homeWin;
    invalidate();
  }

  public boolean isDraw() {
    return draw;
  }

  public void setDraw(boolean draw) {
    this.draw = draw;
    invalidate();
  }

  public boolean isDiffStatColor() {
    return diffStatColor;
  }

  public void setDiffStatColor(boolean diffStatColor) {
    this.diffStatColor = diffStatColor;
    invalidate();
  }

  public boolean isPlayNow() {
    return playNow;
  }

  public void setPlayNow(boolean playNow) {
    this.playNow = playNow;
    invalidate();
  }

  public int getPlayNowColor() {
    return playNowColor;
  }

  public void setPlayNowColor(int playNowColor) {
    this.playNowColor = playNowColor;
    playNowPaint.setColor(playNowColor);
    invalidate();
  }

  public float getPlayWidth() {
    return playWidth;
  }

  public void setPlayWidth(float playWidth) {
    this.playWidth = playWidth;
    invalidate();
  }

  public float getPlayHeight() {
    return playHeight;
  }

  public void setPlayHeight(float playHeight) {
    this.playHeight = playHeight;
    invalidate();
  }
}
