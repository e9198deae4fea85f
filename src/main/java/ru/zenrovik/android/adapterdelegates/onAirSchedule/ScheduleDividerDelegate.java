/*
 * Supplies the divider rows of the schedule list. isForViewType claims items whose type is
 * SCHEDULE_DIVIDER, and onCreateViewHolder inflates a fixed delimiter layout through an inflater
 * cached from the first parent. Binding sets nothing, so every divider looks the same whatever
 * item sits at its position.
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

public class ScheduleDividerDelegate extends AdapterDelegate<List<BaseObject>> {


    private static final String TAG = "ScheduleDividerDelegate";
    private LayoutInflater inflater;

    public ScheduleDividerDelegate() {
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The item is never cast, so any BaseObject with this type is accepted.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_DIVIDER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            // Cached on the first call and reused for every later divider.
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_delimeter, parent, false));
    }

    /**
     * Nothing is bound: the item, the position and the payloads are all ignored.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The holder's recycled body is empty, so recycling only does the base class work.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Empty body; no state in this holder depends on the item.
         */
        public void populate(final BaseObject stream) {
        }

        public void recycled() {

        }
    }
}
