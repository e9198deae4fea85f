/*
 * RecyclerView adapter for the PPV on-air list that holds no row logic of its own. Every view-type
 * lookup, holder creation and bind is passed to an AdapterDelegatesManager together with the
 * shared items list. The four delegates registered in the constructor decide which row kind each
 * item gets: PPV entries, a loader, an error row or an empty-state row.
 */
package ru.zenrovik.android.ui.onair_ppv.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAir.OnAirPpvDelegate;
import ru.zenrovik.android.adapterdelegates.profile.ProfilePpvEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

public class OnAirPPVAdapter extends BaseAdapter {
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem itemsClick;

    /**
     * Stores the given list reference rather than a copy, so callers that change it must notify
     * the adapter themselves.
     */
    public OnAirPPVAdapter(Context context, List<BaseObject> items, OnClickItem itemsClick) {
        this.items = items;
        this.itemsClick = itemsClick;

        // When resolving a view type, the manager asks delegates in registration order and uses
        // the first that accepts the item. The order of these calls therefore decides ties.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new OnAirPpvDelegate(context, itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new ProfilePpvEmptyDelegate(context, itemsClick));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    /**
     * The payload variant lets delegates apply partial updates when a change is notified with a
     * payload.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }
}
