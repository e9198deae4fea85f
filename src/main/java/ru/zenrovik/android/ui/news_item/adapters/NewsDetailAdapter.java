/*
 * Shows a mixed list of BaseObject items in a RecyclerView by handing every adapter callback to an
 * AdapterDelegatesManager that holds one delegate per kind of row: title, image, text, footer,
 * image link, loader, banner and error. The constructor registers the delegates. The manager then
 * asks the delegates which one handles the item at each position to choose its view type, creates
 * holders for that type, and binds them with or without payloads. The inherited items field holds
 * the same list object the caller passes in, so the caller must notify the adapter after changing
 * that list.
 */
package ru.zenrovik.android.ui.news_item.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsDetailFooterAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsDetailImageAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsDetailImageLinkAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsDetailTextAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsDetailTitleAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class NewsDetailAdapter extends BaseAdapter {

    /**
     * Decides which delegate owns each position. It needs the current items on every call because
     * it checks the item itself, not just the index.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public NewsDetailAdapter(Context context, List<BaseObject> list, OnClickItem mClickItem) {
        this.items = list;
        // Registration order sets each delegate's view type number and the order in which
        // delegates are asked about an item. The first delegate that claims an item handles it, so
        // reordering these lines changes which delegate can win.
        this.delegatesManager = new AdapterDelegatesManager<>();
        this.delegatesManager.addDelegate(new NewsDetailTitleAdapterDelegate(context));
        this.delegatesManager.addDelegate(new NewsDetailImageAdapterDelegate(context));
        this.delegatesManager.addDelegate(new NewsDetailTextAdapterDelegate(context));
        // The footer, banner and error delegates share the caller's click listener, so their taps
        // all reach the same OnClickItem.
        this.delegatesManager.addDelegate(new NewsDetailFooterAdapterDelegate(context,mClickItem));
        this.delegatesManager.addDelegate(new NewsDetailImageLinkAdapterDelegate(context));
        this.delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        this.delegatesManager.addDelegate(new BannerAdapterDelegate(context,mClickItem));
        this.delegatesManager.addDelegate(new ErrorAdapterDelegate(mClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        return this.delegatesManager.getItemViewType(this.items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.delegatesManager.onBindViewHolder(this.items, position, holder);
    }

    /**
     * The payload overload lets a delegate update part of an existing row instead of rebinding it
     * fully. An empty payload list gives a full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        this.delegatesManager.onBindViewHolder(this.items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so a null list passed to the constructor
        // fails here.
        return this.items.size();
    }
}
