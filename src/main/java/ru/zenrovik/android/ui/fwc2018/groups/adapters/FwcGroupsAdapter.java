/*
 * RecyclerView adapter that passes every view-type, view-holder creation and binding decision to
 * an AdapterDelegatesManager. Each entry in the shared list is drawn by the registered delegate
 * that accepts it. The list passed to the constructor becomes the adapter's items and is read
 * directly on each call, so later changes to it appear once the adapter is notified.
 */
package ru.zenrovik.android.ui.fwc2018.groups.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.GroupExpandDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.GroupsEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

public class FwcGroupsAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public FwcGroupsAdapter(Context context, List<BaseObject> items, OnClickItem clickListener) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // The order of registration decides which delegate is asked first and which view type
        // number each delegate gets. The group delegate also receives this adapter.
        delegatesManager.addDelegate(new GroupExpandDelegate(context, clickListener, this));
        delegatesManager.addDelegate(new GroupsEmptyDelegate(null));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(clickListener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, clickListener));
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the view type of the first registered delegate that accepts the item at this
        // position.
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return delegatesManager.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        delegatesManager.onBindViewHolder(items, position, viewHolder);
    }

    /**
     * With payloads, the manager passes them to the chosen delegate so that it can apply a partial
     * update instead of a full rebind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Counts every entry in the list, whichever delegate draws it.
        return items.size();
    }
}
