/*
 * Shows the match-start marker row for GAME_FT_EVENT_START items in a RecyclerView adapter that
 * picks a delegate for each position. isForViewType claims those positions and onCreateViewHolder
 * inflates the start layout. The holder keeps no views and populate writes nothing, so the whole
 * row comes from the layout.
 */
package ru.zenrovik.android.adapterdelegates.game_statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.GameStatEvent;

public class GameStartDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;


    public GameStartDelegate(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the start-event type routes here. All other event types belong to their own
        // delegates.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FT_EVENT_START;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row, while parent still supplies
        // the layout params for the root view.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_start, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // Even though nothing is bound, the cast still requires the item at this position to be a
        // GameStatEvent, and it throws ClassCastException otherwise.
        GameStatEvent item = (GameStatEvent) items.get(position);
        vh.populate(item, position);
    }


    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The base class handles recycling first, then the holder's own hook runs.
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);}

        public void recycled() {}

        public void populate(final GameStatEvent event, int position) {}

    }

}
