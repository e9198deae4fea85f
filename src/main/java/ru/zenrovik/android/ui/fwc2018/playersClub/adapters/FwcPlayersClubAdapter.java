/*
 * RecyclerView adapter for the players-club list that hands view-type lookup, holder creation and
 * binding to an AdapterDelegatesManager. The list passed in is stored as items by reference, so
 * the caller changes that list and then notifies this adapter. Each row's type comes from
 * whichever registered delegate claims the item at that position.
 */
package ru.zenrovik.android.ui.fwc2018.playersClub.adapters;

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
import ru.zenrovik.android.adapterdelegates.fwc2018.GroupsEmptyDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.PlayerClubDelegate;
import ru.zenrovik.android.models.BaseObject;

public class FwcPlayersClubAdapter extends BaseAdapter{
  private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

  public FwcPlayersClubAdapter(Context context, List<BaseObject> list, OnClickItem onClickItem) {
    this.items = list;
    // Delegates receive view types in the order they are added, so the five below take types 0 to
    // 4, with PlayerClubDelegate as 0. An item that no delegate accepts makes getItemViewType
    // throw.
    delegatesManager = new AdapterDelegatesManager<>();
    delegatesManager.addDelegate(new PlayerClubDelegate(context, onClickItem, this));
    delegatesManager.addDelegate(new GroupsEmptyDelegate(null));

    delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));

    delegatesManager.addDelegate(new LoaderAdapterDelegate(context));

    delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));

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

  /**
   * Passes payloads through so a delegate can update only part of a row.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    delegatesManager.onBindViewHolder(items, position, holder, payloads);
  }

  @Override
  public int getItemCount() {
    // Counts every entry in items, not only player rows.
    return items.size();
  }
}
