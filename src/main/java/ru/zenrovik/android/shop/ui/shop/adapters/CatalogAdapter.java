/*
 * Shows a list of BaseObject items in a RecyclerView by handing view-type lookup, holder creation
 * and binding to an AdapterDelegatesManager with two delegates; the adapter itself only stores the
 * list and reports its size.
 */
package ru.zenrovik.android.shop.ui.shop.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopCatalogAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class CatalogAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public CatalogAdapter(Context context, List<BaseObject> datas, OnClickItem listener) {
        // Stores the caller's list reference, so after the caller changes that list it must notify
        // the adapter.
        this.items = datas;
        delegatesManager = new AdapterDelegatesManager<>();
        // Registration order sets the view types: the manager asks delegates in this order and the
        // first that accepts an item draws it, and an item neither delegate accepts makes
        // getItemViewType throw.
        delegatesManager.addDelegate(new ShopCatalogAdapterDelegate(context, listener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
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
}
