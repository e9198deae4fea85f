/*
 * Draws grid section headers as an item decoration over a StickyRecyclerHeadersAdapter.
 * getItemOffsets reserves header height above each group's first row, and onDrawOver paints
 * headers into that space, pins the topmost one and records each drawn rectangle in drawn.
 * findHeaderPositionUnder reads those rectangles, so it answers only for the last draw pass.
 * Header views are made, bound and measured once per header id and kept in headers, so a header
 * keeps its first binding and size for as long as this decoration lives.
 */
package com.allatia.tviz2x45.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sticky section headers for a grid of spanCount columns: each group of items with the same
 * header id gets its header above its first row, and the header of the group at the top stays
 * pinned there until the next header pushes it up. A negative header id means no header.
 */
public class StickyRecyclerGridHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    private final int spanCount;
    /**
     * Header holders by header id, filled by getHeaderView and never cleared. Each id is bound
     * once, with the position it was first asked for.
     */
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();
    /** Where each header was drawn last, by the adapter position it belongs to. */
    private final Map<Integer, Rect> drawn = new LinkedHashMap<>();

    public StickyRecyclerGridHeadersDecoration(StickyRecyclerHeadersAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    private boolean hasHeader(int position) {
        // Positions out of range, such as NO_POSITION (-1) for a view on its way out, count as
        // having no header.
        return position >= 0 && position < adapter.getItemCount() && adapter.getHeaderId(position) >= 0;
    }

    private int groupStart(int position) {
        long id = adapter.getHeaderId(position);
        // Steps back while the item before has the same id, once per call and in time linear in
        // the group's length. For example, with ids 5,5,7,7,7, groupStart(4) is 2.
        int start = position;
        while (start > 0 && adapter.getHeaderId(start - 1) == id) start--;
        return start;
    }

    private boolean inFirstRowOfGroup(int position) {
        // With spanCount 3 and a group starting at 2, positions 2, 3 and 4 count as its first row
        // and get the header offset, while 5 does not.
        return position - groupStart(position) < spanCount;
    }

    @SuppressWarnings("unchecked")
    public View getHeaderView(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            // A header with no layout params gets full width and wrap-content height, so measuring
            // below has params to read.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The header is measured to the list's inner width. Before the list is laid out that
            // width can be zero or less, and max clamps it to 0, a size the cache then keeps.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, header.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec, 0, header.getLayoutParams().height));
            // The header is never attached, so it is laid out at the origin, and onDrawOver moves
            // the canvas instead.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, holder);
        }
        return holder.itemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasHeader(position) && inFirstRowOfGroup(position)) {
            // Every item in the group's first row gets the full header height as its top offset,
            // which keeps the row's cells level.
            outRect.set(0, getHeaderView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Cleared on each pass, so hits match only the headers on screen now.
        drawn.clear();
        Rect nextTop = null;
        // From the bottom up, so each header knows where the one below it starts.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasHeader(position)) continue;
            // The topmost child always draws its group's header, and that header is the pinned
            // one. Any other child draws a header only if it starts its group.
            boolean first = i == 0 || groupStart(position) == position;
            if (!first) continue;
            View header = getHeaderView(parent, position);
            // The top header sticks to the top padding but rides down with its item when there is
            // room. With padding 0 and a header height of 40, a child top of 120 gives 80, and a
            // child top of -30 gives 0.
            int top = i == 0 ? Math.max(parent.getPaddingTop(), child.getTop() - header.getHeight()) : child.getTop() - header.getHeight();
            // The loop runs bottom up, so nextTop is the header just below. When it overlaps, the
            // pinned header is pushed up: with height 40 and the next header's top at 25, top
            // becomes -15.
            if (i == 0 && nextTop != null && top + header.getHeight() > nextTop.top) {
                top = nextTop.top - header.getHeight();
            }
            Rect bounds = new Rect(parent.getPaddingLeft(), top, parent.getPaddingLeft() + header.getWidth(), top + header.getHeight());
            canvas.save();
            canvas.translate(bounds.left, bounds.top);
            header.draw(canvas);
            canvas.restore();
            // Keyed by group start, so a hit gives the group's first position whichever child drew
            // the header.
            drawn.put(groupStart(position), bounds);
            nextTop = bounds;
        }
    }

    /**
     * The adapter position whose header was drawn under the point, or -1.
     */
    public int findHeaderPositionUnder(int x, int y) {
        for (Map.Entry<Integer, Rect> entry : drawn.entrySet()) {
            // The LinkedHashMap keeps the bottom-up draw order, and the first rectangle holding
            // the point wins.
            if (entry.getValue().contains(x, y)) return entry.getKey();
        }
        return -1;
    }
}
