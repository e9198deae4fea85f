/*
 * Shows a scrollable TV schedule grid: one row per channel, with the channel view on the left and
 * a window of program views to its right, plus an optional banner occupying one row. Touch
 * handling locks each gesture to either vertical scrolling of all rows or horizontal paging of the
 * single row under the finger. Horizontal paging ends by making the newly shown program's start
 * time the current time, which realigns every row to it. Views are recycled per view type through
 * three stacks, and each view's row and program indices are stored in its layout params. Adapter
 * data changes arrive through a data set observer and rebuild only the rows on screen.
 */
package com.allatia.tviz2x45.screens.program.full_program;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Scroller;

import com.androidquery.util.AQUtility;
import com.squareup.picasso.Picasso;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.Banner;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.Program;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * Handles drawing, touch and recycling itself; the adapter creates and binds the view holders. The
 * shared state (mScrollY, mScrollX, positions, scrollingRow, scrollDestination) is read by
 * onLayout and changed by touch events and the two scroller runnables, all on the UI thread
 * through post().
 */
public class ProgramView<AD extends Adapter> extends ViewGroup implements OnTimeChangedListener {

    public static final String PROGRAM_VIEW_TAG = "program_view_tag";

    /**
     * Scroll states reported to the adapter through the observer's getScrollState; fling takes
     * precedence over scroll.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    /**
     * When a banner is set it always occupies this row index; getRealPos shifts the channel rows
     * after it.
     */
    private static final int BANNER_ROW = 1;

    /**
     * When false, the next onRestoreInstanceState skips restoring and sets this back to true, so
     * the skip applies to one restore only.
     */
    public boolean needRestoreState = true;
    private int idSelectedChannel = -1;
    private static final int VELOCITY_SPEED = 450;
    /**
     * Fraction of the free width given to one program view: a whole row on phones, half a row on
     * tablets.
     */
    private float itemsPerScreen = UtilsMethods.isTablet() ? 0.5f : 1f;
    /**
     * Number of program views per row, rounded from 1/itemsPerScreen: 1/1 + 0.5 truncates to 1 on
     * phones, and 1/0.5 + 0.5 truncates to 2 on tablets.
     */
    private int childsPerRow = (int)((1f / itemsPerScreen) + 0.5f);
    private int dividerSize;
    private int childHeight;
    /**
     * -1 means not computed yet; onLayout computes it on the first pass, once the view has a
     * width.
     */
    private int childWidth = -1;
    /**
     * Horizontal drag offset applied only to the row in scrollingRow; zero when no row is paging.
     * Negative values move toward later programs, positive toward earlier ones.
     */
    private float mScrollX = 0f;
    /**
     * Row currently being dragged or animated horizontally, or -1 when no row is paging.
     */
    private int scrollingRow = -1;
    private PointF lastTouchPoint = new PointF();
    private PointF firstTouchPoint = new PointF();
    private ProgramView<AD>.HorizontalScroller horizontalScroller;
    private Stack<ViewHolder> groupViewsRecycled;
    private Stack<ViewHolder> childViewsRecycled;
    private Stack<ViewHolder> bannerViewsRecycled;
    private int categoryWidth = getResources().getDimensionPixelSize(R.dimen.ruller_width);
    private AD mAdapter;

    public ProgramView(final Context context) {
        this(context, null);
    }

    public ProgramView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgramView(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The slop is widened by 60dp beyond the system value, so short finger moves still reach
        // children as taps before a scroll direction is locked.
        mTouchSlop = configuration.getScaledTouchSlop() + AQUtility.dip2pixel(getContext(), 60);
        dividerSize = getResources().getDimensionPixelSize(R.dimen.layout_padding);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgramView);
        try {
            // Falls back to twice the channel column width when the XML attribute is missing.
            childHeight = typedArray.getDimensionPixelSize(R.styleable.ProgramView_childHeight, categoryWidth*2);
        } finally {
            typedArray.recycle();
        }

        setOverScrollMode(OVER_SCROLL_ALWAYS);
        verticalScroller = new VerticalScroller();
        horizontalScroller = new HorizontalScroller();
        mVelocityTracker = VelocityTracker.obtain();
        // Initial time used to choose which program each row shows first, until onTimeChanged or a
        // paging gesture replaces it.
        currentTime = DateUtils.getCurrentTimeGMT();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // childWidth depends on getWidth(), which is only valid once the view is laid out, so it
        // is computed lazily here.
        if(childWidth == -1) initChildSize();


        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            int left = 0;
            int right = 0;
            final ViewHolder item = getChild(i);

            // layout params carry the row index in height and the program index in width
            ViewGroup.LayoutParams params = item.itemView.getLayoutParams();
            // The row index is read from the params height. A view's on-screen height always comes
            // from childHeight below, never from these params.
            int group = params.height;
            int pos = params.width;

            // view types: 0 - group (channel), 1 - child (program), 2 - banner
            if (item.viewType == 0) {
                left = 0;
                right = categoryWidth;
            } else if (item.viewType == 1) {
                // Only the row being dragged is shifted by mScrollX; every other row stays aligned
                // to its positions entry.
                if (scrollDestination == ScrollDestination.horizontal && group == scrollingRow) {
                    if (positions[group] > pos) {
                        int posCount = positions[group] - pos;
                        // Programs before the row's selected position get negative offsets, so
                        // they lie to the left, behind the channel column, ready to slide in while
                        // dragging.
                        left = categoryWidth + dividerSize - (childWidth + dividerSize) * posCount + (int) mScrollX;
                    } else {
                        int posCount = pos - positions[group];
                        left = categoryWidth + dividerSize + (childWidth + dividerSize) * posCount + (int) mScrollX;
                    }
                } else {
                    if (positions[group] > pos) {
                        int posCount = positions[group] - pos;
                        left = categoryWidth + dividerSize - (childWidth + dividerSize) * posCount;
                    } else {
                        int posCount = pos - positions[group];
                        // Example: categoryWidth 100, dividerSize 8, childWidth 300,
                        // positions[row] 5 and program 6 give left = 108 + 308 = 416; during a
                        // drag with mScrollX -50 it becomes 366.
                        left = categoryWidth + dividerSize + (childWidth + dividerSize) * posCount;
                    }
                }
                right = left + childWidth;
            } else if(item.viewType == 2) {
                // The banner keeps left at 0 and spans the full width minus one divider.
                right = getWidth() - dividerSize;
            }

