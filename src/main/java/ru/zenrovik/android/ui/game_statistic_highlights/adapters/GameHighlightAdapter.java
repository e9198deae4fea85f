/*
 * Shows a mixed list of items in a RecyclerView by handing every adapter call to an
 * AdapterDelegatesManager. The constructor registers five delegates: highlight, empty, error,
 * loader and banner. After that, view-type lookup, holder creation and binding all go through the
 * manager against the same items list. Which delegate handles a row is decided per item, so one
 * list can mix content rows with placeholder rows.
 */
package ru.zenrovik.android.ui.game_statistic_highlights.adapters;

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
import ru.zenrovik.android.adapterdelegates.news.HighlightAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class GameHighlightAdapter extends BaseAdapter {

    /**
     * Holds the registered delegates; the adapter overrides below all go through it.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public GameHighlightAdapter(Context context, List<BaseObject> list, OnClickItem listener) {
        // The caller's list reference is kept, not copied, so later changes to that list show up
        // after the caller fires a notify call.
        this.items = list;
        delegatesManager = new AdapterDelegatesManager<>();

        // Each delegate gets its view type in the order it is added. Reordering these calls
        // changes the type numbers but not which delegate handles an item.
        delegatesManager.addDelegate(new HighlightAdapterDelegate(context, listener));      // highlight
        delegatesManager.addDelegate(new EmptyDelegate(null));                //empty
        delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));     //error
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));     //loader
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));      // banner
    }

    @Override
    public int getItemViewType(int position) {
        // The manager asks each delegate whether it accepts the item at this position, and returns
        // that delegate's view type.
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
        // Passes payloads through so that delegates can do partial rebinds after notifyItemChanged
        // calls that carry a payload.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return items.size();
    }
}
