/*
 * RecyclerView adapter that hands every job to an AdapterDelegatesManager: view type choice,
 * holder creation and binding all go to whichever of the five registered delegates accepts the
 * item at a position. The item list is the one passed in, so the caller fills it and then notifies
 * the adapter.
 */
package ru.zenrovik.android.ui.profile.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.menu.MenuFooterAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.menu.MenuHeaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.menu.MenuRowAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ProfileAdapter extends BaseAdapter {

    /**
     * Класс, управляющий всеми адаптер делегатами
     */
    private AdapterDelegatesManager<java.util.List<BaseObject>> delegatesManager;

    public ProfileAdapter(Context context, List<BaseObject> list,OnClickItem onItemClick) {
        // The caller's list itself is kept, not a copy, so later changes to it show up after a
        // notify call.
        items = list;

        delegatesManager = new AdapterDelegatesManager<>();

        // Delegates get view types in the order they are added here, and the first one that
        // accepts an item decides its type; reordering these lines can change which delegate draws
        // an item.
        delegatesManager.addDelegate( new MenuHeaderAdapterDelegate(context,onItemClick));
        delegatesManager.addDelegate( new MenuRowAdapterDelegate(context,onItemClick));
        delegatesManager.addDelegate( new MenuFooterAdapterDelegate(context,onItemClick));
        delegatesManager.addDelegate( new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate( new BannerAdapterDelegate(context,onItemClick));
    }

    /**
     * Метод, вызываемый при попытке определить viewType для конкретной позиции
     */
    @Override
    public int getItemViewType(int position) {

        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)    {

        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads go to the delegate unchanged, so any partial update is up to that delegate.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
