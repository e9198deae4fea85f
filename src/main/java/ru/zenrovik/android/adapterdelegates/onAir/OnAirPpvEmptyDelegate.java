/*
 * Supplies a static placeholder row from the item_list_profile_ppv_empty layout for list entries
 * whose object type is EMPTY. Binding passes the item to the holder's populate, and recycling
 * calls its recycled. Both are empty, so the row shows only what the layout holds.
 */
package ru.zenrovik.android.adapterdelegates.onAir;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class OnAirPpvEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public OnAirPpvEmptyDelegate(Context context, final OnClickItem itemsClickListener) {

        this.itemsClickListener = itemsClickListener;

    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {

        // 9: empty placeholder item type
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        // A new inflater comes from the parent's context for each holder; attachToRoot is false so
        // RecyclerView can attach the row.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ViewHolder(inflater.inflate(R.layout.item_list_profile_ppv_empty, parent, false));
    }

    /**
     * The item is passed as a plain BaseObject, so no cast is needed here.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate(items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }

    /**
     * Keeps no view references, since nothing in the row changes after inflation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);

        }

        public void populate(final BaseObject item) {

        }

        public void recycled() {

        }
    }
}
