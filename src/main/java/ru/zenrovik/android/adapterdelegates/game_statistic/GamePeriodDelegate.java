/*
 * Shows the period-marker row for GAME_FT_EVENT_PERIOD items in a delegate-based RecyclerView
 * adapter. isForViewType routes matching positions here, onCreateViewHolder inflates the row with
 * a single cached label, and onBindViewHolder passes the GameStatEvent to populate, which turns
 * the event's type string into a fixed Russian label.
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

public class GamePeriodDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;


    public GamePeriodDelegate(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // This delegate claims only items of the period type. Other event types are rendered by
        // their own delegates.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FT_EVENT_PERIOD;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated against the parent without attaching it, because RecyclerView
        // attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_period, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // The cast requires items of this type to be GameStatEvent. Payloads are not used, so
        // every bind recomputes the label.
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

        private TextView txtGameState;

        public ViewHolder(View view) {
            super(view);
            // The label view is looked up once and cached. If the layout lacks this id, populate
            // fails on a null field.
            txtGameState = view.findViewById(R.id.txtGameState);
        }

        public void recycled() {}

        public void populate(final GameStatEvent event, int position) {
            // A switch on a String compares with equals, so matching is exact and case-sensitive:
            // "1_Period" goes to default. A null type throws NullPointerException before any case
            // is tested.
            switch (event.getType()) {
                // The four known strings map to labels for the two halves and the two extra-time
                // periods. Any other value clears the text.
                case "1_period":
                    txtGameState.setText("Первый тайм");
                    break;
                case "2_period":
                    txtGameState.setText("Второй тайм");
                    break;
                case "1_extra_time":
                    txtGameState.setText("Первый дополнительный тайм");
                    break;
                case "2_extra_time":
                    txtGameState.setText("Второй дополнительный тайм");
                    break;
                // Clearing matters because holders are reused. Without it, an unknown type would
                // keep the label from the row last bound to this holder.
                default:
                    txtGameState.setText("");
                    break;
            }
        }

    }

}
