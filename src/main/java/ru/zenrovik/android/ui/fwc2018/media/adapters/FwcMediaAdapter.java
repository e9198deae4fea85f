/*
 * Feeds a RecyclerView from a shared list of BaseObject items by handing each adapter call to an
 * AdapterDelegatesManager. The constructor registers six delegates: video, channel, empty, error,
 * loader and banner rows. For every position, the manager decides which delegate supplies the view
 * type, creates the holder and binds it.
 */
package ru.zenrovik.android.ui.fwc2018.media.adapters;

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
import ru.zenrovik.android.adapterdelegates.fwc2018.CamsEmptyDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.FwcChannelDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.FwcVideoDelegate;
import ru.zenrovik.android.models.BaseObject;

/**
 * The items list comes from BaseAdapter, and this class only assigns it.
 */
public class FwcMediaAdapter extends BaseAdapter{

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    /**
     * The listener is passed to most delegates, so row clicks end up in the caller's OnClickItem.
     * The video and channel delegates also receive this adapter.
     */
    public FwcMediaAdapter(Context context, List<BaseObject> items, OnClickItem adapterClickListener) {
        // The caller's list reference is kept as is, not copied. Later changes to that list show
        // up here once the caller notifies the adapter.
        this.items = items;

        // Each addDelegate call takes the next free view type number, so this order fixes which
        // number each row kind gets. A position is matched by the first registered delegate that
        // accepts it.
        delegatesManager = new AdapterDelegatesManager<List<BaseObject>>();
        delegatesManager.addDelegate(new FwcVideoDelegate(context, adapterClickListener,this));
        delegatesManager.addDelegate(new FwcChannelDelegate(context, adapterClickListener,this));
        delegatesManager.addDelegate(new CamsEmptyDelegate(null));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(adapterClickListener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context,adapterClickListener));

    }


    /**
     * The manager checks the item at this position against the delegates in registration order. An
     * item no delegate accepts has no view type.
     */
    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    /**
     * Binds through whichever delegate claims the item at this position in the current items list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    /**
     * The payload variant lets a delegate update only part of a row after a notifyItemChanged with
     * a payload.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    /**
     * Reads the shared list directly, so the count changes as soon as the caller mutates it.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
