/*
 * Shows a horizontally scrolling row of rounded tabs held in one LinearLayout strip, built from a
 * ViewPager adapter's page titles or from string lists, with the chosen index painted in the
 * selected colors. initTabs gives each tab a click listener that fades the previously painted tab
 * out and the new one in, then moves the ViewPager or scrolls, and finally notifies the callback.
 * The layout also listens to page changes, so a swipe runs the same fade through onPageSelected.
 * clickedPosition (the painted tab) and selectedTab (the reported tab) are shared by every
 * handler. Saved state keeps the selection, the string lists and the visibility, and restore
 * rebuilds the tabs from the lists when the strip is empty.
 */
package ru.zenrovik.android.widgets.RoundTab;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.R;

/**
 * A HorizontalScrollView takes one direct child, so every tab goes into tabStrip and the strip
 * scrolls when it is wider than the view.
 */
public class RoundTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final String TAG = "RoundTabLayout";

    private Context context;

    /**
     * Kept in the same order as the strip's children, so an index here is the tab position used by
     * clickedPosition, selectedTab and the ViewPager item number.
     */
    private List<RoundTab> tabs = new ArrayList<>();

    private int tabColor;
    private int tabColorSelected;
    private int tabTextColor;
    private float tabFontSize;
    private int tabTextColorSelected;
    private Drawable iconRes;
    private float tabSubFontSize;
    private int tabSubTextColor;
    private int tabSubTextColorSelected;
    /**
     * The default of 42 holds only when no attributes are given; with attributes the fallback is
     * 50.
     */
    private int cornerRadius = 42;
    /**
     * Index of the tab currently drawn in the selected colors; the click and page handlers fade
     * this tab out before moving the index.
     */
    private int clickedPosition = 0;
    private boolean hasStroke = true;
    private ViewPager viewPager;
    /**
     * Returned by getSelectedTab and written into State; unlike clickedPosition it is not changed
     * by page swipes.
     */
    private int selectedTab = 0;
    private int minTabWidth = 0;

    private RoundTabLayoutCallback callback;

    private List<String> strings;
    private List<String> subStrings;
    /**
     * Codes passed to animateFade to pick the direction of the color change.
     */
    private final int ANIMATION_FADE_OUT = 0;
    private final int ANIMATION_FADE_IN = 1;
    private LinearLayout tabStrip;
    /**
     * One instance is shared by the strip and every tab: wrap-content width, full height,
     * centered.
     */
    private LinearLayout.LayoutParams layoutParams;

    /**
     * The raw default of 16 applies without attributes; with attributes the value is read as a
     * pixel offset.
     */
    private float innerVerticalPadding = 16;
    private float innerHorizontalPadding = 16;

    public RoundTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RoundTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoundTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    /**
     * Attributes are read before the strip is created, and each tab copies the styling fields when
     * it is built, so later field changes do not restyle tabs that already exist.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        setHorizontalScrollBarEnabled(false);

        // The strip is created for every constructor; attributes, when given, only set the
        // styling.
        if (attrs != null) {

            // Indices into R.styleable.RoundTabLayout
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundTabLayout);
            tabColor = a.getColor(11, 0xFF464646);
            tabColorSelected = a.getColor(12, 0xFF464646);
            // Read as a plain integer, not as a dimension, so no density scaling is applied.
            cornerRadius = a.getInt(0, 50);
            hasStroke = a.getBoolean(13, true);
            iconRes = a.getDrawable(10);
            // getDimension returns pixels; the fallback of 14 is taken as raw pixels.
            tabFontSize = a.getDimension(9, 14);
            tabTextColor = a.getColor(7, 0);
            tabTextColorSelected = a.getColor(8, 0);
            tabSubFontSize = a.getDimension(6, 14);
            tabSubTextColor = a.getColor(4, 0);
            tabSubTextColorSelected = a.getColor(5, 0);
            minTabWidth = a.getDimensionPixelOffset(3, 0);
            minTabWidth = a.getDimensionPixelOffset(3, 0);

            innerVerticalPadding = a.getDimensionPixelOffset(2, 16);
            innerHorizontalPadding = a.getDimensionPixelOffset(1, 16);


            // The TypedArray must be recycled once all values have been read.
            a.recycle();
        }

        addViews(context);
    }

    /**
     * Dividers at the beginning, between tabs and at the end space every tab, including the outer
     * ones, by the divider drawable.
     */
    private void addViews(Context context) {
        tabStrip = new LinearLayout(context);
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        tabStrip.setLayoutParams(layoutParams);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE |
                LinearLayout.SHOW_DIVIDER_BEGINNING |
                LinearLayout.SHOW_DIVIDER_END);
        tabStrip.setDividerDrawable(context.getResources().getDrawable(R.drawable.divider_horizontal_12dp));
        tabStrip.setId(View.generateViewId());

        addView(tabStrip, layoutParams);
    }

    /**
     * The adapter must already be set, because its count and titles are read at once.
     * setOnPageChangeListener replaces any listener set earlier by the same method.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setOnPageChangeListener(this);

        tabStrip.removeAllViews();
        tabs.clear();

        // With three pages and current item 1, tab 1 gets the selected colors and tabs 0 and 2 the
        // normal ones.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            // Any CharSequence title is converted to a plain String; null stays null.
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            String text = title != null ? title.toString() : null;

            RoundTab temp = new RoundTab(context);
            temp = temp.initTab(text != null ? text : "",
                    cornerRadius, iconRes, hasStroke, tabFontSize, tabTextColor,
                    tabTextColorSelected, minTabWidth, innerVerticalPadding,
                    innerHorizontalPadding
            );

            // Each id is a fixed base plus the index, so tab i gets the same id every time the
            // tabs are rebuilt.
            temp.setId(167800 + i);
            if (i == viewPager.getCurrentItem()) {
                clickedPosition = i;
                selectedTab = i;
                temp.setTabBackgroundColor(tabColorSelected);
                temp.setTabTextColor(tabTextColorSelected);
            } else {
                temp.setTabBackgroundColor(tabColor);
                temp.setTabTextColor(tabTextColor);
            }
            // The stroke always uses the unselected tab color, whatever the selection.
            temp.setTabStrokeColor(tabColor);


            tabs.add(temp);
        }

        if (tabStrip != null) {
            for (RoundTab r : tabs) {
                tabStrip.addView(r, layoutParams);
            }
        }

        // Listeners are attached only after every tab is in the list, because each listener reads
        // other tabs by index.
        initTabs();
    }

    /**
     * A null or empty list leaves the strip empty and stores selectedTab, but keeps the earlier
     * strings field.
     */
    public void setupWidthList(final List<String> strings, final int selected) {
        tabs.clear();

        if (tabStrip != null) {
            tabStrip.removeAllViews();
        }

        selectedTab = selected;

        if (strings != null && strings.size() > 0) {
            this.strings = strings;

            for (int i = 0; i < strings.size(); i++) {
                String text = strings.get(i);

                RoundTab temp = new RoundTab(context);
                temp = temp.initTab(text != null ? text : "",
                        cornerRadius, iconRes, hasStroke, tabFontSize, tabTextColor,
                        tabTextColorSelected, minTabWidth, innerVerticalPadding,
                        innerHorizontalPadding
                );


                temp.setId(167800 + i);

                if (i == selected) {
                    clickedPosition = i;
                    temp.setTabBackgroundColor(tabColorSelected);
                    temp.setTabTextColor(tabTextColorSelected);
                } else {
                    temp.setTabBackgroundColor(tabColor);
                    temp.setTabTextColor(tabTextColor);
                }
                temp.setTabStrokeColor(tabColor);


                tabs.add(temp);
            }

            if (tabStrip != null) {
                for (RoundTab r : tabs) {
                    tabStrip.addView(r, layoutParams);
                }
            }

            // scrollToCenter reads tab positions, which exist only after layout, so the scroll is
            // posted with a 100 ms delay; index 0 already sits at the start and needs no scroll.
            if (selected > 0) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToCenter(selected);
                    }
                }, 100);
            }

            initTabs();
        }
    }

    /**
     * strings must be non-null, and subStrings must hold at least as many entries, because get(i)
     * is called on both for every index.
     */
    public void setupWidthList(final List<String> strings, List<String> subStrings, final int selected) {
        selectedTab = selected;

        tabs.clear();

        if (tabStrip != null) {
            tabStrip.removeAllViews();
        }

        this.strings = strings;
        this.subStrings = subStrings;

        // A null sub text is passed to initTab as it is; only the main text is replaced by an
        // empty string.
        for (int i = 0; i < strings.size(); i++) {
            String text = strings.get(i);
            String subText = subStrings.get(i);

            RoundTab temp = new RoundTab(context);
            temp = temp.initTab(text != null ? text : "",
                    subText,
                    cornerRadius, iconRes, hasStroke, tabFontSize, tabTextColor,
                    tabTextColorSelected, tabSubFontSize, tabSubTextColor,
                    tabSubTextColorSelected, minTabWidth, innerVerticalPadding,
                    innerHorizontalPadding
            );
            temp.setId(i + 167800);

            if (i == selected) {
                clickedPosition = i;
                temp.setTabBackgroundColor(tabColorSelected);
                temp.setTabTextColor(tabTextColorSelected);
            } else {
                temp.setTabBackgroundColor(tabColor);
                temp.setTabTextColor(tabTextColor);
            }
            temp.setTabStrokeColor(tabColor);


            tabs.add(temp);
        }

        if (tabStrip != null) {
            for (RoundTab r : tabs) {
                tabStrip.addView(r, layoutParams);
            }
        }

        if (selected > 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToCenter(selected);
                }
            }, 100);
        }

        initTabs();
    }

    /**
     * The added tab gets no click listener or parent height until initTabs runs again, on the next
     * setup call or size change.
     */
    public void addTab(RoundTab t) {
        tabs.add(t);
        tabStrip.addView(t, layoutParams);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Log.d(TAG, "draw");
    }

    /**
     * Re-running initTabs here passes the new height to every tab; getHeight is 0 before the first
     * layout, so the value given during setup may be 0.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initTabs();
    }

    /**
     * Each listener captures its own index, and a click on the tab already painted does nothing.
     */
    private void initTabs() {

        for (int i = 0; i < tabs.size(); i++) {
            final RoundTab tab = tabs.get(i);
            tab.setParentHeight(getHeight());
            final int index = i;

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (index != clickedPosition && clickedPosition != -1) {

                        // The old tab fades out, clickedPosition moves, then the new tab fades in.
                        // With a ViewPager, setCurrentItem then triggers onPageSelected, which
                        // finds position equal to clickedPosition and only scrolls, so the fade
                        // does not run twice.
                        animateFade(tabs.get(clickedPosition), ANIMATION_FADE_OUT);
                        clickedPosition = index;
                        animateFade(tab, ANIMATION_FADE_IN);

                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        } else {
                            scrollToCenter(clickedPosition);
                        }

                        selectedTab = index;

                        if (callback != null) {
                            callback.onTabSelected(index);
                        }

                        // Every tab is redrawn, not only the two whose colors change.
                        for (int j = 0; j < tabs.size(); j++) {
                            tabs.get(j).invalidate();
                        }
                    }

                }
            });

            tab.invalidate();
            tab.requestLayout();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Posted to the main-thread Handler so it runs after the current pass. It always scrolls, but
     * fades only when the swipe ends on a tab other than the painted one. With tab 0 painted and a
     * swipe to page 2, tab 0 fades out, tab 2 fades in and clickedPosition becomes 2.
     */
    @Override
    public void onPageSelected(final int position) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollToCenter(position);
                if (position != clickedPosition && clickedPosition != -1) {
                    animateFade(tabs.get(clickedPosition), ANIMATION_FADE_OUT);
                    tabs.get(clickedPosition).invalidate();

                    clickedPosition = position;
                    animateFade(tabs.get(position), ANIMATION_FADE_IN);
                    tabs.get(position).invalidate();
                }
            }
        });

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Starts three animators together from palette colors, not from the tab's current colors:
     * background and text for 250 ms, and the icon tint for 350 ms using the text colors.
     * ArgbEvaluator blends each ARGB channel, and every frame pushes the value to the tab and
     * redraws it. Any other code runs the fade-in.
     */
    private void animateFade(final RoundTab tab, int whichOne) {
        int from, to;
        int fromTextColor, toTextColor;

        switch (whichOne) {
            case ANIMATION_FADE_IN:
                from = tabColor;
                fromTextColor = tabTextColor;

                to = tabColorSelected;
                toTextColor = tabTextColorSelected;

                break;
            case ANIMATION_FADE_OUT:
                from = tabColorSelected;
                fromTextColor = tabTextColorSelected;

                to = tabColor;
                toTextColor = tabTextColor;
                break;
            default:
                from = tabColor;
                fromTextColor = tabTextColor;

                to = tabColorSelected;
                toTextColor = tabTextColorSelected;
                break;
        }


        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        colorAnimation.setDuration(250); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                tab.setTabBackgroundColor((Integer) animator.getAnimatedValue());
                tab.invalidate();
            }
        });
        colorAnimation.start();

        ValueAnimator textColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), fromTextColor, toTextColor);
        textColorAnimation.setDuration(250); // milliseconds
        textColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                tab.setTabTextColor((Integer) animator.getAnimatedValue());
                tab.invalidate();
            }
        });
        textColorAnimation.start();


        ValueAnimator iconTintAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), fromTextColor, toTextColor);
        iconTintAnimation.setDuration(350); // milliseconds
        iconTintAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                tab.setTabIconTint((Integer) animator.getAnimatedValue());
                tab.invalidate();
            }
        });
        iconTintAnimation.start();
    }

    private void scrollToCenter(int position) {
        // Target x is the tab's left minus half the view width plus half the tab width. With left
        // 300, tab width 100 and view width 400, that is 300 - 200 + 50 = 150, which puts the tab
        // center (350) at the view center. Negative targets for the first tabs are clamped by the
        // scroll view.
        smoothScrollTo(tabs.get(position).getLeft() - getMeasuredWidth() / 2 + tabs.get(position).getWidth() / 2, 0);
    }

    /**
     * Adds up tab widths, without dividers, to estimate edges. p ends just before tab position-1,
     * and n and c both run through the tab at position, with n left at 0 when there is no next
     * tab. With widths of 100 and position 2: p = 100, n = 300, c = 300. These values are then
     * compared with the scroll offset and the right edge.
     */
    private void scrollTabView(int position) {
        // For the last tab it first scrolls toward getRight; the checks below may then issue
        // another scroll.
        if (position == tabs.size() - 1) {
            smoothScrollTo(getRight(), 0);
        }

        int p = 0;
        if (position - 1 >= 0) {
            for (int i = 0; i < position - 1; i++) {
                p += tabs.get(i).getWidth();
            }
        }

        int n = 0;
        if (position + 1 < tabs.size()) {
            for (int i = 0; i < position + 1; i++) {
                n += tabs.get(i).getWidth();
            }
        }

        int c = 0;
        for (int i = 0; i <= position; i++) {
            c += tabs.get(i).getWidth();
        }


        Log.d(TAG, "getScrollX = " + getScrollX());
        Log.d(TAG, "previousPosition = " + p);
        Log.d(TAG, "nextPosition = " + n);
        Log.d(TAG, "currentPosition = " + c);


        if (p < getScrollX()) {
            smoothScrollTo(p, 0);
        } else if (c > getRight()) {
            smoothScrollTo(p, 0);
        } else if (n > getRight()) {
            smoothScrollTo(c, 0);
        }
    }

    /**
     * Keeps the measured width and fixes the height to 48dp.
     *
     * @param widthMeasureSpec  Horizontal space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link View.MeasureSpec}.
     * @param heightMeasureSpec Vertical space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link View.MeasureSpec}.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super measures width and children with the parent's specs, then only the height is
        // overridden.
        setMeasuredDimension(getMeasuredWidth(), DimensUtils.dpToPx(context, 48));
    }

    /**
     * Called from layout when this view should
     * assign a size and position to each of its children.
     * <p>
     * <p>Derived classes with children should override
     * this method and call layout on each of
     * their children.
     *
     * @param changed True if this is the first layout relative to an attached parent.
     * @param left    Left position, relative to parent
     * @param top     Top position, relative to parent
     * @param right   Right position, relative to parent
     * @param bottom  Bottom position, relative to parent
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Redraws after every layout pass, so tab positions and sizes from the new layout are
        // painted.
        invalidate();
    }

    /**
     * @param position the index of tab
     * @return the RoundTab at the given index, or null if there is none.
     */
    public RoundTab getTab(int position) {
        // Positions at or past the tab count return null instead of throwing.
        if (tabs != null && tabs.size() > position) {
            return tabs.get(position);
        } else {
            return null;
        }
    }

    public void setOnTabSelected(RoundTabLayoutCallback callback) {
        this.callback = callback;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Every tab is first reset to the unselected colors without animation, then the target fades
     * in from those same colors. The scroll runs at once rather than posted, and neither the
     * ViewPager nor the callback is told. clickedPosition and selectedTab are set even when there
     * are no tabs.
     */
    public void setSelectedTab(int index) {
        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).setTabBackgroundColor(tabColor);
                tabs.get(i).setTabTextColor(tabTextColor);
                tabs.get(i).invalidate();
            }

            animateFade(tabs.get(index), ANIMATION_FADE_IN);
            tabs.get(index).invalidate();

            scrollToCenter(index);
        }

        clickedPosition = index;
        selectedTab = index;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Log.d(TAG, "onSaveInstanceState");

        final Bundle bundle = new Bundle();
        // The lists are stored by reference and are only copied into a Parcel when the Bundle is
        // written.
        State state = new State(super.onSaveInstanceState(), selectedTab, strings, subStrings, getVisibility());

        // The super state is also stored under its own key, so restore can fall back to it when no
        // State is found.
        bundle.putParcelable(State.SUPER, super.onSaveInstanceState());
        bundle.putParcelable(State.STATE, state);
        return bundle;
    }

    /**
     * When a State is found, tabs are rebuilt only if the strip has no children, and a non-null
     * subStrings list picks the overload with sub texts. If only setupWithViewPager was used,
     * strings is null and the single-list overload just stores the selection. Visibility and the
     * super state are restored afterwards.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable savedState) {
        Log.d(TAG, "onRestoreInstanceState");

        if (savedState instanceof Bundle) {
            Log.d(TAG, "1");
            Bundle bundle = (Bundle) savedState;
            Parcelable st = bundle.getParcelable(State.STATE);

            Log.d(TAG, "11 = " + st);
            if (st instanceof State) {
                Log.d(TAG, "2");

                State oldState = (State) bundle.getParcelable(State.STATE);
                if (oldState != null) {
                    Log.d(TAG, "3");

                    if (oldState.getSubStrings() != null) {
                        if (tabStrip.getChildCount() <= 0) {
                            setupWidthList(oldState.getStrings(), oldState.getSubStrings(), oldState.getSelected());
                        }
                    } else {
                        if (tabStrip.getChildCount() <= 0) {
                            setupWidthList(oldState.getStrings(), oldState.getSelected());
                        }
                    }

                    setVisibility(oldState.getVisibility());

                    super.onRestoreInstanceState(oldState.getSuperState());
                    return;
                }
                super.onRestoreInstanceState(st);
                return;
            }
            if (savedState instanceof BaseSavedState) {
                Log.d(TAG, "4");
            }
            Log.d(TAG, bundle.toString());

            // Log what the bundle contains
            if (bundle != null) {
                // Logs every key with its value and class, for a Bundle that holds no State.
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    Log.d(TAG, String.format("%s %s (%s)", key,
                            value.toString(), value.getClass().getName()));
                }
            }

            final Parcelable superState = bundle.getParcelable(State.SUPER);
            if (superState != null) {
                super.onRestoreInstanceState(superState);
                return;
            }
        }
        // Reached for a non-Bundle state, or for a Bundle without a State or a super state.
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
    }

    /**
     * Only this view's own state goes into the container; the strip and the tabs save nothing,
     * because the tabs are rebuilt from State instead.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    public float getInnerVerticalPadding() {
        return innerVerticalPadding;
    }

    /**
     * Only tabs built by a later setup call use the new value; existing tabs keep theirs.
     */
    public void setInnerVerticalPadding(float innerVerticalPadding) {
        this.innerVerticalPadding = innerVerticalPadding;
    }

    public float getInnerHorizontalPadding() {
        return innerHorizontalPadding;
    }

    public void setInnerHorizontalPadding(float innerHorizontalPadding) {
        this.innerHorizontalPadding = innerHorizontalPadding;
    }

    /**
     * The write and read order must match: selected, strings, subStrings, visibility.
     * writeStringList on null is read back as null by createStringArrayList, and restore depends
     * on this to tell the two setup overloads apart.
     */
    static class State extends BaseSavedState {

        /**
         * Bundle keys for the State and the plain super state.
         */
        protected static final String STATE = "RoundTabLayout.STATE_X";
        protected static final String SUPER = "RoundTabLayout.SUPER";

        private final int selected;
        private List<String> strings;
        private List<String> subStrings;
        private int visibility;

        public State(Parcelable superState, int selected, List<String> strings, List<String> subStrings, int visibility) {
            super(superState);
            this.selected = selected;

            this.strings = strings;
            this.subStrings = subStrings;
            this.visibility = visibility;
        }

        State(Parcel in) {
            super(in);
            selected = in.readInt();
            strings = in.createStringArrayList();
            subStrings = in.createStringArrayList();
            visibility = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selected);
            out.writeStringList(strings);
            out.writeStringList(subStrings);
            out.writeInt(visibility);
        }

        /**
         * Parcelable requires a static CREATOR to rebuild State from a Parcel.
         */
        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        public int getSelected() {
            return selected;
        }

        public List<String> getStrings() {
            return strings;
        }

        public List<String> getSubStrings() {
            return subStrings;
        }

        public int getVisibility() {
            return visibility;
        }

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }


    }


    /**
     * Called only from a tab click; swipes and setSelectedTab do not trigger it.
     */
    public interface RoundTabLayoutCallback {
        void onTabSelected(int position);
    }
}
