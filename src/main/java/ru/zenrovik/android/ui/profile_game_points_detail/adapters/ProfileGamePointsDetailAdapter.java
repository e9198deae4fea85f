/*
 * Binds a shared list of BaseObject items to a RecyclerView. For each position, an
 * AdapterDelegatesManager picks the delegate that creates and binds the row: a points-detail row,
 * a loader, an error, an empty state or an auth error. Every RecyclerView.Adapter call here is
 * forwarded to that manager together with the items list.
 */
package ru.zenrovik.android.ui.profile_game_points_detail.adapters;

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
import ru.zenrovik.android.adapterdelegates.game_points.GamePointsDetailDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ProfileGamePointsDetailAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem itemsClick;

    public ProfileGamePointsDetailAdapter(Context context, List<BaseObject> items, OnClickItem itemsClick) {
        // Keeps the caller's list itself, so changes the caller makes to it show up here once the
        // adapter is notified.
        this.items = items;
        this.itemsClick = itemsClick;
        this.delegatesManager = new AdapterDelegatesManager<>();
        // Delegates are registered in this order, which sets their view-type numbers; for each
        // position the manager uses the first delegate that accepts the item.
        delegatesManager.addDelegate(new GamePointsDetailDelegate(context, itemsClick));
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
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only the field changes; the delegates built in the constructor keep the listener they
     * received there.
     */
    public void setOnClickListener(OnClickItem onClickListener) {
        this.itemsClick = onClickListener;
    }
}
