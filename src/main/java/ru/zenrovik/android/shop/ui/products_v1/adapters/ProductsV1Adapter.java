/*
 * Feeds a RecyclerView from one shared list of BaseObject items by handing every adapter callback
 * to an AdapterDelegatesManager. The constructor registers eight delegates for shop products,
 * rotators, banners, loader, error and empty rows. Each later call passes the same items list and
 * position, so the manager picks the delegate that claims that element. The list is kept by
 * reference, so the adapter shows whatever the caller's list holds at the time of the next notify
 * call.
 */
package ru.zenrovik.android.shop.ui.products_v1.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopBannersAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopProductsAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopRotatorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop_v1.ShopProductAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ProductsV1Adapter extends BaseAdapter{


	/**
	 * Maps each view type number to one registered delegate; built once in the constructor and
	 * never changed afterwards.
	 */
	private AdapterDelegatesManager<List<BaseObject>> delegatesManager;


	public ProductsV1Adapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
		this.items = items;

		// Delegates are added without explicit view types, so each takes the next free type number
		// in the order added. When more than one delegate claims an element, the manager uses the
		// one registered first, so reordering these lines can change which row is drawn.
		delegatesManager = new AdapterDelegatesManager<>();
		delegatesManager.addDelegate(new ShopProductsAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ShopProductAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ShopRotatorAdapterDelegate(context));
		delegatesManager.addDelegate(new ShopBannersAdapterDelegate(context));

		delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
		delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
		delegatesManager.addDelegate(new EmptyDelegate(onClickItem));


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
		// The payload overload lets a delegate apply a partial update instead of rebinding the
		// whole row.
		delegatesManager.onBindViewHolder(items, position, holder, payloads);
	}

	@Override
	public int getItemCount() {
		// Every element counted here must be claimed by some delegate, or the manager fails in
		// getItemViewType for that position.
		return  items.size();
	}
}
