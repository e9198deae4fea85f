/*
 * Shows a list of BaseObject entries by handing every RecyclerView call to an
 * AdapterDelegatesManager that holds two delegates, one for shop products and one for the loader
 * row. The manager picks the delegate for a position by asking each one whether it handles that
 * entry. It then maps the resulting view type back to that delegate when creating and binding
 * holders.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class InnerProductsAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public InnerProductsAdapter(Context context, List<BaseObject> items, OnClickItem clickListener) {

        // items is a BaseAdapter field; the caller's list is stored by reference, so later edits
        // to it show after a notify call.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // Only the product delegate receives the click listener; the loader row gets just the
        // context.
        delegatesManager.addDelegate(new ShopProductItemAdapterDelegate(context, clickListener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
    }

    @Override
    public int getItemViewType(int position) {

        // The view type is whichever delegate claims the entry at this position.
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {

        // RecyclerView calls this overload with any payloads from a partial notify, and the
        // manager forwards them so the delegate can apply only those changes.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
