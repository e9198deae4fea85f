/*
 * Feeds a RecyclerView from a list of BaseObject items by passing every adapter callback to an
 * AdapterDelegatesManager. The constructor registers one delegate for each kind of row: game
 * points, loader, error, empty state and auth error. For each position the manager asks the
 * delegates, in registration order, which one accepts the item, and that delegate's view type then
 * routes view creation and binding back to it. The item list is the caller's own list, so changes
 * the caller makes appear after a notify call.
 */
package ru.zenrovik.android.ui.profile_game_points.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.AuthErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.game_points.GamePointsDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ProfileGamePointsAdapter extends BaseAdapter {

    private OnClickItem itemsClick;

    private AdapterDelegatesManager< List<BaseObject> > delegatesManager;



    public ProfileGamePointsAdapter(Context context, List<BaseObject> items, OnClickItem itemsClick){
        // The list is stored by reference, not copied; the owner changes it and then notifies this
        // adapter.
        this.items = items;
        this.itemsClick = itemsClick;
        delegatesManager = new AdapterDelegatesManager<>();
        // Each delegate takes its view type from its place in this sequence, and click listeners
        // reach the delegates here, at construction.
        delegatesManager.addDelegate(new GamePointsDelegate(context,itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new EmptyDelegate(itemsClick));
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Payloads are forwarded so that a delegate can do a partial rebind after a change
        // notification that carries a payload.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }
}
