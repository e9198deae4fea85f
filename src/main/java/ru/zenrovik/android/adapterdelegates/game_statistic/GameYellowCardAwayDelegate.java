/*
 * Renders an away-side match event row for GAME_FT_EVENT_YELLOW_CARD_AWAY entries. The delegate
 * manager picks it by type, and the holder caches a minute view and a text view. Binding casts the
 * entry to GameStatEvent and shows its time with a minute mark and the player taken from its item.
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

public class GameYellowCardAwayDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    public GameYellowCardAwayDelegate(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Selection is by type only, and the GameStatEvent cast during binding depends on it.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FT_EVENT_YELLOW_CARD_AWAY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        return new GameYellowCardAwayDelegate.ViewHolder(inflater.inflate(R.layout.item_list_game_stat_ycard_away, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((GameYellowCardAwayDelegate.ViewHolder) holder).populate((GameStatEvent) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Super runs before the holder's cleanup hook.
        super.onViewRecycled(holder);
        ((GameYellowCardAwayDelegate.ViewHolder)holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtMinute;
        TextView txtGameState;

        public ViewHolder(View itemView) {
            super(itemView);
            txtMinute = itemView.findViewById(R.id.txtMinute);
            // This findViewById is generic, so the result needs no explicit cast.
            txtGameState = itemView.findViewById(R.id.txtGameState);
        }

        public void populate(GameStatEvent arg, int position) {
            // An apostrophe is appended as the minute mark, so a time of 45 shows as 45'.
            txtMinute.setText(arg.getTime() + "'");
            // getItem() is read without a null check, so every event of this type needs an item.
            txtGameState.setText(arg.getItem().getPlayer());
        }

        public void recycled() {

        }
    }
}
