/*
 * Draws one row of a game's event list for items of the hockey own-goal-home type. The row shows
 * the minute and a player name taken from a GameStatEvent. The delegates manager asks
 * isForViewType for each position, calls onCreateViewHolder for new rows, then onBindViewHolder on
 * each bind and onViewRecycled when a row is dropped.
 */
package ru.zenrovik.android.adapterdelegates.game_statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.GameStatEvent;

public class GameHKOwnGoalHomeDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    public GameHKOwnGoalHomeDelegate(Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The object type is the only routing test, so any item with this type must also be a
        // GameStatEvent or the cast in onBindViewHolder throws.
        return items.get(position).getObjectType() == ObjectTypes.GAME_HK_EVENT_OWN_GOAL_HOME;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot set to false, the parent supplies layout params and RecyclerView adds
        // the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_hk_own_goal_home, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        ((ViewHolder) holder).populate((GameStatEvent) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((ViewHolder) holder).recycled();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtMinute;
        TextView txtGameState;


        public ViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder rather than on every bind.
            txtMinute = (TextView) itemView.findViewById(R.id.txtMinute);
            txtGameState = (TextView) itemView.findViewById(R.id.txtGameState);


        }

        public void populate(GameStatEvent event, int position) {

            // Appends a minute mark, so a time of 12 shows as 12'.
            txtMinute.setText(event.getTime() + "'");
            // Throws NullPointerException when the event has no item.
            txtGameState.setText(event.getItem().getPlayer());

        }

        public void recycled() {

        }
    }

}
