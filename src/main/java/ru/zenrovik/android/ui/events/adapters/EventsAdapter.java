/*
 * Binds a list of event-screen items to a RecyclerView by handing every adapter callback to an
 * AdapterDelegatesManager that holds seven registered delegates. Each callback passes the shared
 * items list and a position to the manager, which picks the delegate that claims that item and
 * lets it decide the view type, create the holder and bind it.
 */
package ru.zenrovik.android.ui.events.adapters;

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
import ru.zenrovik.android.adapterdelegates.events.EventReadDelegate;
import ru.zenrovik.android.adapterdelegates.events.EventUnreadDelegate;
import ru.zenrovik.android.adapterdelegates.events.EventsEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

public class EventsAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later edits to that list show
     * up here and must be followed by the usual notify calls. Delegates registered without an
     * explicit view type are numbered in the order they are added, and the first one that claims
     * an item handles it.
     */
    public EventsAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new EventsEmptyDelegate(onClickItem));
        delegatesManager.addDelegate(new EventReadDelegate(context, onClickItem));
        delegatesManager.addDelegate(new EventUnreadDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new AuthErrorAdapterDelegate(onClickItem));

    }


    @Override
    public int getItemViewType(int position) {
        // The manager asks each delegate in turn whether it handles the item at this position and
        // returns that delegate's view type.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds without payloads, which is a full rebind of the holder.
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Variant called for partial updates, where payloads carry what changed; the manager
        // passes them to the delegate that owns this item's view type.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);

    }

    @Override
    public int getItemCount() {
        // Counts whatever is in the shared list, so loader, error, banner and empty placeholder
        // entries are counted too.
        return items.size();
    }


}
