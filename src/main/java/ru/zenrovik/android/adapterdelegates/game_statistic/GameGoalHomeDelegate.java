/*
 * Displays goal events of object type GAME_FT_EVENT_GOAL_HOME in the game statistics list using
 * item_list_game_stat_goal_home. onBindViewHolder casts the item to GameStatEvent and passes it,
 * with its position, to populate, which fills the row's minute and player TextViews. The flow
 * mirrors GameGoalAwayDelegate, and only the type code and layout differ.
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

public class GameGoalHomeDelegate extends AdapterDelegate<List<BaseObject>> {
    /**
     * Set from the constructor's context. Inside onCreateViewHolder a local inflater taken from
     * the parent's context shadows this field and is the one used.
     */
    private LayoutInflater inflater;

    public GameGoalHomeDelegate(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Every GAME_FT_EVENT_GOAL_HOME item must be a GameStatEvent, because onBindViewHolder
        // casts it without a check.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FT_EVENT_GOAL_HOME;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_goal_home, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((GameStatEvent) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMinute;
        TextView txtGameState;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            txtMinute = (TextView) itemView.findViewById(R.id.txtMinute);
            txtGameState = (TextView) itemView.findViewById(R.id.txtGameState);

        }

        public void populate(final GameStatEvent item, int position) {
            // Adds an apostrophe after the time, so a time of 12 shows as 12'. Because this is
            // string concatenation, a null time would show as null'.
            txtMinute.setText(item.getTime() + "'");
            // getItem() must return non-null, or binding throws NullPointerException.
            txtGameState.setText(item.getItem().getPlayer());
        }

        public void recycled() {
        }
    }

}
