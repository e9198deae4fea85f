/*
 * Gives HIDDEN items a row inflated from the item_list_hidden layout, using an inflater taken once
 * from the Context passed to the constructor. There is nothing to bind, so every HIDDEN position
 * gets the same view whatever its item holds.
 */
package ru.zenrovik.android.adapterdelegates.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class HiddenAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    public HiddenAdapterDelegate(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // Only the object type is read. The item itself is never cast or used.
        return items.get(position).getObjectType() == ObjectTypes.HIDDEN;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_hidden, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }

    /**
     * Static because it needs nothing from the delegate.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
