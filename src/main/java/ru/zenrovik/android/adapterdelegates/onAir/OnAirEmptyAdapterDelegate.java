/*
 * Shows a fixed placeholder row from the item_list_on_air_empty layout for list entries whose
 * object type is EMPTY. Nothing is bound, so the row shows only what the layout itself holds.
 */
package ru.zenrovik.android.adapterdelegates.onAir;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirSchedule;

public class OnAirEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    /**
     * Checks the same EMPTY type as OnAirPpvEmptyDelegate but inflates a different layout.
     */
    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {

        // 9: empty placeholder item type
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        // The inflater is taken from the first parent's context and kept for every later holder.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_empty, parent, false));
    }

    /**
     * Items and position are not read, so every placeholder row looks the same.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDate;
        private TextView txtDescription;
        private ImageView imgProgram;

        public ViewHolder(View view) {
            super(view);
        }

        public void populate(final OnAirSchedule item) {

        }

        public void recycled() {
        }
    }

}
