/*
 * Feeds a mixed list of BaseObject items into a RecyclerView by passing every adapter callback to
 * an AdapterDelegatesManager. The constructor registers one delegate per item kind: news, videos,
 * personal info, loader, banner, error and empty. For each position the manager picks the delegate
 * that claims that item and uses it both to create and to bind the view holder.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_highlights.adapters;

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
import ru.zenrovik.android.adapterdelegates.news.NewsAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsPersonalInfoAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsVideosAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class RPLHighlightsAdapter extends BaseAdapter {

    /**
     * Holds the delegates in registration order, and that order sets the numeric view types the
     * manager hands out.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public RPLHighlightsAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        // The list is kept by reference, not copied, so the caller's later edits show up once the
        // adapter is notified.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new NewsAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new NewsVideosAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new NewsPersonalInfoAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new EmptyDelegate(onClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        // The manager asks each delegate whether it handles the item at this position and returns
        // the first match's view type; an item that no delegate accepts makes it throw.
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
        // Payloads are passed through so a delegate can do a partial rebind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
