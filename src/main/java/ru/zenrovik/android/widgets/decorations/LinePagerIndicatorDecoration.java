/*
 * Reserves a band below each item and draws a row of short rounded lines in it over the list, one
 * per adapter item, centred horizontally. The line of the LinearLayoutManager's first completely
 * visible position, or of its first partly visible one, is drawn in the active colour. Other
 * layout managers highlight none. Colours and sizes are fixed, and sizes are scaled by the system
 * density once when the class loads.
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
 * Page indicator for a horizontal, paged list: a row of short lines under the items, the one of the
 * visible page highlighted.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    /**
     * ARGB colours: opaque white for the active line, and white with alpha 0x66 for the rest.
     */
    private final int colorActive = 0xFFFFFFFF;
    private final int colorInactive = 0x66FFFFFF;
    private final int indicatorHeight = (int) (DP * 16);
    private final float strokeWidth = DP * 2;
    private final float itemLength = DP * 16;
    private final float itemPadding = DP * 4;
    private final Paint paint = new Paint();

    public LinePagerIndicatorDecoration() {
        // Round caps reach half the stroke width past each end, so each visible dash is itemLength
        // + strokeWidth long.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() == null) return;
        int itemCount = parent.getAdapter().getItemCount();
        // With 3 items and density 2, 32*3 + 2*8 = 112 pixels; max(0, …) keeps an empty adapter at
        // 0.
        float totalLength = itemLength * itemCount + Math.max(0, itemCount - 1) * itemPadding;
        float indicatorStartX = (parent.getWidth() - totalLength) / 2f;
        // Lines sit in the middle of the band reserved by getItemOffsets.
        float indicatorPosY = parent.getHeight() - indicatorHeight / 2f;
        // NO_POSITION matches no index, so nothing is highlighted.
        int active = RecyclerView.NO_POSITION;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            // Falls back to the first partly visible item when none is wholly on screen.
            if (active == RecyclerView.NO_POSITION) {
                active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            }
        }
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == active ? colorActive : colorInactive);
            c.drawLine(start, indicatorPosY, start + itemLength, indicatorPosY, paint);
            start += itemLength + itemPadding;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every item gets this bottom offset, so the lines are drawn in that band and not over the
        // items.
        outRect.bottom = indicatorHeight;
    }
}
