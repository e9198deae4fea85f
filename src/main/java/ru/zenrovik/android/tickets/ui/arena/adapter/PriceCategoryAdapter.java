/*
 * Feeds a RecyclerView from a mixed list of BaseObject items by handing every call to an
 * AdapterDelegatesManager. The constructor registers four delegates: price rows, loader, banner
 * and error. For each position the manager asks the delegates which one handles the item, and that
 * delegate's view type then routes creation and binding.
 */
package ru.zenrovik.android.tickets.ui.arena.adapter;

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
import ru.zenrovik.android.adapterdelegates.tickets.ArenaPricesAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class PriceCategoryAdapter extends BaseAdapter {
  private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

  public PriceCategoryAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
    // Keeps the caller's list object itself; later changes to it show only after the matching
    // notify call, and getItemCount reads its size each time.
    this.items = items;
    delegatesManager = new AdapterDelegatesManager<>();
    // Registration order sets each delegate's view type number, starting at 0 for the price
    // delegate.
    delegatesManager.addDelegate(new ArenaPricesAdapterDelegate(context, onClickItem));
    delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
    delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
    delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
  }

  @Override public int getItemViewType(int position) {
    return delegatesManager.getItemViewType(items, position);
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return delegatesManager.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    delegatesManager.onBindViewHolder(items, position, holder);
  }

  /**
   * This overload lets a delegate update part of a row instead of rebinding all of it; an empty
   * payload list means a full bind.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
    @NonNull List payloads) {
    delegatesManager.onBindViewHolder(items, position, holder, payloads);
  }

  @Override public int getItemCount() {
    return items.size();
  }
}
