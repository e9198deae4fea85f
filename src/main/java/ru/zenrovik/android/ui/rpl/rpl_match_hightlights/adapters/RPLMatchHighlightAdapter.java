/*
 * Feeds a list of BaseObject rows to a RecyclerView by passing every adapter call to an
 * AdapterDelegatesManager, which picks the delegate that accepts the item at each position. Each
 * call reads the row list given to the constructor, so callers change the rows by changing that
 * list and then notifying the adapter.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_hightlights.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsVideosAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class RPLMatchHighlightAdapter extends BaseAdapter {


    /**
     * Turns each row into a view type and back again; the delegates registered in the constructor
     * are the only row kinds this adapter can show.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public RPLMatchHighlightAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem){

        this.items = items;

        // The manager numbers view types in the order delegates are added, so reordering these
        // calls changes the type numbers. An item that no delegate accepts makes getItemViewType
        // throw.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new NewsVideosAdapterDelegate(context, onClickItem)); // 1
        delegatesManager.addDelegate(new EmptyDelegate(null)); // 2
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem)); // 3
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context)); // 4
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem)); // 5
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
     * Passes the payloads on, so a delegate can apply a partial change to a row that is already
     * bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
