/*
 * Renders rows of BaseObject by sending every view-type, create and bind call through one
 * AdapterDelegatesManager that holds eight delegates, each given the same click callback. The list
 * is passed to the manager by reference on each call, so after setItems every later lookup sees
 * the new list. The constructor accepts a null list, so a list must be set before the RecyclerView
 * asks for the item count.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

/**
 * Список данных для ItemList
 */

public class InnerListAdapter extends BaseAdapter {

    /**
     * The manager asks the delegates in the order they were added, and the first one whose type
     * check accepts a position handles it. An item that no delegate accepts makes the manager
     * throw.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    /**
     * Reordering these calls changes which delegate wins when two of them accept the same object
     * type.
     */
    public InnerListAdapter(Context context, @Nullable List<BaseObject> items, OnClickItem itemsClick) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new RPLMainNewsDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLMainNewsVideoDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLTeamMainDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLPpvMainDelegate(context, itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new NewsEmptyDelegate(itemsClick));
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

    /**
     * Passes partial-update payloads through, so a delegate can refresh only part of a row. The
     * two-argument overload binds with no payloads.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so the null list that the constructor allows would throw here.
        return items.size();
    }

    /**
     * Keeps the caller's list by reference and redraws every row, rather than working out changes
     * item by item.
     */
    public void setItems(List<BaseObject> items){
        this.items = items;
        notifyDataSetChanged();
    }
}
