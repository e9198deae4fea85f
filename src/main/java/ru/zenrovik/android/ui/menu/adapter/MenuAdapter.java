/*
 * Feeds a mixed menu list into a RecyclerView by handing every adapter callback to an
 * AdapterDelegatesManager. The constructor registers five delegates (header, row, footer, loader,
 * banner) that share one click listener, and from then on each item's view type, view holder
 * creation and binding are decided by whichever delegate accepts the item at that position.
 */
package ru.zenrovik.android.ui.menu.adapter;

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

public class MenuAdapter extends BaseAdapter {

	private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

	public MenuAdapter(Context context, List<BaseObject> items, OnClickItem listener) {
		// The caller's list is stored as given rather than copied, so changes the caller makes to
		// it appear here after a notify call.
		this.items = items;
		// Delegates receive view type numbers in the order they are added, so changing this order
		// changes the numbers.
		delegatesManager = new AdapterDelegatesManager<List<BaseObject>>();
		delegatesManager.addDelegate(new MenuHeaderAdapterDelegate(context, listener));
		delegatesManager.addDelegate(new MenuRowAdapterDelegate(context, listener));
		delegatesManager.addDelegate(new MenuFooterAdapterDelegate(context, listener));
		delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
		delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));
	}

	@Override
	public int getItemViewType(int position) {
		// The manager asks each delegate in turn whether it handles the item at this position and
		// returns the type of the first that does; an item no delegate accepts makes the manager
		// throw.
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
		// Passes payloads through so delegates can do a partial rebind after notifyItemChanged
		// with a payload instead of a full one.
		delegatesManager.onBindViewHolder(items, position, holder, payloads);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
