/*
 * Shows one row for each GAME_FT_EVENT_RED_CARD_HOME item in a delegate-based RecyclerView adapter
 * over BaseObject items. The adapter checks isForViewType to pick this delegate, inflates the row
 * once per holder, and on each bind writes the minute and the player from the GameStatEvent.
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

public class GameRedCardHomeDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;


    public GameRedCardHomeDelegate(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The type constant is the only routing rule, so any item with it must be renderable by
        // this delegate.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FT_EVENT_RED_CARD_HOME;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_rcard_home, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // This throws ClassCastException if an item of this type is not a GameStatEvent. Payloads
        // are unused, and every bind rewrites the whole row.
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

            // The views are found once and cached for every later bind. Missing ids leave the
            // fields null, and populate then fails.
            txtMinute = view.findViewById(R.id.txtMinute);
            txtGameState = view.findViewById(R.id.txtGameState);
        }

        public void recycled() {}

        public void populate(final GameStatEvent event, int position) {
            // The apostrophe is appended by concatenation, so a time of 78 displays as 78'. The
            // event's item must not be null.
            txtMinute.setText(event.getTime() + "'");
            txtGameState.setText(event.getItem().getPlayer());
        }

    }

}
