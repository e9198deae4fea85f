/*
 * Backs a RecyclerView list of subscription entries and their placeholder rows by handing each
 * adapter call to an AdapterDelegatesManager. The constructor registers seven delegates and passes
 * the click listener to those that take one. getItemViewType lets the manager pick the delegate
 * for each item, and the create and bind calls are routed to that delegate by its view type.
 */
package ru.zenrovik.android.ui.profile_subscribtion.adapters;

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
import ru.zenrovik.android.adapterdelegates.profile.SubscribesDelegate;
import ru.zenrovik.android.adapterdelegates.profile.SubscribesDetailDelegate;
import ru.zenrovik.android.adapterdelegates.profile.SubscribesDetailExpandedDelegate;
import ru.zenrovik.android.adapterdelegates.profile.SubscribesEmptyAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ProfileSubscribeAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem itemsClick;


    /**
     * items is the caller's list object, not a copy, so the caller changes it directly and must
     * notify this adapter afterwards; getItemCount reads its size each time.
     */
    public ProfileSubscribeAdapter(Context context, List<BaseObject> items, OnClickItem onClickListener) {
        super();
        this.items = items;
        this.itemsClick = onClickListener;
        delegatesManager = new AdapterDelegatesManager<>();

        // The manager numbers delegates in the order they are added and, for each position, uses
        // the first delegate that accepts the item. This order therefore decides which row type
        // wins when two delegates could handle the same object.
        delegatesManager.addDelegate(new SubscribesDelegate(context, itemsClick));
        delegatesManager.addDelegate(new SubscribesDetailDelegate(context, itemsClick));
        delegatesManager.addDelegate(new SubscribesDetailExpandedDelegate(context, itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new SubscribesEmptyAdapterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new AuthErrorAdapterDelegate(itemsClick));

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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Forwards the payloads from a partial notify call so the delegate can update only what
        // changed.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(OnClickItem itemsClick){

        this.itemsClick = itemsClick;

    }

}
