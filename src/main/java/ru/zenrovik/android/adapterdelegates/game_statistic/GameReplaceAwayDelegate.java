/*
 * Shows one substitution row for each GAME_FT_EVENT_REPLACE_AWAY item in a RecyclerView whose
 * adapter picks a delegate for each position. isForViewType claims matching positions,
 * onCreateViewHolder inflates the row and caches three text views, and onBindViewHolder fills the
 * minute and both player names from the GameStatEvent.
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

public class GameReplaceAwayDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;


    public GameReplaceAwayDelegate(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the away-substitution type routes here. Home substitutions go to a separate
        // delegate with its own layout.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FT_EVENT_REPLACE_AWAY;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated with attachToRoot false, because RecyclerView inserts it into the
        // list itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_replace_away, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // The cast requires items of this type to be GameStatEvent. Payloads are not read, so
        // every bind sets all three fields.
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
        TextView txtNewPlayer;
        TextView txtOldPlayer;

        public ViewHolder(View view) {
            super(view);

            txtMinute = view.findViewById(R.id.txtMinute);
            txtNewPlayer = view.findViewById(R.id.txtNewPlayer);
            // Three views are looked up once per holder. Each id must exist in the layout, or
            // binding dereferences null.
            txtOldPlayer = view.findViewById(R.id.txtOldPlayer);
        }

        public void recycled() {}

        public void populate(final GameStatEvent event, int position) {
            // Concatenation appends an apostrophe, so 60 becomes 60'.
            txtMinute.setText(event.getTime() + "'");
            // getReplace_player fills txtNewPlayer and getPlayer fills txtOldPlayer, the opposite
            // pairing from the home delegate. getItem() must be non-null.
            txtNewPlayer.setText(event.getItem().getReplace_player());
            txtOldPlayer.setText(event.getItem().getPlayer());
        }

    }

}
