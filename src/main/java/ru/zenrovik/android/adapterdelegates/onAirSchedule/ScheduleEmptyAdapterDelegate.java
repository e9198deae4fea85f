/*
 * Supplies the placeholder row shown for items of type EMPTY in the schedule list. The row is a
 * fixed layout, inflated through an inflater cached from the first parent, and binding does
 * nothing, so all its content comes from the layout itself.
 */
package ru.zenrovik.android.adapterdelegates.onAirSchedule;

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
import ru.zenrovik.android.models.V2.OnAirSchedule;

public class ScheduleEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    public ScheduleEmptyAdapterDelegate() {
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Matches on type only and never casts, so any BaseObject marked EMPTY is accepted.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            // Taken once from the first parent's context and reused after that.
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_empty, parent, false));
    }

    /**
     * Intentionally binds nothing; the row shows the same layout for every position.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    /**
     * The holder keeps no child views, and populate and recycled have empty bodies; with no
     * onViewRecycled override here, recycling uses the base behaviour.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void populate(final OnAirSchedule stream) {
        }

        public void recycled() {
        }
    }
}
