/*
 * Feeds one RecyclerView with a mixed list of BaseObject items by routing every adapter callback
 * through an AdapterDelegatesManager. The constructor registers seven delegates. getItemViewType
 * then asks them which one handles each position, and onCreateViewHolder builds the holder for
 * that type. Both bind methods hand the item list and the holder to the matching delegate.
 */
package ru.zenrovik.android.ui.news_list.adapter;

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
import ru.zenrovik.android.adapterdelegates.news.NewsAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsEmptyDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsPersonalInfoAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.news.NewsVideosAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class NewsAdapter extends BaseAdapter {

    /**
     * Filled once in the constructor; the view-type, creation and bind calls all rely on it being
     * complete before the RecyclerView first asks for items.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public NewsAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        // Keeps the caller's list reference rather than a copy, so the caller can add or remove
        // items and then notify this adapter for RecyclerView to see the change.
        this.items = items;
        // Delegates added without an explicit type get view types in the order they are added, and
        // when several accept an item the first one registered wins; moving a line here changes
        // both.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new NewsAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new NewsVideosAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new NewsPersonalInfoAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new NewsEmptyDelegate(onClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        // If no delegate accepts the item at position, the manager throws, so every kind of item
        // placed in items needs a registered delegate.
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is one of the numbers returned by getItemViewType, so the manager maps it back
        // to the delegate that claimed the item.
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Passes payloads on to the chosen delegate, which can use them for a partial update;
        // RecyclerView sends an empty list when it needs a full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Each entry is one row whatever its kind, since the count is just the size of the shared
        // list.
        return items.size();
    }
}
