/*
 * Gives every item the top, side and bottom spaces of SpacesItemDecoration, then removes the top
 * space of adapter position 0, so the list starts flush while later items stay apart.
 */
package ru.zenrovik.android.widgets.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Like SpacesItemDecoration, but the first item of the list gets no space above it.
 */
public class SpecSpacesItemDecoration extends SpacesItemDecoration {

    public SpecSpacesItemDecoration(int spaceTop, int spaceHorizontal, int spaceBottom) {
        super(spaceTop, spaceHorizontal, spaceBottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only position 0 changes; an item without an adapter position keeps its top space.
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = 0;
    }
}
