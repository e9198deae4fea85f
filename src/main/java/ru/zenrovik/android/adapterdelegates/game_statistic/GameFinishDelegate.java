/*
 * Supplies the row for GAME_FT_EVENT_FINISH items in the game statistics list, inflated from
 * item_list_game_stat_end. Binding writes nothing to the row, so it always shows the layout
 * exactly as defined, and the holder keeps no view references.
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
import ru.zenrovik.android.models.fwc.Players;

public class GameFinishDelegate extends AdapterDelegate<List<BaseObject>> {
    /**
     * Filled from the constructor's context. onCreateViewHolder declares a local inflater with the
     * same name from the parent's context, so rows are inflated with the parent's context rather
     * than with this field.
     */
    private LayoutInflater inflater;

    public GameFinishDelegate(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the type code decides the match, and the item itself is never read or cast, so any
        // BaseObject with this type is accepted.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FT_EVENT_FINISH;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_end, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

        public void populate(final Players item, int position) {

        }

        public void recycled() {
        }
    }

}
