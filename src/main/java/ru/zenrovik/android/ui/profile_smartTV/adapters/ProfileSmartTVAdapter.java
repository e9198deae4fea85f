/*
 * A RecyclerView adapter that hands view-type selection, view holder creation and binding to an
 * AdapterDelegatesManager holding five delegates: smart TV items, loader, error, empty and auth
 * error. The caller's list is stored by reference, so the caller can change its contents and then
 * notify this adapter, and the new contents are rendered without passing a new list. The click
 * listener given to the constructor is passed to every delegate except the loader.
 */
package ru.zenrovik.android.ui.profile_smartTV.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.AuthErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.profile.SmartTVDelegate;
import ru.zenrovik.android.adapterdelegates.profile.SmartTVEmptyAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ProfileSmartTVAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem itemsClick;

    public ProfileSmartTVAdapter(Context context, List<BaseObject> items, OnClickItem itemsClick) {
        this.items = items;
        this.itemsClick = itemsClick;

        // The order of the addDelegate calls sets the view type numbers the manager assigns. For a
        // given position, the manager picks the first registered delegate that claims the item.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new SmartTVDelegate(context, itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new SmartTVEmptyAdapterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new AuthErrorAdapterDelegate(itemsClick));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is decided by the delegate that claims the item at this position. If no
        // delegate claims it, the manager throws instead of returning a type.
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
     * Payloads are forwarded so a delegate can do a partial rebind. An empty payload list binds
     * the item like the two-argument overload.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count comes from the live list, so it always matches what the last notify call
        // reported.
        return items.size();
    }

    public void setOnClickListener(OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }
}
