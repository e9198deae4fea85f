/*
 * Sends an outer list's rows to two delegates through a shared AdapterDelegatesManager: one for
 * rows of type TOUR_INNER_TABLES and one for tour items, which is given this adapter itself.
 * setItems only swaps the list reference and redraws nothing, so the caller must notify the
 * adapter afterwards.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;

/**
 *
 * Таблица  и расписание на заглавном экране РПЛ
 */

public class InnerTablesListAdapter extends BaseAdapter {

    /**
     * The delegates are asked in the order they were added, and the first one that accepts a
     * position handles it.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    /**
     * The list may be null here, but getItemCount reads it directly, so a list must be set before
     * the adapter is attached.
     */
    public InnerTablesListAdapter(Context context, @Nullable List<BaseObject> items, OnClickItem itemsClick) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new InnerVerticalListDelegate(context, itemsClick));
        delegatesManager.addDelegate(new TourItemDelegate(context, itemsClick, this));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Passes partial-update payloads on to the matching delegate.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the list by reference without any notify call. Views show the old rows until the
     * caller notifies the adapter.
     */
    public void setItems(ArrayList<BaseObject> items) {
        this.items = items;
    }
}
