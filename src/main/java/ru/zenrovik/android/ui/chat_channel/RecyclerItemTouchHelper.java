/*
 * Swipe callback for a RecyclerView that moves only the foreground view of chat rows and limits
 * how far a leftward swipe is drawn while the finger is down. Reordering by drag is refused, and a
 * completed swipe is reported to the listener together with the adapter position. Selection,
 * drawing and clearing are delegated to the default ItemTouchHelper UI utility and applied only to
 * the foreground of ChatDelegate.ChatViewHolder rows. Other holders get no drawing from these
 * overrides, because none of them calls the superclass.
 */
package ru.zenrovik.android.ui.chat_channel;

import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenrovik.android.adapterdelegates.chat.ChatDelegate;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives every completed swipe. The constructor does not check it for null.
     */
    private RecyclerItemTouchHelperListener listener;
    /**
     * Leftmost offset in pixels drawn while a swipe is active: a dX below -250 is held at -250.
     */
    private int minDx = -250;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        // Returning false means no item is ever moved, whatever dragDirs was passed to the
        // constructor.
        return false;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position can be RecyclerView.NO_POSITION (-1) if the item changed before
        // this callback; the listener receives it as is.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null when the selection ends, and nothing is done in that case.
        if (viewHolder != null) {
            if(viewHolder instanceof ChatDelegate.ChatViewHolder) {
                final View foreground = ((ChatDelegate.ChatViewHolder) viewHolder).getForeground();
                getDefaultUIUtil().onSelected(foreground);
            }
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Log.d("DRAW","onChildDrawOver");
        Log.d("DRAW","onChildDrawOver actionState = "+actionState);
        Log.d("DRAW","onChildDrawOver isCurrentlyActive = "+isCurrentlyActive);
        if(viewHolder instanceof ChatDelegate.ChatViewHolder) {
            final View foreground = ((ChatDelegate.ChatViewHolder) viewHolder).getForeground();
            // Same clamp as in onChildDraw, so the over-layer is drawn at the same offset as the
            // row itself.
            float leftDx = dX>=minDx || !isCurrentlyActive?dX:minDx;

            getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, leftDx, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Log.d("DRAW","onChildDraw");
        if(viewHolder instanceof ChatDelegate.ChatViewHolder) {
            final View foreground = ((ChatDelegate.ChatViewHolder) viewHolder).getForeground();
            // Resets the translation that onDraw applied to the foreground once the interaction
            // ends.
            getDefaultUIUtil().clearView(foreground);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Log.d("DRAW","onChildDraw");
        Log.d("DRAW","onChildDraw actionState = "+actionState);
        Log.d("DRAW","onChildDraw isCurrentlyActive = "+isCurrentlyActive);
        // Example: an active swipe at dX = -400 is drawn at -250. Once released, isCurrentlyActive
        // is false and the real dX is used, so the settle animation runs to its own end point.
        float leftDx = dX>=minDx||!isCurrentlyActive?dX:minDx;
        if(viewHolder instanceof ChatDelegate.ChatViewHolder) {
            final View foreground = ((ChatDelegate.ChatViewHolder) viewHolder).getForeground();

            // Only the foreground view is translated; the rest of the row stays in place and shows
            // whatever lies behind the foreground.
            getDefaultUIUtil().onDraw(c, recyclerView, foreground, leftDx, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Implemented by the screen to act on a finished swipe; position is taken from the holder at
     * the time of the swipe.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }


}
