/*
 * Gives list or grid items spacing offsets and can paint the spacing. getItemOffsets takes the
 * column from the GridLayoutManager span index or from the position modulo spanCount, splits
 * spacing across columns as an even grid split, and adds top and bottom gaps by row. When
 * drawBackground is set, onDraw runs before the items are drawn. For each attached child it calls
 * getItemOffsets again and fills the child's bounds grown by those offsets, skipping positions
 * below headerCount.
 */
package ru.zenrovik.android.widgets.decorations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the items of a list or grid (spanCount columns): spacing between neighbours,
 * with includeEdge also around the outside. With a background colour, the spacing around each
 * item is painted in it (drawBackground), the first headerCount items left out.
 */
public class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean drawBackground;
    private final int headerCount;
    private final Paint paint;

    public ListSpacingDecoration(int spacing, boolean includeEdge) {
        // One column, no background; the colour 0 is set on a paint that onDraw never uses.
        this(1, spacing, includeEdge, false, 0, 0);
    }

    public ListSpacingDecoration(int spanCount, int spacing, boolean includeEdge, boolean drawBackground,
                                 int headerCount, int backgroundColor) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.drawBackground = drawBackground;
        this.headerCount = headerCount;
        this.paint = new Paint();
        paint.setColor(backgroundColor);
    }

    /**
     * With a GridLayoutManager the span index in the child's layout params is used, so items
     * spanning several columns are placed right. Otherwise the position modulo spanCount is used.
     */
    private int spanOf(View view, RecyclerView parent, int position) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            return lp.getSpanIndex();
        }
        return position % spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int column = spanOf(view, parent, position);
        if (spanCount > 1) {
            if (includeEdge) {
                // Spacing 30 over 3 columns gives left/right 30/10, 20/20 and 10/30; without edges
                // 0/20, 10/10 and 20/0.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
        } else if (includeEdge) {
            outRect.left = spacing;
            outRect.right = spacing;
        }
        // The first row is found by position < spanCount, not by span index.
        if (includeEdge && position < spanCount) outRect.top = spacing;
        if (!includeEdge && position >= spanCount) outRect.top = spacing;
        // Without edges the bottom stays 0, and the rows are spaced by the top offsets of later
        // rows.
        if (includeEdge) outRect.bottom = spacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!drawBackground) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Header rows are not painted; NO_POSITION (-1) is also skipped whenever headerCount
            // is 0 or more.
            if (parent.getChildAdapterPosition(child) < headerCount) continue;
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            // The painted area is the child's layout bounds plus its own offsets, so neighbouring
            // items' areas meet in the gaps.
            c.drawRect(child.getLeft() - offsets.left, child.getTop() - offsets.top,
                    child.getRight() + offsets.right, child.getBottom() + offsets.bottom, paint);
        }
    }
}
