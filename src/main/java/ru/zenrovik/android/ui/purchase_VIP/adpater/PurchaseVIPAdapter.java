/*
 * Feeds a RecyclerView from one list of BaseObject items that mixes VIP offers with loader, error
 * and banner rows. Each adapter callback passes the list and the position to an
 * AdapterDelegatesManager. The manager asks its registered delegates which one handles the item,
 * then forwards view creation and binding to that delegate. The list is held by reference, so
 * whoever changes it must notify the adapter afterwards.
 */
package ru.zenrovik.android.ui.purchase_VIP.adpater;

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
import ru.zenrovik.android.adapterdelegates.productOffer.ProductOfferVipActionDelegate;
import ru.zenrovik.android.models.BaseObject;

public class PurchaseVIPAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public PurchaseVIPAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        // items is a BaseAdapter field. The list is kept, not copied, and getItemCount reads its
        // size directly, so a null list fails on the first count.
        this.items = items;

        // AdapterDelegatesManager is a generic class of typed AdapterDelegates
        delegatesManager = new AdapterDelegatesManager<>();

        // Delegate for VIP product offers
        delegatesManager.addDelegate(new ProductOfferVipActionDelegate(context, onClickItem));

        // Delegate for elements not included in the main list, utils items
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        // Delegates are registered in order, and each gets its own view type number. An item that
        // no delegate accepts makes getItemViewType throw.
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type returned comes from the matching delegate's registration slot, so
        // reordering the addDelegate calls changes these numbers.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The manager picks the delegate from the holder's view type, so binding relies on the
        // same registration as getItemViewType.
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // payloads allow a partial rebind. The manager hands them to the same delegate chosen for
        // the item's view type.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count is the raw list size, so loader, error and banner rows count as items just
        // like offers.
        return items.size();
    }

}
