/*
 * Renders list entries whose object type is GAME_FT_EVENT_YELLOW_CARD_HOME as rows that show an
 * event minute and a player text. The list adapter calls isForViewType to choose this delegate for
 * a position. onCreateViewHolder then inflates the row layout, and onBindViewHolder casts the
 * entry to GameStatEvent and passes it to the holder's populate.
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

public class GameYellowCardHomeDelegate extends AdapterDelegate<List<BaseObject>> {
    private LayoutInflater inflater;

    public GameYellowCardHomeDelegate(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // Selection is by object type only, so the cast in onBindViewHolder requires every entry
        // with this type to be a GameStatEvent; any other class throws ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FT_EVENT_YELLOW_CARD_HOME;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates with the parent's context and attachToRoot false, so the parent's layout params
        // apply and RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_ycard_home, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        vh.populate((GameStatEvent) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMinute, txtGameState;

        public ViewHolder(View itemView) {
            super(itemView);
            txtMinute = itemView.findViewById(R.id.txtMinute);
            txtGameState = itemView.findViewById(R.id.txtGameState);
        }

        public void populate(GameStatEvent item, int position) {
            // Appends an apostrophe to the time, so a time of 37 is shown as "37'".
            txtMinute.setText(item.getTime() + "'");
            txtGameState.setText(item.getItem().getPlayer());
        }

        /**
         * Has no work to do; onViewRecycled calls it for every recycled holder.
         */
        public void recycled() {

        }
    }
}
