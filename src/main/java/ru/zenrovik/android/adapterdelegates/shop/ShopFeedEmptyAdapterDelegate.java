/*
 * Shows a fixed layout for EMPTY entries in a shop feed. It takes no constructor arguments and
 * creates its inflater from the parent's context on first use. Binding sets nothing, so the
 * inflated layout is shown as is.
 */
package ru.zenrovik.android.adapterdelegates.shop;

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

public class ShopFeedEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // ShopCartEmptyAdapterDelegate matches the same EMPTY type with a different layout, so the
        // adapter's registered delegate decides which one appears.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // With no constructor, the inflater is created from the first parent's context and reused
        // for later rows.
        if(inflater == null) {
            this.inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_empty, parent, false));
    }

    /**
     * The layout has no data to fill, so binding does nothing and the holder's populate is never
     * called.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDate;
        private TextView txtDescription;
        private ImageView imgProgram;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void populate(OnAirSchedule schedule) {
        }

        public void recycled() {
        }
    }
}
