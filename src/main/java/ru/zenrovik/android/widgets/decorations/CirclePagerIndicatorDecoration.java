/*
 * Reserves a band under each item and paints a page indicator in it over the list. getItemOffsets
 * adds indicatorHeight below every item. onDrawOver fills the bottom indicatorHeight of the
 * RecyclerView with the background colour and then draws one dot per adapter item in a centred
 * row. The active dot is the LinearLayoutManager's first completely visible position, or its first
 * partly visible one if none is whole. Other layout managers give no highlighted dot.
 */
package ru.zenrovik.android.widgets.decorations;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page indicator for a horizontal, paged list: a band in the background colour under the items
 * with one dot per page, the dot of the visible page in the active colour.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Density comes from the system display metrics, read once when the class loads.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int colorActive;
    private final int colorInactive;
    private final int colorBackground;
    private final int indicatorHeight = (int) (DP * 16);
    private final float radius = DP * 3;
    private final float itemPadding = DP * 6;
    private final Paint paint = new Paint();

    public CirclePagerIndicatorDecoration(int colorActive, int colorInactive, int colorBackground) {
        this.colorActive = colorActive;
        this.colorInactive = colorInactive;
        this.colorBackground = colorBackground;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() == null) return;
        int itemCount = parent.getAdapter().getItemCount();
        paint.setColor(colorBackground);
        c.drawRect(0, parent.getHeight() - indicatorHeight, parent.getWidth(), parent.getHeight(), paint);
        // With 5 items and density 2, radius 6 and padding 12 give 5*12 + 4*12 = 108; max(0, …)
        // keeps an empty adapter at 0.
        float totalLength = radius * 2 * itemCount + Math.max(0, itemCount - 1) * itemPadding;
        // x is the centre of the first dot: half the free width plus one radius.
        float x = (parent.getWidth() - totalLength) / 2f + radius;
        float y = parent.getHeight() - indicatorHeight / 2f;
        // NO_POSITION matches no index, so no dot is highlighted.
        int active = RecyclerView.NO_POSITION;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            // No item is wholly on screen, for example mid-scroll, so the first partly visible one
            // counts.
            if (active == RecyclerView.NO_POSITION) {
                active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            }
        }
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == active ? colorActive : colorInactive);
            c.drawCircle(x, y, radius, paint);
            x += radius * 2 + itemPadding;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Each item, not just one, gets the band below it, so in a horizontal list the items end
        // above the band.
        outRect.bottom = indicatorHeight;
    }
}
