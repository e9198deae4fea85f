/*
 * Provides the placeholder row for an item of object type EMPTY by inflating a fixed layout and
 * binding nothing to it, so the row looks the same whatever the item holds.
 */
package ru.zenrovik.android.adapterdelegates.profile;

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

public class ProfilePpvEmptyDelegate extends AdapterDelegate<List<BaseObject>> {
    private OnClickItem itemsClickListener;

    public ProfilePpvEmptyDelegate(Context context, OnClickItem itemsClickListener){
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // MyOrdersEmptyAdapterDelegate and SmartTVEmptyAdapterDelegate use this same test, so
        // which layout an EMPTY item gets depends on which of these delegates its adapter holds.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so that RecyclerView, not the inflater, attaches the placeholder
        // row.
        return new ProfilePpvEmptyDelegate.ViewHolder(inflater.inflate(R.layout.item_list_profile_ppv_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate(items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View view){
            super(view);
        }

        /**
         * No data from the item is bound; the row is static.
         */
        public void populate(final BaseObject object){

        }

        /**
         * Called from onViewRecycled after the superclass call; the body is empty.
         */
        public void recycled() {

        }
    }
}
