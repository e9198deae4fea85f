/*
 * Feeds a RecyclerView from one shared list of BaseObject items by handing every adapter callback
 * to an AdapterDelegatesManager. The constructor registers five delegates. From then on, view-type
 * lookup, holder creation and binding all pass the same items list and position to the manager,
 * which picks the delegate that claims each item. The list is read on every call rather than
 * copied.
 */
package ru.zenrovik.android.ui.fwc2018.highlight.adapters;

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
import ru.zenrovik.android.adapterdelegates.fwc2018.FwcVideoDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.HighlightEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

public class FwcHighlightAdapter extends BaseAdapter {

    /**
     * Manager of delegates adapter
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public FwcHighlightAdapter(Context context, List<BaseObject> items, OnClickItem interfaces) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // The video delegate also receives this adapter, while the other four get only the context
        // or the click callback.
        delegatesManager.addDelegate(new FwcVideoDelegate(context, interfaces, this));
        delegatesManager.addDelegate(new HighlightEmptyDelegate(null));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(interfaces));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, interfaces));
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
        // Every entry in items is one row, whichever delegate draws it. items must be non-null by
        // the time RecyclerView first asks for the count.
        return items.size();
    }

}