            // Rows stack by childHeight plus dividerSize and move with mScrollY, which is 0 at the
            // top and negative after scrolling down. Example: paddingTop 0, mScrollY -200,
            // childHeight 200, divider 8, row 3 gives top = -200 + 624 = 424.
            int top = (int) (getPaddingTop() + mScrollY + (childHeight + dividerSize) * group);
            int bottom = top + childHeight;
            item.itemView.layout(left, top, right, bottom);
            item.itemView.postInvalidate();
        }
    }

    private float mScrollY = 0f;

    private void setCurrentScrollY(float scrollY){
        mScrollY = scrollY;
    }


    private void initChildSize() {
        // Example: width 1080, categoryWidth 100, no padding, itemsPerScreen 1, divider 8 gives
        // (1080 - 100) * 1 - 16 = 964; on a tablet with factor 0.5 it gives 490 - 16 = 474.
        childWidth = (int)((getWidth() - (categoryWidth + getPaddingLeft() + getPaddingRight())) * itemsPerScreen) - dividerSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes whatever size its parent offers; every child is then forced to an exact
        // size based on its view type.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        // childWidth may still be -1 before the first layout; onLayout fixes the real frames
        // anyway.
        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        final int categoryWidthMeasureSpec = MeasureSpec.makeMeasureSpec(categoryWidth, MeasureSpec.EXACTLY);
        final int bannerWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getWidth() - dividerSize, MeasureSpec.EXACTLY);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final ViewHolder holder = getChild(i);
            if(holder == null){
                throw new NullPointerException("wtf?");
            }
            if(holder.viewType == 0) {
                holder.itemView.measure(categoryWidthMeasureSpec, childHeightMeasureSpec);
            } else if(holder.viewType == 1) {
                holder.itemView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            } else if(holder.viewType == 2){
                holder.itemView.measure(bannerWidthMeasureSpec, childHeightMeasureSpec);
            }
        }
    }

    /**
     * Animates with the overscroll path, so the return to the top lasts at least 500 ms.
     */
    public void scrolltoTop(){
        if(mScrollY != 0){
            verticalScroller.scrollBy((int)-mScrollY, true);
        }
    }

    private ViewHolder getChild(final int position){
        final View view = getChildAt(position);
        // Each child view carries its ViewHolder as its tag; every lookup by child index relies on
        // this.
        return view == null ? null : (ViewHolder) view.getTag();
    }

    /**
     * A null adapter is ignored and leaves the current state untouched.
     */
    public void setAdapter(AD adapter){
        if(adapter != null){
            boolean needDeleteRecycledViews = true;
            if(mAdapter != null){
                // Recycled holders are kept only when the new adapter is an instance of the old
                // adapter's class, so holders created by the old one can still be bound; otherwise
                // all three recycle stacks are replaced with empty ones.
                if(mAdapter.getClass().isInstance(adapter)){
                    needDeleteRecycledViews = false;
                } else {
                    needDeleteRecycledViews = true;
                }
            }
            mAdapter = adapter;

            // Listeners and alarm data set before any adapter existed are handed to the new
            // adapter here.
            if(mOnProgramClickListener != null){
                mAdapter.setOnProgramClickListener(mOnProgramClickListener);
            }

            if(mOnDelayChangedListener != null){
                mAdapter.setOnDelayChangedListener(mOnDelayChangedListener);
            }

            mAdapter.setAlarms(alarms, ppids, excluded, eids);
            mAdapter.setSelectedChanal(idSelectedChannel);

            initAdapter();

            if(needDeleteRecycledViews){
                groupViewsRecycled = new Stack<>();
                childViewsRecycled = new Stack<>();
                bannerViewsRecycled = new Stack<>();
            }

            // Total content height. Example: 20 rows with childHeight 200 and divider 8 and no
            // padding give 4160 px.
            maxScrollY = getCount() * (childHeight + dividerSize) + getPaddingTop() + getPaddingBottom();

            // positions holds the index of the first program shown in each row, one entry per row
            // including the banner row. It is rebuilt from currentTime.
            positions = new int[getRowsCount()];
            initPositions();
        }
    }

    private int mTouchSlop;
    private VelocityTracker mVelocityTracker;
    private ProgramView<AD>.VerticalScroller verticalScroller;
    private boolean isScrolling = false;
    private enum ScrollDestination {none, vertical, horizontal};
    /**
     * none means no direction is locked yet. vertical lasts until the finger lifts; horizontal
     * lasts until the paging animation commits in HorizontalScroller.run.
     */
    private volatile ScrollDestination scrollDestination = ScrollDestination.none;
    /**
     * Once a direction is locked this stays true for the rest of the gesture, so children stop
     * receiving the remaining events and do not treat the drag as a tap.
     */
    private boolean eatMotionEvent = false;
    private boolean isDirty = false;
    private long currentTime;

    @Override
    public boolean dispatchTouchEvent(@NonNull final MotionEvent ev) {
        // Every event is fed to the velocity tracker before the switch, so the fling speed on
        // ACTION_UP includes the final move.
        mVelocityTracker.addMovement(ev);

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                eatMotionEvent = false;
                firstTouchPoint.set(ev.getX(), ev.getY());
                isScrolling = false;

                // Each new gesture gets a fresh tracker so older movements do not affect the next
                // fling; the down event is added again because the first add went to the discarded
                // tracker.
                mVelocityTracker.recycle();
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(scrollDestination == ScrollDestination.vertical){
                    // Past the top (positive mScrollY) the list animates back to 0.
                    if(mScrollY > 0){
                        verticalScroller.scrollBy((int) -mScrollY, true);
                    } else if(mScrollY < -(maxScrollY - getHeight())) {
                        // Past the bottom it animates back to the bottom limit when the rows fill
                        // at least one screen, and back to 0 when they do not.
                        int childsPerScreen = getChildsPerScreen(false);
                        if(childsPerScreen <= getRowsCount()){
                            verticalScroller.scrollBy(-(maxScrollY - getHeight() + (int) mScrollY), true);
                        } else {
                            verticalScroller.scrollBy(-(int) mScrollY, true);
                        }
                    } else {
                        // Units are pixels per 450 ms, and that value is used directly as the
                        // fling distance; VerticalScroller then clamps the target to the scroll
                        // range.
                        mVelocityTracker.computeCurrentVelocity(VELOCITY_SPEED);
                        verticalScroller.scrollBy((int)mVelocityTracker.getYVelocity(), false);
                    }
                    scrollDestination = ScrollDestination.none;
                } else if(scrollDestination == ScrollDestination.horizontal){
                    // Any nonzero drag completes a full page in its direction. Example: childWidth
                    // 300, divider 8 and mScrollX 50 give scrollArea 258, which animates mScrollX
                    // to 308, one whole program to the right.
                    int scrollArea = 0;
                    if(mScrollX > 0f){
                        scrollArea = (childWidth + dividerSize - (int) mScrollX);
                    } else if(mScrollX < 0f){
                        scrollArea = (-childWidth - dividerSize - (int) mScrollX);
                    }
                    horizontalScroller.scrollBy(scrollArea);
                }

                requestLayout();
                isScrolling = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                if(!isScrolling){
                    // Until the finger leaves the enlarged slop in either axis nothing is locked
                    // and events still pass to children.
                    if(Math.abs(firstTouchPoint.x - ev.getX()) < mTouchSlop && Math.abs(firstTouchPoint.y - ev.getY()) < mTouchSlop){
                        break;
                    }

                    // Horizontal wins only if the move is wider than it is tall and no vertical
                    // fling is running.
                    if(Math.abs(firstTouchPoint.x - ev.getX()) > Math.abs(firstTouchPoint.y - ev.getY())
                            && !verticalScroller.isFlinging()){
                        int newScrollingRow = findScrollingRow();

                        // Touches on the banner row, or a negative row, lock nothing, so later
                        // moves of the same gesture test the direction again.
                        if(newScrollingRow == getBannerPosition() || newScrollingRow < 0){
                            break;
                        }

                        scrollDestination = ScrollDestination.horizontal;

                        // Touching the row that is still animating freezes it where it is, so the
                        // drag continues from the current offset without committing a page.
                        if(newScrollingRow == scrollingRow){
                            horizontalScroller.stopFling();
                        } else {
                            // A different row first jumps its previous animation to the end,
                            // committing that row's page, before the new row takes over with zero
                            // offset.
                            horizontalScroller.finishFling();
                            scrollDestination = ScrollDestination.horizontal;
                            scrollingRow = newScrollingRow;
                            mScrollX = 0f;
                        }
                    } else {
                        scrollDestination = ScrollDestination.vertical;
                        // Image loads tagged for this view are paused during vertical scrolling
                        // and resumed when the fling animation ends.
                        Picasso.with(getContext()).pauseTag(PROGRAM_VIEW_TAG);
                    }
                    lastTouchPoint.set(ev.getX(), ev.getY());

                    isScrolling = true;
                    eatMotionEvent = true;
                    requestLayout();
                }
                if(scrollDestination == ScrollDestination.vertical){
                    int dy = (int) (lastTouchPoint.y - ev.getY());

                    float lastScrollY = mScrollY;
                    float scrollY = mScrollY - dy;

                    // Beyond either end the content moves only a fifth of the finger distance,
                    // giving a rubber-band overscroll that ACTION_UP later springs back.
                    if(scrollY > 0){
                        scrollY = mScrollY - (dy / 5f);
                    } else if(scrollY < -(maxScrollY - getHeight())){
                        scrollY = mScrollY - (dy / 5f);
                    }

                    setCurrentScrollY(scrollY);

                    // Visible row count before this move, computed like getChildsPerScreen(true)
                    // but with the previous scroll value.
                    int lastChildsPerScreen = ((int)((float)getHeight() / (childHeight  + dividerSize) + 0.99f)) +
                            (Math.abs(lastScrollY % (childHeight  + dividerSize)) > 0 ? 1 : 0);
                    int childsPerScreen = getChildsPerScreen(true);
                    int lastFirstVisibleCategory = findFirstVisibleCategoryByScroll(lastScrollY);
                    int firstVisibleCategory = findFirstVisibleCategory();

                    // Views are rebuilt only when the first visible row or the number of visible
                    // rows changes; otherwise the layout pass alone moves them.
                    if(lastFirstVisibleCategory != firstVisibleCategory || lastChildsPerScreen != childsPerScreen){
                        initCategories(true);
                        requestLayout();
                    }
                } else if(scrollDestination == ScrollDestination.horizontal){
                    int dx = (int) (lastTouchPoint.x - ev.getX());
                    mScrollX -= dx;
                    // Dragging is blocked toward earlier programs at the first program, and toward
                    // later ones once the row's position is within two of its last program.
                    if(positions[scrollingRow] == 0 && mScrollX > 0f){
                        mScrollX = 0f;
                    } else if(positions[scrollingRow] >= mAdapter.getChildCount(getRealPos(scrollingRow)) - 2 && mScrollX < 0f){
                        mScrollX = 0f;
                    }
                    // Adds the neighbouring program view that becomes visible in the drag
                    // direction, if it is not already attached.
                    initChildsInCategory();
                }
                requestLayout();

                lastTouchPoint.set(ev.getX(), ev.getY());
                break;
            }
        }

        if(!eatMotionEvent){
            super.dispatchTouchEvent(ev);
        }

        return true;
    }

    /**
     * Finds the program index entering from the side being revealed and attaches a view for it
     * inside the dragged row. It relies on each row's program views sitting before that row's
     * channel view in child order, which initCategories and addChildToGroup keep. A row whose
     * channel view is not attached throws.
     */
    private void initChildsInCategory(){
        int firstChildInGroupPosition = -1;
        int groupChildPosition = -1;
        int childInPosition = -1;
        int addChildPosition = -1;

        if(mScrollX < 0f){
            // Dragging left reveals the program just after the visible window; dragging right
            // reveals the one just before it. At zero offset nothing is added.
            childInPosition = positions[scrollingRow] + childsPerRow;
        } else if(mScrollX > 0f){
            childInPosition = positions[scrollingRow] - 1;
        }

        if(childInPosition != -1){

            for(int i = getChildCount() - 1; i >= 0; i--){
                final ViewHolder vh = getChild(i);
                final ViewGroup.LayoutParams params = vh.itemView.getLayoutParams();

                if(params.height == scrollingRow){
                    // A params width of -1 identifies the row's channel view; any other value is a
                    // program index.
                    if(params.width == -1) groupChildPosition = i;
                    else {
                        // The needed program is already attached, so nothing is added.
                        if(childInPosition == params.width){
                            return;
                        }
                        firstChildInGroupPosition = i;
                    }
                }
            }

            if(groupChildPosition < 0) throw new NullPointerException("Группа не выведена на экран");
            // A row with no program views gets the new one inserted at the channel view's index,
            // in front of it.
            if(firstChildInGroupPosition < 0) addChildPosition = firstChildInGroupPosition = groupChildPosition;

            int lastChildPosition = -1;
            for(int i = firstChildInGroupPosition; i < groupChildPosition; i++){
                final ViewHolder child = getChild(i);
                int position = child.itemView.getLayoutParams().width;

                if((lastChildPosition < childInPosition && position > childInPosition)){
                    addChildPosition = i;
                }
            }

            // The chosen index always falls within the row's block of program views, and never
            // after its channel view.
            if(addChildPosition == -1) addChildPosition = groupChildPosition;

            addChildToGroup(scrollingRow, childInPosition, addChildPosition);
        }
    }

    /**
     * Removes program views outside each row's current window [positions[row], positions[row] +
     * childsPerRow - 1], such as a neighbour added while dragging. When positions is missing or
     * shorter than a view's row index, that view is removed as well.
     */
    private void clearChildsInCategories() {
        for(int i = getChildCount() - 1; i >= 0; i--){
            final ViewHolder vh = getChild(i);

            if(vh.viewType == 1) {
                ViewGroup.LayoutParams params = vh.itemView.getLayoutParams();
                if(positions == null || positions.length <= params.height) {
                    removeView(vh.itemView);

                } else {
                    int selectedChild = positions[params.height];
                    if (params.width < selectedChild || params.width > selectedChild + childsPerRow - 1) {
                        removeView(vh.itemView);
                    }
                }
            }
        }
    }

    private int findScrollingRow(){
        // Maps the first touch to a row by adding the scrolled distance to the touch y. Example:
        // mScrollY -500, touch y 300 and row pitch 208 give 800 / 208 = row 3; results past the
        // end are clamped to the last row.
        int scrollingRow = (int) (Math.abs(mScrollY) + firstTouchPoint.y) / (childHeight + dividerSize);

        int bannerPosition = getBannerPosition();
        if(scrollingRow >= getRowsCount()){
            scrollingRow = getRowsCount() - 1;
        }

        return scrollingRow;
    }

    private void initAdapter() {
        // The observer posts its work to the UI thread, where it recomputes positions and rebuilds
        // the visible rows.
        mAdapter.registerDataSetObserver(mDataSetObserver);
    }

    public void setChildHeight(int childHeight){
        this.childHeight = childHeight;
        // Only invalidates; the new height is applied to children at the next measure and layout.
        postInvalidate();
    }

    private long[] alarms;
    private long[] ppids;
    private long[] excluded;
    private long[] eids;
    /**
     * Stored here so that an adapter created later receives the same arrays in setAdapter.
     */
    public void setAlarmPrograms(long[] ids, long[] ppids, long[] excludedIds, long[] eids){
        alarms = ids;
        this.ppids = ppids;
        excluded = excludedIds;
        this.eids = eids;

        if(mAdapter != null)  mAdapter.setAlarms(ids, ppids, excludedIds, eids);
    }

    @Override
    public void onTimeChanged(long mils) {
        if(mAdapter != null) {
            setCurrentTime(mils, false);
        } else {
            // Without an adapter there are no rows to realign yet; the time is kept for the first
            // initPositions.
            currentTime = mils;
        }
    }

    private OnTimeChangedListener mOnTimeChangedListener;
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener){
        mOnTimeChangedListener = onTimeChangedListener;
    }

    private OnDelayChangedListener mOnDelayChangedListener;
    public void setOnDelayChangedListener(final OnDelayChangedListener onDelayChangedListener) {
        mOnDelayChangedListener = onDelayChangedListener;
        if(mOnDelayChangedListener != null && mAdapter != null){
            mAdapter.setOnDelayChangedListener(mOnDelayChangedListener);
        }
    }

    private OnProgramClickListener mOnProgramClickListener;
    public void setOnProgramClickListener(OnProgramClickListener onProgramClickListener) {
        mOnProgramClickListener = onProgramClickListener;
        if(mAdapter != null) mAdapter.setOnProgramClickListener(mOnProgramClickListener);
    }

    /**
     * Animates mScrollX for the row in scrollingRow and, when the animation ends, moves that row's
     * position by one page and syncs the time.
     */
    private class HorizontalScroller implements Runnable{
        private Scroller mScroller;
        private int destination = 0;

        private HorizontalScroller(){
            mScroller = new Scroller(getContext(), AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.decelerate_quint));
            mScroller.extendDuration(200);
        }

        /**
         * The direction is taken from the sign of mScrollX at release: a positive offset ends one
         * program earlier (-1), a negative one ends one later (+1), and zero changes nothing.
         */
        public void scrollBy(int dx){
            if(mScrollX > 0f){
                destination = -1;
            } else if(mScrollX < 0f){
                destination = 1;
            } else {
                destination = 0;
            }

            mScroller.forceFinished(true);
            removeCallbacks(this);
            // Duration is |dx| / 1.5 ms, so a 258 px snap takes 172 ms.
            mScroller.startScroll((int)mScrollX, 0, dx, 0, (int) Math.abs(dx / 1.5f));
            post(this);
        }

        /**
         * Freezes the animation without committing the page; mScrollX keeps its last value.
         */
        public void stopFling(){
            if(!mScroller.isFinished()){
                removeCallbacks(this);
                mScroller.forceFinished(true);
            }
        }

        /**
         * Jumps the animation to its end and runs one frame at once, so the row's page is
         * committed before another row starts paging.
         */
        private void finishFling(){
            if(!mScroller.isFinished()){
                removeCallbacks(this);
                mScroller.abortAnimation();
                run();
            }
        }

        @Override
        public void run() {
            mScroller.computeScrollOffset();

            mScrollX = mScroller.getCurrX();

            if(!mScroller.isFinished()){
                requestLayout();
                post(this);
            } else {
                // Commits the page, then clears the paging state so onLayout stops offsetting this
                // row.
                positions[scrollingRow] = positions[scrollingRow] + destination;
                scrollDestination = ScrollDestination.none;
                mScrollX = 0;

                if (scrollingRow != -1 && mChanals != null && getChannel(scrollingRow) != null && getChannel(scrollingRow).items != null) {
                    // The start time of the program now first in the row becomes the current time
                    // for every row, and the listener is notified because manualSelect is true.
                    setCurrentTime(getChannel(scrollingRow).items.get(positions[scrollingRow]).getTimeStart(), true);
                }

                scrollingRow = -1;
            }
        }


    }

    private int maxScrollY = 0;
    /**
     * Animates mScrollY, both for flings and for springing back from overscroll, and rebuilds
     * visible rows on each frame.
     */
    private class VerticalScroller implements Runnable{
        private Scroller mScroller;
        private boolean isFlinging = false;

        public VerticalScroller() {
            mScroller = new Scroller(getContext(), AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.decelerate_quint));
            mScroller.extendDuration(200);
        }

        private void scrollBy(int dy, boolean fromOverscroll) {
            mScroller.forceFinished(true);
            removeCallbacks(this);
            if(!fromOverscroll){
                // Fling targets are clamped to the scroll range, so the animation never ends in
                // overscroll.
                final float finishY = initScrollY(mScrollY + dy);
                dy = (int)(finishY - mScrollY);
            }
            int delta = (int) (Math.abs(dy / 1.5f));
            // Duration is |dy| / 1.5 ms; springing back from overscroll lasts at least 500 ms.
            // Example: a 120 px return gives 80 ms, raised to 500.
            if(fromOverscroll && delta < 500) delta = 500;

            mScroller.startScroll(0, (int) mScrollY, 0, dy, delta);
            isFlinging = true;

            Picasso.with(getContext()).pauseTag(PROGRAM_VIEW_TAG);
            post(this);
        }

        @Override
        public void run() {
            mScroller.computeScrollOffset();

            int curY = mScroller.getCurrY();

            setCurrentScrollY(curY);
            // Frames only add or remove rows and rebind views whose indices changed; the final
            // frame rebinds everything after image loading resumes.
            initCategories(false);
            requestLayout();

            if(!mScroller.isFinished()){
                post(this);
            } else {
                isFlinging = false;
                Picasso.with(getContext()).resumeTag(PROGRAM_VIEW_TAG);
                initCategories(true);
                requestLayout();
            }
        }

        public boolean isFlinging(){
            return isFlinging;
        }
    }

    /**
     * Clamps to the range [-(maxScrollY - height), 0]. Example: maxScrollY 2000 and height 1200
     * allow values from -800 to 0.
     */
    private float initScrollY(float scrollY){
        if(scrollY > 0){
            scrollY = 0;
        } else if(scrollY < -(maxScrollY - getHeight())){
            scrollY = -(maxScrollY - getHeight());
        }

        return scrollY;
    }

    /**
     * Order matters: strays are removed using the old positions, leaving each row with its normal
     * block of views; positions are then recomputed and initCategories rebinds that block to the
     * new programs.
     */
    private void setCurrentTime(long time, boolean manualSelect) {
        currentTime = time;

        clearChildsInCategories();
        initPositions();

        if(manualSelect && mOnTimeChangedListener != null) mOnTimeChangedListener.onTimeChanged(time);

        initCategories(true);
    }

    private ProgramDataSetObserver mDataSetObserver = new ProgramDataSetObserver() {
        @Override
        public void onChanged() {
            // The work is posted so it runs on the UI thread after the current event. Views are
            // not rebuilt during a touch scroll or a fling; the end of the fling rebuilds them.
            super.onChanged();

            post(new Runnable() {
                @Override
                public void run() {
                    Log.d("ProgramView", "ProgramView onChanged");
                    initPositions();
                    if(!isScrolling && !verticalScroller.isFlinging()) {
                        initCategories(true);
                        requestLayout();
                    }
                }
            });

        }

        @Override
        public int getScrollState() {
            // A running fling outranks a touch scroll when both flags are set.
            int state = SCROLL_STATE_IDLE;
            if(isScrolling) state = SCROLL_STATE_SCROLL;
            if(verticalScroller.isFlinging()) state = SCROLL_STATE_FLING;
            return state;
        }

        // Recomputes only the row whose channel id matches, and redraws only if that row lies in
        // the visible range and the grid is idle.
        @Override
        public void onChannelChanged(final int channelId) {
            post(new Runnable() {
                @Override
                public void run() {
                    int firstVisibleCategory = findFirstVisibleCategory();
                    int childsPerScreen = ((int)((float)getHeight() / (childHeight + dividerSize) + 0.99f));

                    if(mChanals != null){
                        boolean needRedraw = false;

                        int length = getCount();
                        for(int i = 0; i < length; i++){
                            Channel channel = getChannel(i);
                            if(channel != null && channelId == channel.id){
                                initPositionsInChannel(channel, i);
                                if (firstVisibleCategory <= i && i < firstVisibleCategory + childsPerScreen) needRedraw = true;
                                break;
                            }
                        }
                        if(needRedraw && !isScrolling && !verticalScroller.isFlinging()) {
                            initCategories(true);
                            requestLayout();
                        }
                    }
                }
            });
        }
    };

    /**
     * Keeps attached views in sync with the visible rows. With no children it builds the rows from
     * scratch; otherwise it drops rows that left the screen, builds rows that entered, and rebinds
     * the remaining ones. rebindViews forces a rebind even when a view's indices are unchanged.
     * Each row adds its program views before its channel view, and initChildsInCategory relies on
     * that order.
     */
    private void initCategories(boolean rebindViews) {
        if(mChanals == null || getCount() < 1){
            return;
        }

        int firstVisiblePosition = findFirstVisibleCategory();

        int bannerPosition = getBannerPosition();

        if(getChildCount() == 0){
            int childsPerScreen = getChildsPerScreen(false);

            if(childsPerScreen > getCount()) childsPerScreen = getCount();

            // A stale scroll past the end, for example after a restore, resets to the top before
            // building.
            if(firstVisiblePosition >= getCount()){
                mScrollY = 0f;
                firstVisiblePosition = findFirstVisibleCategory();
            }

            int to = firstVisiblePosition + childsPerScreen;
            if(to > getCount()) to = getCount();
            for(int i = firstVisiblePosition; i < to; i++){
                if(i == bannerPosition) {
                    addBanner(i);
                } else {
                    for (int j = 0; j < childsPerRow; j++) {
                        Channel channel = getChannel(i);
                        if (channel != null) {
                            int pos = positions[i] + j;
                            // Rows near the end of a schedule may get fewer than childsPerRow
                            // program views.
                            if(pos < mAdapter.getChildCount(getRealPos(i))) {
                                addChildToGroup(i, pos, -1);
                            }
                        }
                    }
                    addGroup(i);
                }
            }
        } else {
            int childsPerScreen = getChildsPerScreen(true);

            if(childsPerScreen > getCount()) childsPerScreen = getCount();
            int to = firstVisiblePosition + childsPerScreen;
            if(to > getCount()) to = getCount();

            int childCount = getChildCount();

            // вначале удаляем view, которые вышли за пределы экрана
            for(int i = childCount - 1; i >= 0; i--){
                final ViewHolder vh = getChild(i);
                int groupPos = vh.itemView.getLayoutParams().height;
                // Views whose row is still within the visible range stay attached; every other
                // view is recycled.
                if(firstVisiblePosition <= groupPos && groupPos < to) continue;

                removeView(vh.itemView);
            }

            if(firstVisiblePosition < 0){
                firstVisiblePosition = 0;
            }
            for(int i = firstVisiblePosition; i < to; i++){
                int firstChildInGroupPosition = -1;
                int groupChildPosition = -1;
                for(int j = getChildCount() - 1; j >=0; j--){
                    final ViewHolder vh = getChild(j);
                    ViewGroup.LayoutParams params = vh.itemView.getLayoutParams();
                    if(params.height == i){
                        if (params.width == -1) {
                            groupChildPosition = j;
                        } else {
                            firstChildInGroupPosition = j;
                        }
                    }

                }

                if(groupChildPosition == -1){
                    if (i == bannerPosition) {
                        addBanner(i);
                    } else {
                        for(int j = 0; j < childsPerRow; j++){
                            Channel channel = getChannel(i);
                            if(channel != null) {
                                int pos = positions[i] + j;
                                if (pos < mAdapter.getChildCount(getRealPos(i))) {
                                    addChildToGroup(i, pos, -1);
                                }
                            }
                        }
                        addGroup(i);
                    }
                } else if (i != bannerPosition) {
                    if (firstChildInGroupPosition == -1) {
                        // стандартный случай, когда полученная категория не обладает детьми, и соответственно их надо добавить
                        for (int j = 0; j < childsPerRow; j++) {
                            Channel channel = getChannel(i);
                            if (channel != null) {
                                int pos = positions[i] + j;
                                if (pos < mAdapter.getChildCount(getRealPos(i))) {
                                    addChildToGroup(i, pos, -1);
                                }
                            }
                        }
                    } else {
                        for (int j = firstChildInGroupPosition; j < groupChildPosition; j++) {
                            Channel channel = getChannel(i);
                            if (channel != null) {
                                // The n-th attached program view in the row is bound to program
                                // positions[i] + n, so existing views are reused when the row's
                                // window moves.
                                int pos = positions[i] + j - firstChildInGroupPosition;
                                if (pos < mAdapter.getChildCount(getRealPos(i))) {
                                    final ViewHolder holder = getChild(j);
                                    final ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                                    // Rebinding is skipped for views already showing the right row
                                    // and program, unless a full rebind was requested.
                                    if (rebindViews || params.height != i || params.width != pos) {
                                        bindChild(getChild(j), i, pos, false);
                                    }
                                }
                            }
                        }
                    }

                    // The channel view is always rebound, so channel changes appear even when no
                    // program view changed.
                    bindGroup(getChild(groupChildPosition), i);
                }
            }
        }
    }

    /**
     * Rows that fit on screen, rounded up, plus one more when whisScroll is set and the scroll
     * stops midway through a row. Example: height 1200 and pitch 208 give (int)(5.77 + 0.99) = 6,
     * and with mScrollY -100 the remainder is nonzero, so 7.
     */
    private int getChildsPerScreen(boolean whisScroll) {
        int addChild = (Math.abs(mScrollY % (childHeight + dividerSize)) > 0 ? 1 : 0);
        return ((int)((float)getHeight() / (childHeight + dividerSize) + 0.99f)) + (whisScroll ? addChild : 0);
    }

    private int[] positions;

    private void clearDataSet() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            removeViewAt(i);
        }
    }

    @Override
    public void removeViewAt(int index) {
        final ViewHolder holder = getChild(index);
        // The holder is read before the view is detached, then cleared and pushed onto the stack
        // for its view type.
        super.removeViewAt(index);

        holder.clear();
        if(holder.viewType == 0) {
            groupViewsRecycled.add(holder);
        } else if(holder.viewType == 1) {
            childViewsRecycled.add(holder);
        }
    }

    @Override
    public void removeView(View view) {
        // Banner holders are recycled here too, so addBanner can reuse them.
        final ViewHolder holder = (ViewHolder) view.getTag();
        super.removeView(view);

        holder.clear();

        if(holder.viewType == 0) {
            groupViewsRecycled.add(holder);
        } else if(holder.viewType == 1) {
            childViewsRecycled.add(holder);
        } else if(holder.viewType == 2) {
            bannerViewsRecycled.add(holder);
        }
    }

    private void addGroup(int i){
        final ViewHolder holder = getGroupViewHolder();
        bindGroup(holder, i);
        addView(holder.itemView);
    }

    /**
     * Only the row index is written to the params; the channel view's width stays as inflated,
     * which is how the -1 checks tell it apart from program views.
     */
    private void bindGroup(ViewHolder holder, int i){
        mAdapter.onBindViewHolder(holder, getRealPos(i), -1, false);

        final ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = i;
        holder.itemView.setLayoutParams(params);
    }

    private void addChildToGroup(int groupPos, int childPos, int addPos){
        final ViewHolder child = getChildViewHolder();

        // Row and program indices are set before attaching, so the layout pass triggered by
        // addView already places the view correctly.
        initChildLayoutParams(child, groupPos, childPos);

        if (addPos != -1) addView(child.itemView, addPos); else addView(child.itemView);

        bindChild(child, groupPos, childPos, true);
    }

    private void bindChild(ViewHolder vh, int groupPos, int childPos, boolean animated){
        mAdapter.onBindViewHolder(vh, getRealPos(groupPos), childPos, animated);
        // The params are written again after binding, so the view's row and program tags match the
        // data just bound, whether it is reused or new.
        initChildLayoutParams(vh, groupPos, childPos);
    }

    private void initChildLayoutParams(ViewHolder vh, int groupPos, int childPos){
        final ViewGroup.LayoutParams params = vh.itemView.getLayoutParams();
        params.height = groupPos;
        params.width = childPos;
        vh.itemView.setLayoutParams(params);
    }

    private void addBanner(int i){
        ViewHolderBanner holder = getBannerViewHolder();
        holder.init(mBanner);

        // Only the row index is stored; onLayout gives the banner the full width.
        final ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = i;
        holder.itemView.setLayoutParams(params);

        addView(holder.itemView);
    }

    private ViewHolderBanner getBannerViewHolder(){
        return !bannerViewsRecycled.empty() ? (ViewHolderBanner) bannerViewsRecycled.pop() : onCreateBannerViewHolder();
    }

    private ViewHolderBanner onCreateBannerViewHolder(){
        ViewHolderBanner holder = new ViewHolderBanner(LayoutInflater.from(getContext()).inflate(R.layout.item_program_banner, this, false));
        holder.viewType = 2;
        return holder;
    }

    private ViewHolder getGroupViewHolder(){
        return !groupViewsRecycled.empty() ? groupViewsRecycled.pop() : mAdapter.onCreateViewHolder(this, 0);
    }

    private ViewHolder getChildViewHolder(){
        return !childViewsRecycled.empty() ? childViewsRecycled.pop() : mAdapter.onCreateViewHolder(this, 1);
    }

    /**
     * Clamps the first visible row: overscroll at the top gives 0, and a value past the row count
     * is pulled back to the last full screen of rows.
     */
    private int findFirstVisibleCategory(){
        int firstVisibleCategory = findFirstVisibleCategoryByScroll(mScrollY);
        if(firstVisibleCategory < 0) firstVisibleCategory = 0;
        else if(firstVisibleCategory > getCount()){
            int childsPerScreen = (int)((float)getHeight() / (childHeight + dividerSize) + 0.99f);
            firstVisibleCategory = getCount() - childsPerScreen;
            if(firstVisibleCategory < 0) firstVisibleCategory = 0;
        }

        return firstVisibleCategory;
    }

    private int findFirstVisibleCategoryByScroll(float scrollY){
        // Example: mScrollY -650 with pitch 208 gives 3.125, truncated to row 3.
        return (int) (-(scrollY / (childHeight + dividerSize)));
    }

    private void initPositions(){
        int length = getCount();

        for(int i = 0; i < length; i++){
            Channel chanal = getChannel(i);
            if(chanal != null){
                initPositionsInChannel(chanal, i);
            }
        }
    }

    /**
     * Picks the program each row shows first for currentTime. If every program starts at or after
     * it, the first is chosen; if every program has already started, the last. Otherwise, when
     * currentTime is a whole number of days from the adapter's minimum time, the first program
     * starting at or after it is chosen; at any other time, the one airing (start at or before,
     * end after) or the next to start. An empty or null list leaves the entry unchanged.
     */
    private void initPositionsInChannel(Channel chanal, int position){
        int itemsSize = 0;
        if(chanal.items != null) itemsSize = chanal.items.size();

        if(itemsSize >= 1){
            if(chanal.items.get(0).getTimeStart() >= currentTime){
                positions[position] = 0;
            } else if(chanal.items.get(itemsSize - 1).getTimeStart() <= currentTime){
                positions[position] = itemsSize - 1;
            } else {
                boolean isStartDay = Math.abs(mAdapter.getMinTime() - currentTime) % TimeUnit.HOURS.toMillis(24) == 0;
                Program item;
                for(int j = 0; j < itemsSize; j++){
                    item = chanal.items.get(j);
                    if(isStartDay){
                        if(item.getTimeStart() >= currentTime) {
                            positions[position] = j;
                            break;
                        }
                    } else if((item.getTimeStart() <= currentTime && item.getTimeEnd() > currentTime) || item.getTimeStart() > currentTime){
                        positions[position] = j;
                        break;
                    }
                }
            }
        }
    }

    public void setSelectedChanal(int id) {
        idSelectedChannel = id;
        if(mAdapter != null) mAdapter.setSelectedChanal(idSelectedChannel);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        /*stub*/
    }

    public void notifyAdapter() {
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private ArrayList<Channel> mChanals;
    private Banner mBanner;
    private int restoredChannelsCount = 0;
    public void setChanals(ArrayList<Channel> chanals){
        boolean needNewAdapter = true;

        // адаптер пересоздаём только если изменился состав каналов
        if(mChanals != null && chanals != null && mChanals.size() == chanals.size()){
            needNewAdapter = false;
            int size = mChanals.size();
            for(int i = 0; i < size; i++){
                Channel chanalInAdapter = mChanals.get(i);
                Channel newChanal = chanals.get(i);
                if(newChanal.id != chanalInAdapter.id){
                    needNewAdapter = true;
                    break;
                }
            }
        }
        if(needNewAdapter) {
            mChanals = null;
            mChanals = chanals;
            mAdapter = null;
            clearDataSet();

            int channelCount = mChanals == null ? 0 : mChanals.size();
            // The scroll offset is reset unless the channel count matches the one saved in the
            // restored state, so a restored position survives a reload of the same channel list.
            if (restoredChannelsCount != channelCount) {
                mScrollY = 0;
            }

            ProgramAdapter adapter = new ProgramAdapter(getContext(), mChanals);
            setAdapter((AD) adapter);
            // One more full build runs a second later, outside the touch and fling checks.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initCategories(false);
                }
            }, 1000);
            setAdapter(mAdapter);
        }
    }

    public void setBanner(Banner banner){
        mBanner = banner;
        // Adding a banner adds a row, so positions is grown and refilled when it is too short.
        if(mChanals != null && positions.length < getRowsCount()){
            positions = new int[getRowsCount()];
            initPositions();
        }
    }

    private int getBannerPosition(){
        return mBanner == null ? -1 : BANNER_ROW;
    }

    private int getRowsCount(){
        return mChanals == null ? 0 : getCount();
    }

    private int getCount(){
        // Expects mChanals to be set; getRowsCount guards the null case before calling it.
        return mBanner == null ? mChanals.size() : mChanals.size() + 1;
    }

    private Channel getChannel(int pos){
        int channelPos = getRealPos(pos);
        return channelPos == -1 ? null : mChanals.get(channelPos);
    }

    // converts a row index into a channel index; the banner row maps to -1
    private int getRealPos(int pos){
        if(mBanner != null){
            // Example with a banner: row 0 is channel 0, row 1 is the banner (-1), and row 3 is
            // channel 2.
            if(pos == BANNER_ROW) pos = -1;
            else if(pos >= BANNER_ROW) pos--;
        }
        return pos;
    }

    ///
    ///
    /// STATES controlling
    ///
    ///


    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();

        // Saves only the channel count, time and vertical offset in a Bundle; the parent's state
        // is not included.
        Bundle bundle = new Bundle();
        bundle.putInt("channelsCount", mChanals == null ? 0 : mChanals.size());
        bundle.putLong("currentTime", currentTime);
        bundle.putFloat("mScrollY", mScrollY);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Skips exactly one restore and re-arms the flag, so the next restore proceeds normally.
        if(!needRestoreState){
            needRestoreState = true;
            super.onRestoreInstanceState(null);
            return;
        }

        if(state instanceof Bundle){
            Bundle bundle = (Bundle) state;

            mScrollY = bundle.getFloat("mScrollY", 0f);
            currentTime = bundle.getLong("currentTime", currentTime);
            // Compared later in setChanals to decide whether the restored mScrollY is kept.
            restoredChannelsCount = bundle.getInt("channelsCount", 0);
        }

        super.onRestoreInstanceState(null);
    }
}
