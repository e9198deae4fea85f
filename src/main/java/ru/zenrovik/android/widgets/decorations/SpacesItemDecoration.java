package ru.zenrovik.android.widgets.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a list: each item gets the top space above it, the horizontal space on both
 * sides and the bottom space below it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    protected final int spaceTop;
    protected final int spaceHorizontal;
    protected final int spaceBottom;

    public SpacesItemDecoration(int spaceTop, int spaceHorizontal, int spaceBottom) {
        this.spaceTop = spaceTop;
        this.spaceHorizontal = spaceHorizontal;
        this.spaceBottom = spaceBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.top = spaceTop;
        outRect.left = spaceHorizontal;
        outRect.right = spaceHorizontal;
        outRect.bottom = spaceBottom;
    }
}
