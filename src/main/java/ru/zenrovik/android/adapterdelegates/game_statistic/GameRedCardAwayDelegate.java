/*
 * Shows one row for each GAME_FT_EVENT_RED_CARD_AWAY item in a RecyclerView adapter built from
 * delegates. isForViewType claims those positions, onCreateViewHolder inflates the row and caches
 * its minute and player views, and onBindViewHolder fills them from the GameStatEvent at that
 * position.
 */
package ru.zenrovik.android.adapterdelegates.game_statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.GameStatEvent;

public class GameRedCardAwayDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;


    public GameRedCardAwayDelegate(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // When this returns true, the adapter routes the position here for both view creation and
        // binding. No other delegate should match the same type.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FT_EVENT_RED_CARD_AWAY;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row, while parent still supplies
        // the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_rcard_away, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // The cast requires every item of this type to be a GameStatEvent. Payloads are ignored,
        // so a partial update still rewrites both fields.
        GameStatEvent item = (GameStatEvent) items.get(position);
        vh.populate(item, position);
    }


    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtMinute;
        TextView txtGameState;

        public ViewHolder(View view) {
            super(view);

            txtMinute = view.findViewById(R.id.txtMinute);
            txtGameState = view.findViewById(R.id.txtGameState);
        }

        public void recycled() {}

        public void populate(final GameStatEvent event, int position) {
            // The minute is the time followed by an apostrophe, for example 34 becomes 34'.
            // getItem() must be non-null for the player line.
            txtMinute.setText(event.getTime() + "'");
            txtGameState.setText(event.getItem().getPlayer());
        }

    }

}
