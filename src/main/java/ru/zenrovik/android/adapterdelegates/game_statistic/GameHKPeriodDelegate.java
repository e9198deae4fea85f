/*
 * Draws a period-separator row for items of the hockey period type. populate maps the event's type
 * key to a fixed Russian label and shows it in a single text view. The delegates manager routes
 * each position through isForViewType, then creates the row with onCreateViewHolder and fills it
 * on each bind. Unlike the other event rows, this one shows neither a minute nor a player.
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

public class GameHKPeriodDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    public GameHKPeriodDelegate(Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The object type is the only routing test, so any item with this type must also be a
        // GameStatEvent or the cast in onBindViewHolder throws.
        return items.get(position).getObjectType() == ObjectTypes.GAME_HK_EVENT_PERIOD;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout resource has no hockey prefix in its name. With attachToRoot set to false,
        // RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_period, parent, false));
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

        private TextView txtGameState;

        public ViewHolder(View itemView) {
            super(itemView);

            // The label is the only view this row fills, so only it is looked up.
            txtGameState = (TextView) itemView.findViewById(R.id.txtGameState);

        }

        public void populate(GameStatEvent event, int position) {

            // Switching on a String throws NullPointerException when getType() is null. A type not
            // listed below clears the label, so a reused row never keeps its previous text.
            switch (event.getType()) {

                // Keys are matched exactly and case-sensitively, so "1_Period" or " 1_period"
                // falls through to the default branch and shows an empty label.
                case "1_period":
                    txtGameState.setText("1-й период");
                    break;

                case "2_period":
                    txtGameState.setText("2-й период");
                    break;

                case "3_period":
                    txtGameState.setText("3-й период");
                    break;

                // Both extra-time keys and "overtime" get their own labels. A key such as
                // "3_extra_time" has no case and ends up blank.
                case "1_extra_time":
                    txtGameState.setText("Первый дополнительный тайм");
                    break;

                case "2_extra_time":
                    txtGameState.setText("Второй дополнительный тайм");
                    break;

                case "overtime":
                    txtGameState.setText("Овертайм");
                    break;

                // Blanking the label here is what keeps unknown types from showing text left over
                // from an earlier bind.
                default:
                    txtGameState.setText("");
                    break;
            }
        }

        public void recycled() {

        }
    }


}
