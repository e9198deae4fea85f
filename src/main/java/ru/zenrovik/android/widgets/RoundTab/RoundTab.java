/*
 * Draws one rounded-rectangle tab as a custom View, with a main text line, an optional second line
 * below it and an optional leading icon. An initTab overload stores text, colors, sizes and
 * paddings, and measures the text once into textBounds, plus allTextBounds when a non-empty sub
 * text is given. onMeasure and onLayout turn those bounds and the pixel paddings into the view
 * width and the tab rectangle, and draw paints from that rectangle. Vertical placement comes from
 * parentHeight rather than the view's own height, so setParentHeight, setFirst and setLast belong
 * before layout.
 */
package ru.zenrovik.android.widgets.RoundTab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class RoundTab extends View {

    /**
     * Four paints: main text, sub text, tab fill and tab outline; created in init, configured in
     * initTab, and given their colors again in draw.
     */
    private Paint textPaint;
    private Paint subTextPaint;
    private Paint tabPaint;
    private Paint tabStrokePaint;

    Context context;

    /**
     * Tight bounds of tabText from Paint.getTextBounds, relative to the baseline origin, so top is
     * usually negative; its right edge serves as the text width in measure, layout and draw.
     */
    private Rect textBounds;

    /**
     * Same kind of bounds for tabSubText; only the two-line initTab fills it.
     */
    private Rect subTextBounds;

    /**
     * Union of both text lines plus the gap between them; null until the two-line initTab gets a
     * non-empty sub text, and measure and layout use it instead of textBounds whenever it is not
     * null.
     */
    private Rect allTextBounds;

    /**
     * Tab rectangle in view coordinates, computed in onLayout and drawn in draw.
     */
    private RectF tab;

    // отступы
    private float INNER_VERTICAL_PADDING = 0; // в тексте
    /**
     * These paddings and the icon sizes below are in pixels; init converts dp defaults, while
     * initTab stores the caller's inner paddings as given.
     */
    private float INNER_HORIZONTAL_PADDING = 0; // в тексте
    private float OUTER_HORIZONTAL_EDGE_PADDING = 0; // между краем и табом
    private float OUTER_HORIZONTAL_PADDING = 0; // между табом и следующим табом

    /**
     * ICON_SIZE is both the width and the height of the icon box.
     */
    private int ICON_SIZE = 0; // размер иконки
    private int ICON_HORIZONTAL_PADDING = 0; // отступ иконки от текста
    private int ICON_HORIZONTAL_EDGE_PADDING = 0;

    private int tabBackgroundColor = 0;
    private int tabStrokeColor = 0;
    private int tabTextColor = 0;
    private int tabTextColorSelected = 0; // цвет текста выбранного таба
    private  int tabSubTextColor = 0;
    private  int tabSubTextColorSelected = 0;
    private int tabIconColor = 0xFFFFFF;

    private int minWidth = 0; // минимальная ширина таба
    private float innerVerticalPadding; // отступ по вертикали внутри таба
    private float innerHorizontalPadding; // отступ по горизонтали внутри таба

    /**
     * isFirst and isLast only change the width formulas for icon tabs; the branches without an
     * icon ignore them.
     */
    private boolean isFirst = false; // первый в табе
    private boolean isLast = false; // последний в табе

    /**
     * Vertical reference: the tab, the text baselines and the icon are centered on parentHeight /
     * 2, so with the default 0 they sit around y = 0.
     */
    private int parentHeight = 0;

    boolean hasIcon = false;
    boolean hasStroke = true;
    Drawable icon = null;
    String tabText = "";
    String tabSubText = "";
    /**
     * Corner radius in pixels on both axes; -1 makes draw use half the tab height, giving fully
     * round ends.
     */
    int cornerRadius = 50;
    /**
     * Gap in pixels between the main and sub text; the two-line initTab replaces this default with
     * 4 dp.
     */
    float divider_text = 5;


    public RoundTab(Context context) {
        super(context);
        init(context);
    }

    public RoundTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RoundTab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * закидываем все нужные переменные в конструктор
     *
     * @param context контекст
     */
    private void init(Context context) {
        // Every constructor runs this, so the paints and rects exist before initTab and measure or
        // draw can run on an empty textBounds.
        this.context = context;
        textPaint = new Paint();
        subTextPaint = new Paint();
        tabStrokePaint = new Paint();
        tabPaint = new Paint();
        textBounds = new Rect();
        subTextBounds = new Rect();
        tab = new RectF();

        // Defaults: 16 dp inside the tab, a 24 dp icon, 8 dp between icon and text, 16 dp from the
        // tab edge to the icon; the outer paddings stay 0.
        INNER_VERTICAL_PADDING = DimensUtils.dpToPx(context, 16.0f);
        INNER_HORIZONTAL_PADDING = DimensUtils.dpToPx(context, 16.0f);
        OUTER_HORIZONTAL_EDGE_PADDING = 0;
        OUTER_HORIZONTAL_PADDING = 0;

        ICON_SIZE = DimensUtils.dpToPx(context, 24);
        ICON_HORIZONTAL_PADDING = DimensUtils.dpToPx(context, 8);
        ICON_HORIZONTAL_EDGE_PADDING = DimensUtils.dpToPx(context, 16);
    }

    /**
     * Single-line setup, returning this for chaining. textBounds is computed only in the initTab
     * overloads, so measure and layout reflect the text passed to the latest call.
     */
    public RoundTab initTab(String tabText,
                            int cornerRadius,
                            Drawable icon,
                            boolean hasStroke,
                            float textSize,
                            int tabTextColor,
                            int tabTextColorSelected,
                            int minWidth,
                            float innerVerticalPadding,
                            float innerHorizontalPadding) {

        this.tabText = tabText;
        this.minWidth = minWidth;
        this.cornerRadius = cornerRadius;
        this.hasStroke = hasStroke;
        INNER_VERTICAL_PADDING = innerVerticalPadding;
        INNER_HORIZONTAL_PADDING = innerHorizontalPadding;

        if (icon != null) {
            this.icon = icon;
            hasIcon = true;
        } else {
            hasIcon = false;
        }
        // Zero means no size was given; the fallback converts 14 sp to pixels with the context's
        // scale.
        if (textSize == 0)
            textSize = DimensUtils.spToPx(context, 14);

        textPaint.setTextSize(textSize);

        this.tabTextColor = tabTextColor;
        this.tabTextColorSelected = tabTextColorSelected;

        // The typeface is loaded from the app's assets on each initTab call and shared by the main
        // and sub text paints.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "exo2_regular.ttf");

        textPaint.setColor(this.tabTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(typeface);
        // Measuring comes after the size and typeface are set, since both change the bounds.
        textPaint.getTextBounds(tabText, 0, tabText.length(), textBounds);

        tabStrokePaint.setStyle(Paint.Style.STROKE);
        tabStrokePaint.setColor(tabStrokeColor);
        tabStrokePaint.setStrokeWidth(DimensUtils.dpToPx(context, 1.5f));
        tabStrokePaint.setAntiAlias(true);

        tabPaint.setStyle(Paint.Style.FILL);
        tabPaint.setColor(tabBackgroundColor);
        tabPaint.setStrokeWidth(DimensUtils.dpToPx(context, 1.5f));
        tabPaint.setAntiAlias(true);

        // Tints the icon with the main text color; draw applies the same filter again before each
        // icon draw.
        if (this.icon != null) {
            this.icon.setColorFilter(this.tabTextColor, PorterDuff.Mode.SRC_ATOP);
        }
        return this;
    }

    /**
     * Two-line setup: like the single-line overload, plus a sub text with its own size (0 falls
     * back to 13 sp) and colors. A non-empty tabSubText also builds allTextBounds, which makes
     * measure and layout size the tab for both lines.
     */
    public RoundTab initTab(String tabText,
                            String tabSubText,
                            int cornerRadius,
                            Drawable icon,
                            boolean hasStroke,
                            float textSize,
                            int tabTextColor,
                            int tabTextColorSelected,
                            float subTextSize,
                            int tabSubTextColor,
                            int tabSubTextColorSelected,
                            int minWidth,
                            float innerVerticalPadding,
                            float innerHorizontalPadding) {

        // The gap becomes 4 dp here, before allTextBounds is computed from it.
        divider_text = DimensUtils.dpToPx(context, 4.0f);

        this.tabText = tabText;
        this.tabSubText = tabSubText;
        this.minWidth = minWidth;
        this.cornerRadius = cornerRadius;
        this.hasStroke = hasStroke;
        INNER_VERTICAL_PADDING = innerVerticalPadding;
        INNER_HORIZONTAL_PADDING = innerHorizontalPadding;

        if (icon != null) {
            this.icon = icon;
            hasIcon = true;
        } else {
            hasIcon = false;
        }
        if (textSize == 0)
            textSize = DimensUtils.spToPx(context, 14);
        if (subTextSize == 0)
            subTextSize = DimensUtils.spToPx(context, 13);


        textPaint.setTextSize(textSize);
        subTextPaint.setTextSize(subTextSize);

        this.tabTextColor = tabTextColor;
        this.tabTextColorSelected = tabTextColorSelected;
        this.tabSubTextColor = tabSubTextColor;
        this.tabSubTextColorSelected = tabSubTextColorSelected;

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "exo2_regular.ttf");

        textPaint.setColor(this.tabTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(typeface);
        textPaint.getTextBounds(tabText, 0, tabText.length(), textBounds);


        subTextPaint.setColor(this.tabSubTextColor);
        subTextPaint.setAntiAlias(true);
        subTextPaint.setTypeface(typeface);
        subTextPaint.getTextBounds(tabSubText, 0, tabSubText.length(), subTextBounds);
        // An empty sub text skips the union, and draw then takes its single-line paths.
        if (!TextUtils.isEmpty(tabSubText)){
            allTextBounds = new Rect();
            // The union's right edge is the wider of the two lines; its left edge comes from the
            // main text only.
            if (textBounds.right < subTextBounds.right){
                allTextBounds.right = subTextBounds.right;
            } else {
                allTextBounds.right = textBounds.right;
            }
            allTextBounds.left = textBounds.left;
            // With both tops above the baseline (negative), the tops are added and the gap
            // subtracted, stacking the heights upward. Example: main top -30, sub top -25 and gap
            // 12 give top -67.
            if (subTextBounds.top < 0 &&  textBounds.top < 0 ){
                allTextBounds.top = (int) (textBounds.top + subTextBounds.top + - divider_text);
            } else {
                allTextBounds.top = (int) (textBounds.top + subTextBounds.top + divider_text);
            }

            // Bottom adds both bottoms and the gap: main bottom 8, sub bottom 6 and gap 12 give
            // 26, so the union height in this example is 93.
            allTextBounds.bottom = (int) (textBounds.bottom + divider_text + subTextBounds.bottom);
        }

        tabStrokePaint.setStyle(Paint.Style.STROKE);
        tabStrokePaint.setColor(tabStrokeColor);
        tabStrokePaint.setStrokeWidth(DimensUtils.dpToPx(context, 1.5f));
        tabStrokePaint.setAntiAlias(true);

        tabPaint.setStyle(Paint.Style.FILL);
        tabPaint.setColor(tabBackgroundColor);
        tabPaint.setStrokeWidth(DimensUtils.dpToPx(context, 1.5f));
        tabPaint.setAntiAlias(true);

        if (this.icon != null) {
            this.icon.setColorFilter(this.tabTextColor, PorterDuff.Mode.SRC_ATOP);
        }
        return this;
    }



    /**
     * Paints the fill, then the outline if hasStroke, then the text, then the icon; every position
     * comes from the tab rectangle set in onLayout and from parentHeight.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Colors are copied from the fields on each draw, so a setter call shows on the next
        // redraw without another initTab.
        tabPaint.setColor(tabBackgroundColor);
        tabStrokePaint.setColor(tabStrokeColor);
        textPaint.setColor(tabTextColor);
        subTextPaint.setColor(tabSubTextColor);

        float radius = cornerRadius;

        // -1 означает полностью скруглённые края
        if (radius == -1) {
            // Pill shape: a tab 80 px tall gets radius 40.
            radius = (tab.bottom - tab.top) / 2;
        }

        // The fill goes first so the outline is drawn over its edge.
        canvas.drawRoundRect(tab, radius, radius, tabPaint);

        if (hasStroke) {
            canvas.drawRoundRect(tab, radius, radius, tabStrokePaint);
        }

        if (hasIcon) {
            // Text in icon tabs starts right of the icon area: icon size plus edge padding plus
            // icon-to-text padding. With the defaults at density 3 and tab.left 0 that is 72 + 48
            // + 24 = 144 px.
            float textLeft = tab.left + ICON_SIZE + ICON_HORIZONTAL_EDGE_PADDING + ICON_HORIZONTAL_PADDING;
            if (TextUtils.isEmpty(tabSubText)) {
                // Single line: the baseline sits half the text's tight height below the center;
                // parentHeight 200 and text height 30 put it at 115.
                canvas.drawText(tabText,
                        textLeft,
                        parentHeight / 2.0f + textBounds.height() / 2.0f,
                        textPaint);
            } else {
                // Two lines: the main baseline sits half the gap above the center line, so the
                // main text lies above it.
                canvas.drawText(tabText,
                        textLeft,
                        parentHeight / 2.0f - (divider_text / 2f),
                        textPaint);

                // descent + ascent is negative, so subtracting it pushes the sub baseline below
                // the center. Example: ascent -30, descent 8, gap 12 and parentHeight 200 give 100
                // - (-22 - 6) = 128, while the main baseline is at 94.
                canvas.drawText(tabSubText,
                        textLeft,
                        parentHeight / 2.0f - (subTextPaint.descent() + subTextPaint.ascent() - (divider_text / 2f)),
                        subTextPaint);
            }
        } else {
            if (TextUtils.isEmpty(tabSubText)) {
                // Without an icon the text is centered horizontally as half the tab width minus
                // half the text's right edge, since tab.left is 0 here. Subtracting half of
                // descent + ascent centers the font box: ascent -30, descent 8 and parentHeight
                // 200 give baseline 111.
                canvas.drawText(tabText,
                        ((tab.right - tab.left) / 2.0f) - textBounds.right / 2.0f,
                        parentHeight / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2.0f,
                        textPaint);
            } else {
                // Each line is centered on its own width, so main and sub text of different
                // lengths both sit in the middle.
                canvas.drawText(tabText,
                        ((tab.right - tab.left) / 2.0f) - textBounds.right / 2.0f,
                        parentHeight / 2.0f - (divider_text / 2f) ,
                        textPaint);

                canvas.drawText(tabSubText,
                        ((tab.right - tab.left) / 2.0f) - subTextBounds.right / 2.0f,
                        parentHeight / 2.0f - (subTextPaint.descent() + subTextPaint.ascent() - (divider_text / 2f) ),
                        subTextPaint);
            }
        }


        if (icon != null) {
            // The icon box is ICON_SIZE wide and ICON_SIZE tall, centered
            // on parentHeight / 2. That division is an integer division, so odd heights round
            // down.
            icon.setBounds((int) (tab.left + ICON_HORIZONTAL_PADDING * 2),
                    parentHeight / 2 - ICON_SIZE / 2,
                    (int) (tab.left + ICON_HORIZONTAL_PADDING * 2 + ICON_SIZE),
                    parentHeight / 2 + ICON_SIZE / 2);
        }

        // The icon is drawn only when hasIcon is set; the filter is set again so it follows
        // tabTextColor after setTabTextColor.
        if (hasIcon) {
            if (icon != null) {
                icon.setColorFilter(tabTextColor, PorterDuff.Mode.SRC_ATOP);
                icon.draw(canvas);
            }
        }
    }

    /**
     * вызывается при размещении вью,
     * в нем вычисляются границы таба с учетом отступов
     *
     * @param changed  состояние изменилось
     * @param left     левую сторона
     * @param top      верхняя сторона
     * @param right    правая сторона
     * @param bottom   нижняя сторона
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The view's own top and bottom do not set the tab height: the tab is centered on
        // parentHeight / 2 and spans the text height plus INNER_VERTICAL_PADDING above and below.
        super.onLayout(changed, left, top, right, bottom);

        // Icon tabs size the rectangle from the text bounds; tabs without an icon fill the whole
        // laid-out width.
        if (hasIcon) {

            tab.left = OUTER_HORIZONTAL_PADDING;

            // проверяем на один текст или два
            if (allTextBounds != null) {
                // Example: parentHeight 200, union height 93 and padding 48 give top 5.5 and
                // bottom 194.5.
                tab.top = parentHeight / 2.0f - allTextBounds.height() / 2.0f - INNER_VERTICAL_PADDING;
                // Right edge sums the text's right edge, one inner padding, the icon size and
                // twice the icon-to-text padding.
                tab.right = allTextBounds.right + INNER_HORIZONTAL_PADDING + ICON_SIZE + ICON_HORIZONTAL_PADDING * 2;
                tab.bottom = parentHeight / 2.0f + allTextBounds.height() / 2.0f + INNER_VERTICAL_PADDING;

                if (isFirst) {
                    tab.left = OUTER_HORIZONTAL_EDGE_PADDING;
                    // The first tab starts at the edge padding and uses the edge padding on the
                    // icon side instead of both inner icon paddings, matching the measured width.
                    tab.right = allTextBounds.right + INNER_HORIZONTAL_PADDING + OUTER_HORIZONTAL_EDGE_PADDING + ICON_SIZE + ICON_HORIZONTAL_EDGE_PADDING;
                }
            } else {
                // Single-line icon tab: the same formulas, using textBounds.
                tab.top = parentHeight / 2.0f - textBounds.height() / 2.0f - INNER_VERTICAL_PADDING;
                tab.right = textBounds.right + INNER_HORIZONTAL_PADDING + ICON_SIZE + ICON_HORIZONTAL_PADDING * 2;
                tab.bottom = parentHeight / 2.0f + textBounds.height() / 2.0f + INNER_VERTICAL_PADDING;

                if (isFirst) {
                    tab.left = OUTER_HORIZONTAL_EDGE_PADDING;
                    tab.right = textBounds.right + INNER_HORIZONTAL_PADDING + OUTER_HORIZONTAL_EDGE_PADDING + ICON_SIZE + ICON_HORIZONTAL_EDGE_PADDING;

                }
            }
        } else {
            // Without an icon the tab spans the full width, which onMeasure set from the text and
            // minWidth.
            tab.left = 0;
            tab.right = right - left;

            if (allTextBounds != null) {
                tab.top = parentHeight / 2.0f - allTextBounds.height() / 2.0f - INNER_VERTICAL_PADDING;
                tab.bottom = parentHeight / 2.0f + allTextBounds.height() / 2.0f + INNER_VERTICAL_PADDING;
            } else {
                tab.top = parentHeight / 2.0f - textBounds.height() / 2.0f - INNER_VERTICAL_PADDING;
                tab.bottom = parentHeight / 2.0f + textBounds.height() / 2.0f + INNER_VERTICAL_PADDING;
            }
        }
    }

    /**
     * метод вызывается для получения парамектров вью
     *
     * @param widthMeasureSpec  ширина
     * @param heightMeasureSpec высота
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, then each branch replaces its result with
        // setMeasuredDimension, passing heightMeasureSpec through unchanged as the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // тут присваиваем значение вью
        int iconTextRight = allTextBounds != null ? allTextBounds.right : textBounds.right;
        // Icon widths depend on position: the first tab adds the edge padding and icon edge
        // padding, the last adds the edge, inter-tab and icon edge paddings, and a middle one adds
        // the inter-tab padding and twice the icon padding. minWidth applies only without an icon.
        if (hasIcon && isFirst) { // первый
            // Width for icon tabs uses the combined bounds when two lines were set, as layout
            // does, so a longer sub text is counted here.
            setMeasuredDimension((int) (iconTextRight + INNER_HORIZONTAL_PADDING + OUTER_HORIZONTAL_EDGE_PADDING + ICON_SIZE + ICON_HORIZONTAL_EDGE_PADDING),
                    heightMeasureSpec);
        } else if (hasIcon && isLast) { // последний
            setMeasuredDimension((int) (iconTextRight + INNER_HORIZONTAL_PADDING + OUTER_HORIZONTAL_EDGE_PADDING + OUTER_HORIZONTAL_PADDING + ICON_HORIZONTAL_EDGE_PADDING + ICON_SIZE),
                    heightMeasureSpec);
        } else if (hasIcon) {
            setMeasuredDimension((int) (iconTextRight + INNER_HORIZONTAL_PADDING + OUTER_HORIZONTAL_PADDING + ICON_SIZE + ICON_HORIZONTAL_PADDING * 2),
                    heightMeasureSpec);
        } else {
            if (allTextBounds != null) {
                // Example: text right 150 and inner padding 48 give width 246; minWidth 300 raises
                // it to 300, and minWidth 0 turns the floor off.
                int width = (int) (allTextBounds.right + INNER_HORIZONTAL_PADDING * 2);
                setMeasuredDimension(minWidth > 0 && width < minWidth ? minWidth : width,
                        heightMeasureSpec);
            } else {
                int width = (int) (textBounds.right + INNER_HORIZONTAL_PADDING * 2);
                setMeasuredDimension(
                        minWidth > 0 && width < minWidth ? minWidth : width,
                        heightMeasureSpec);
            }
        }
    }

    /**
     * Only stored; draw applies it to the fill paint on the next redraw.
     */
    public void setTabBackgroundColor(int tabBackgroundColor) {
        this.tabBackgroundColor = tabBackgroundColor;
    }

    public void setTabStrokeColor(int tabStrokeColor) {
        this.tabStrokeColor = tabStrokeColor;
    }

    public void setTabTextColor(int tabTextColor) {
        this.tabTextColor = tabTextColor;
    }

    public void setTabTextColorSelected(int tabTextColorSelected) {
        this.tabTextColorSelected = tabTextColorSelected;
    }

    public void setTabIconTint(int tabIconColor) {
        this.tabIconColor = tabIconColor;
    }

    /**
     * Layout and draw center on half of this value rather than on the view's measured height, so
     * it should equal the height the tab is shown in.
     */
    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
    }

    /**
     * Read by onMeasure and onLayout, so it takes effect from the next measure and layout pass.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * Saving and restoring pass straight through to View, so these methods keep no tab setting
     * across recreation.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * Parcelable state holder that appends one int after the superclass state; the parcel
     * constructor reads it in the same order writeToParcel writes it.
     */
    static class SavedState extends BaseSavedState {
        int state;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.state = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.state);
        }

        /**
         * CREATOR is the static field the Parcelable mechanism looks up to rebuild SavedState from
         * a parcel or to make arrays of it.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
