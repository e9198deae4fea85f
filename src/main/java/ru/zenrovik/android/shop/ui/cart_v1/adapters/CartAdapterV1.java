/*
 * Shows a cart list in a RecyclerView whose rows can be of several kinds, by handing each adapter
 * call to an AdapterDelegatesManager. The constructor registers one delegate per row kind. After
 * that, view type lookup, holder creation and binding all pass the adapter's items list and the
 * position to the manager, which picks the delegate that accepts the item there. The list is kept
 * by reference, so a caller that changes it must notify the adapter afterwards.
 */
package ru.zenrovik.android.shop.ui.cart_v1.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.AuthErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopCartEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop_v1.ShopCartItemAdapterV1;
import ru.zenrovik.android.models.BaseObject;

/**
 * RecyclerView adapter for cart element
 * Has some types
 * 1 - list's content
 * 2 - loader/progress
 * 3 - banner
 * 4 - error on loading list
 * 5 - empty list
 * 6 - auth/registration error
 */

public class CartAdapterV1 extends BaseAdapter {

    /**
     * Routes each row to its delegate; it is filled once in the constructor and never replaced.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public CartAdapterV1(Context context, List<BaseObject> items, OnClickItem listener) {
        this.items = items;

        // AdapterDelegate pattern for adapter with some types elements
        delegatesManager = new AdapterDelegatesManager<>();
        // Delegates are registered in this order, and the manager asks them in that order, so the
        // first one that accepts an item decides its row; keep this in mind when adding a delegate
        // whose item check overlaps another.
        delegatesManager.addDelegate(new ShopCartItemAdapterV1(context, listener));   // type 1
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));            // type 2
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));  // type 3
        delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));            // type 4
        delegatesManager.addDelegate(new ShopCartEmptyAdapterDelegate(context, listener));  // type 5
        delegatesManager.addDelegate(new AuthErrorAdapterDelegate(listener));  // type 6
    }

    @Override
    public int getItemViewType(int position) {
        // The returned number is the manager's id for the chosen delegate and need not equal the
        // type number in the class comment; onCreateViewHolder receives it back to build that
        // delegate's holder.
        return delegatesManager.getItemViewType(this.items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(this.items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      // Passes the payloads through so a delegate can apply a partial update instead of a full
      // rebind.
      delegatesManager.onBindViewHolder(this.items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count is the raw list size, so every element, including loader, banner or error
        // items, becomes a row.
        return items.size();
    }

}
