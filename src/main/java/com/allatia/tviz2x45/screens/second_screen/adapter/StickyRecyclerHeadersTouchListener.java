package com.allatia.tviz2x45.screens.second_screen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Base of the touch listeners on a list's sticky headers: it keeps the list and its header
 * decoration; subclasses decide which touches they take.
 */
public abstract class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    protected final RecyclerView recyclerView;
    protected final RecyclerView.ItemDecoration decoration;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
