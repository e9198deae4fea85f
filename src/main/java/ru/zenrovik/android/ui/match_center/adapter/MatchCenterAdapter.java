/*
 * Renders a mixed list of BaseObject items in a RecyclerView by handing each item to the
 * registered adapter delegate that claims it. The delegates cover header, live, after and before
 * match rows, plus empty, loader, banner and error rows. The constructor fills the delegate
 * manager once. View type lookup, holder creation and binding all defer to that manager against
 * the same items list.
 */
package ru.zenrovik.android.ui.match_center.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.match_center.MatchCenterAfterDelegate;
import ru.zenrovik.android.adapterdelegates.match_center.MatchCenterBeforeDelegate;
import ru.zenrovik.android.adapterdelegates.match_center.MatchCenterHeaderDelegate;
import ru.zenrovik.android.adapterdelegates.match_center.MatchCenterLiveDelegate;
import ru.zenrovik.android.models.BaseObject;

public class MatchCenterAdapter extends BaseAdapter {

    private OnClickItem itemsClick;

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public MatchCenterAdapter(Context context, List<BaseObject> items, OnClickItem itemsClick) {
        // items is kept by reference, so the caller must notify the adapter after changing that
        // list.
        this.items = items;
        this.itemsClick = itemsClick;


        // Delegates get view types in the order they are added, and the manager asks them in that
        // order which one handles an item, so the first delegate that accepts an item wins. Every
        // delegate that takes itemsClick shares the one click handler.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new MatchCenterHeaderDelegate(context, itemsClick));
        delegatesManager.addDelegate(new MatchCenterLiveDelegate(context, itemsClick));
        delegatesManager.addDelegate(new MatchCenterAfterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new MatchCenterBeforeDelegate(context, itemsClick));
        delegatesManager.addDelegate(new EmptyDelegate(itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the same items list that onBindViewHolder binds from, which
        // keeps the chosen delegate and the bound item in step.
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }


    /**
     * Passes the payload list to the delegate so it can update only the changed parts of a row
     * after notifyItemChanged with a payload; an empty list means a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }


    @Override
    public int getItemCount() {
        // A null items list reports zero rows instead of failing.
        if (items == null)
            return 0;
        return items.size();
    }

}
