/*
 * Adds tappable buttons that are drawn under a RecyclerView row as it is swiped left, with a
 * subclass supplying the buttons for each row. onChildDraw asks instantiateUnderlayButton for a
 * row's buttons once per position, caches them in buttonsBuffer, scales the swipe so the row opens
 * by BUTTON_WIDTH per button, and draws the buttons in the space the row uncovers. When a swipe
 * completes, onSwiped makes that row's buttons the active set and queues the previously open row
 * for a redraw. A touch listener on the RecyclerView sends taps inside the open row to a gesture
 * detector that passes them to the active buttons, and a touch outside that row closes it.
 */
package ru.zenrovik.android.ui.chat_channel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Full width in pixels of one button. It sets both how far the row opens per button and the
     * reference size for scaling the icons.
     */
    public static final int BUTTON_WIDTH = 250;
    private static final String TAG = "SwipeHelper";
    private RecyclerView recyclerView;
    /**
     * Buttons of the currently open row; these are the only ones checked for taps.
     */
    private List<UnderlayButton> buttons;
    private GestureDetector gestureDetector;
    /**
     * Adapter position of the open row, or a negative value when no row is open; the touch
     * listener ignores events while it is negative.
     */
    private int swipedPos = -1;
    private float swipeThreshold = 1.5f;
    /**
     * Positions waiting to be rebound by recoverSwipedItem.
     */
    private Queue<Integer> recoverQueue;

    /**
     * Creating an instance is enough to enable swiping, because the constructor installs the touch
     * listener and attaches itself. Only leftward swipes are allowed, and dragging is disabled.
     */
    public SwipeHelper(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.buttons = new ArrayList<>();
        // gestureListener has a field initializer, which runs before this constructor body, so it
        // is already set here.
        this.gestureDetector = new GestureDetector(context, gestureListener);
        // setOnTouchListener replaces any touch listener set earlier on this RecyclerView.
        this.recyclerView.setOnTouchListener(onTouchListener);
        buttonsBuffer = new HashMap<>();
        // A queue that ignores positions already waiting to be restored
        recoverQueue = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer o) {
                if (contains(o))
                    return false;
                else
                    return super.add(o);
            }
        };
        // Runs last, after buttonsBuffer and recoverQueue exist, because drawing callbacks use
        // both.
        attachSwipe();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int pos = viewHolder.getAdapterPosition();
        Log.d(TAG, "onSwiped");
        // On the first swipe swipedPos is -1, which gets queued and is then skipped by
        // recoverSwipedItem.
        if (swipedPos != pos) recoverQueue.add(swipedPos);

        swipedPos = pos;
        // Reuses the buttons already built for this row while it was being drawn. Otherwise the
        // active list is emptied, so taps hit nothing.
        if (buttonsBuffer.containsKey(swipedPos)) {
            buttons = buttonsBuffer.get(swipedPos);
        } else {
            buttons.clear();
        }
        // Drops the cached buttons of every row, so each row builds fresh ones the next time it is
        // drawn.
        buttonsBuffer.clear();
        // Rebinds the previously open row while the newly swiped one stays open.
        recoverSwipedItem();

    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;
        // A holder no longer bound to a position resets swipedPos and returns before the
        // superclass draw, so the row is not translated.
        if (pos < 0) {
            swipedPos = pos;
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                // A fresh list is built only for a position that is not cached yet; otherwise it
                // is replaced by the cached one.
                List<UnderlayButton> buffer = new ArrayList<>();
                if (!buttonsBuffer.containsKey(pos)) {
                    instantiateUnderlayButton(viewHolder, buffer);
                    buttonsBuffer.put(pos, buffer);
                } else {
                    buffer = buttonsBuffer.get(pos);
                }
                // Maps the swipe so that a full-width swipe opens exactly size × BUTTON_WIDTH.
                // Example: two buttons, row width 1000 px, dX = -1000 gives 2 × -1000 × 250 / 1000
                // = -500; at dX = -500 it gives -250.
                dX = buffer.size() * dX * BUTTON_WIDTH / itemView.getWidth();
                // Drawn on the RecyclerView canvas at the row's layout bounds, in the area the
                // translated row uncovers.
                drawButtons(c, itemView, buffer, pos, dX);
            }
        }

        // The superclass translates the row by the scaled dX, not by the raw finger offset.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Drains the whole queue, asking the adapter to rebind each queued position at 0 or above.
     * Negative entries are discarded.
     */
    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            int pos = recoverQueue.poll();

            if (pos > -1) {
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX) {
        float right = itemView.getRight();
        // Each button gets an equal share of the uncovered width; dX is negative, so negating it
        // gives a positive width. Example: dX = -500 with two buttons gives 250 each.
        float dButtonWidth = (-1) * dX / buffer.size();

        // The first button in the list is drawn rightmost, and each following one sits directly to
        // its left.
        for (UnderlayButton button : buffer) {
            float left = right - dButtonWidth;
            button.onDraw(
                    c,
                    new RectF(
                            left,
                            itemView.getTop(),
                            right,
                            itemView.getBottom()
                    ),
                    pos
            );
            right = left;
        }
    }

    public void attachSwipe() {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Buttons built per adapter position since the last completed swipe.
     */
    private Map<Integer, List<UnderlayButton>> buttonsBuffer;

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Buttons are checked in list order, and the first one whose region contains the tap
            // handles it.
            for (UnderlayButton b : buttons) {
                if (b.onClick(e.getX(), e.getY()))
                    break;
            }

            // Always reports the tap as consumed, whether or not a button was hit.
            return true;
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // With no row open, the touch passes through untouched.
            if (swipedPos < 0)
                return false;
            Log.d(TAG, "onTouch");
            Point point = new Point((int) event.getRawX(), (int) event.getRawY());
            // If the open row is scrolled off screen, no holder is found and the event is ignored.
            RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
            if (swipedViewHolder != null) {
                View swipedItem = swipedViewHolder.itemView;
                Rect rect = new Rect();
                swipedItem.getGlobalVisibleRect(rect);

                if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Only the vertical position is tested: a touch anywhere across the row's
                    // height counts as inside, whatever its x.
                    if (rect.top < point.y && rect.bottom > point.y) {
                        gestureDetector.onTouchEvent(event);
                    } else {
                        // A touch outside the open row closes it: its position is queued,
                        // swipedPos is cleared, and the row is rebound.
                        recoverQueue.add(swipedPos);
                        swipedPos = -1;
                        recoverSwipedItem();
                    }
                }
            }

            // Returns false even after handling the event, so the RecyclerView and the
            // ItemTouchHelper still receive it.
            return false;
        }
    };



    @SuppressWarnings("unused")
    public interface UnderlayButtonClickListener {
        void onClick(int position);
    }

    /**
     * clickRegion and pos are set only by onDraw, so a button ignores taps until it has been drawn
     * at least once.
     */
    public static class UnderlayButton {
        private String text;
        private Drawable drawable;
        private int pos;
        private RectF clickRegion;
        private int color;
        private UnderlayButtonClickListener clickListener;

        @SuppressWarnings("unused")
        public
        UnderlayButton(
                String text,
                Drawable drawable,
                int color,
                UnderlayButtonClickListener clickListener
        ) {
            this.text = text;
            this.drawable = drawable;
            this.color = color;
            this.clickListener = clickListener;
        }

        public boolean onClick(float x, float y) {
            // Taps are tested against the rectangle from the most recent draw.
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }

            return false;
        }

        public void onDraw(Canvas c, RectF rect, int i) {
            if (drawable != null) {
                Rect drawableBounds = drawable.getBounds();
                c.save();
                // Moves the origin so the drawable's bounds are centred in the button. Example: a
                // rect centred at (800, 100) with 48×48 bounds moves to (776, 76).
                c.translate(rect.centerX() - drawableBounds.width() / 2, rect.centerY() - drawableBounds.height() / 2);
                // Scale is the current button width divided by BUTTON_WIDTH, so the icon grows as
                // the row opens; a 125 px wide button draws it at half size.
                final float scale = Math.abs(rect.width() / BUTTON_WIDTH);
                c.scale(scale, scale);
                drawable.draw(c);
                c.restore();
            }
            // Stores the drawn rectangle and the row position that onClick reports to the
            // listener.
            clickRegion = rect;
            pos = i;
        }
    }

    /**
     * The subclass adds the buttons for the given row to the list; they are laid out right to left
     * in list order. It is called once per position until onSwiped clears the cache.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);
}
