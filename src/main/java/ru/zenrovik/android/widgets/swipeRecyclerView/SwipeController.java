/*
 * An ItemTouchHelper callback that allows only a leftward swipe and no drag, and sends each swipe
 * back instead of completing it. onChildDraw caps the pull at a quarter of the item width, reports
 * the pulled fraction, and sets a touch listener on the RecyclerView. On release or cancel that
 * listener sets swipeBack, calls onSwipeFinish when the fraction was at least 0.9, and then calls
 * onPost. Because the RecyclerView's OnTouchListener runs before its onTouchEvent, swipeBack is
 * already set when ItemTouchHelper handles the release. convertToAbsoluteDirection then returns 0
 * once, so the item animates back. onDraw is not an override; the icon appears only where the
 * owner calls it with a canvas.
 */
package ru.zenrovik.android.widgets.swipeRecyclerView;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-act on list items: an item can be pulled to the left up to a quarter of its width, with
 * the icon appearing beside it; let go past nine tenths of that and onSwipeFinish is called. The
 * item always springs back; it is never removed.
 */
public class SwipeController extends ItemTouchHelper.Callback {
    /**
     * A share of the maximum pull, not of the item width.
     */
    private static final float FINISH_FRACTION = 0.9f;

    private final Drawable icon;
    private final SwipeControllerActions actions;
    private boolean swipeBack;
    /**
     * The last pull ratio, 0..1, shared between drawing and the touch listener.
     */
    private float fraction;
    /**
     * The holder under the finger, set only while the touch is active and cleared on release.
     */
    private RecyclerView.ViewHolder currentItem;

    public SwipeController(Drawable icon, SwipeControllerActions actions) {
        this.icon = icon;
        this.actions = actions;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag directions; swipe to the left only.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // One-shot: the first call after a release answers "no direction", and later calls work
        // normally again.
        if (swipeBack) {
            swipeBack = false;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // With a width of 1080 the cap is 270; dX -243 gives 0.9 and finishes, and dX -400 is
            // held at -270, giving 1.
            float max = viewHolder.itemView.getWidth() / 4f;
            dX = Math.max(dX, -max);
            // A zero-width view gives 0 instead of dividing by zero.
            fraction = max > 0 ? Math.abs(dX) / max : 0f;
            // During the spring-back animation isCurrentlyActive is false, so fraction and onSwipe
            // still follow the item while currentItem stays null.
            if (isCurrentlyActive) currentItem = viewHolder;
            actions.onSwipe(fraction);
            // The listener is set again on each frame and replaces any other OnTouchListener on
            // the RecyclerView.
            recyclerView.setOnTouchListener((View v, MotionEvent event) -> {
                swipeBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
                if (swipeBack && currentItem != null) {
                    // Read before currentItem is cleared; it can be NO_POSITION if the item has
                    // left the adapter.
                    int position = currentItem.getAdapterPosition();
                    if (fraction >= FINISH_FRACTION) actions.onSwipeFinish(position);
                    fraction = 0f;
                    currentItem = null;
                    actions.onPost(position);
                }
                // Returning false lets the RecyclerView and ItemTouchHelper still handle the
                // event.
                return false;
            });
        }
        // The clamped dX is passed on, so the item stops moving at a quarter of its width.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /** Draws the icon beside the item being pulled, fading in with the pull. */
    public void onDraw(Canvas c) {
        if (currentItem == null || icon == null) return;
        View item = currentItem.itemView;
        // The icon uses its intrinsic width, or half the item height if it has none, capped at the
        // item height. A 200-pixel-tall item with no intrinsic width gets 100.
        int size = Math.min(icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : item.getHeight() / 2, item.getHeight());
        // getRight ignores translation, so the icon sits in the strip the pulled item uncovers. At
        // width 1080 with size 96 it spans 936..1032.
        int right = item.getRight() - size / 2;
        int top = item.getTop() + (item.getHeight() - size) / 2;
        icon.setBounds(right - size, top, right, top + size);
        // Fully opaque at full pull, and transparent when there is no pull.
        icon.setAlpha((int) (255 * Math.min(1f, fraction)));
        icon.draw(c);
    }
}
