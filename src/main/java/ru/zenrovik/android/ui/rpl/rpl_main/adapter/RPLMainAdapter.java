/*
 * Backs a RecyclerView whose BaseObject items are drawn by a set of adapter delegates, one per
 * item kind. The constructor registers the delegates with an AdapterDelegatesManager in a fixed
 * order. Every RecyclerView callback (view type, creation, binding, recycling) is then forwarded
 * to that manager together with the shared items list. The list is held by reference, so callers
 * that change it must notify the adapter themselves.
 */
package ru.zenrovik.android.ui.rpl.rpl_main.adapter;

import android.content.Context;
import android.util.Log;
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
import ru.zenrovik.android.adapterdelegates.rpl.RPLClubGameAfterDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLClubGameBeforeDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLClubGameDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLInnerListDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLMainHeaderDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLMainMoreDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLMainNewsVideoTileDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLMainNewsVideoTileFillDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourBBItemDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourHeaderDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourItemDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourTableMultiDelegate;
import ru.zenrovik.android.models.BaseObject;

public class RPLMainAdapter extends BaseAdapter {
    private OnClickItem itemsClick;
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public RPLMainAdapter(Context context,
                          List<BaseObject> items,
                          OnClickItem itemsClick) {

        // items is the inherited field and is stored by reference, not copied; a null list would
        // make getItemCount throw.
        this.items = items;
        this.itemsClick = itemsClick;

        // The manager checks delegates in the order they were added and uses the first one that
        // accepts an item. When two delegates accept the same item, the earlier one wins, so
        // reordering these lines can change which layout an item gets.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new RPLMainHeaderDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLMainMoreDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLClubGameDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLClubGameAfterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLClubGameBeforeDelegate(context, itemsClick));
        // These tour delegates also receive this adapter itself, unlike the delegates around them.
        delegatesManager.addDelegate(new TourHeaderDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new TourItemDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new TourBBItemDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new TourTableMultiDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLInnerListDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLMainNewsVideoTileDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLMainNewsVideoTileFillDelegate(context, itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new EmptyDelegate(itemsClick));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, itemsClick));
    }

    @Override
    public int getItemViewType(int position) {
        // If no registered delegate accepts the item at this position, the manager throws instead
        // of returning a type.
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Holders whose view type is 27, 28 or 29 are marked recyclable before being returned;
         // other holders are returned as the manager built them.
         RecyclerView.ViewHolder holder = delegatesManager.onCreateViewHolder(parent, viewType);
         if (holder.getItemViewType() == 27 ||
             holder.getItemViewType() == 28 ||
             holder.getItemViewType() == 29) {
             holder.setIsRecyclable(true);
         }

         return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Payloads let a delegate update only part of a row, and an empty payload list means a
        // full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Log.d("RPLMainAdapter", "onViewRecycled");
        // The manager first forwards recycling to the delegate for this holder's view type, and
        // only then does the base adapter's own handling run.
        delegatesManager.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    public void saveInstance() {
        }
}
