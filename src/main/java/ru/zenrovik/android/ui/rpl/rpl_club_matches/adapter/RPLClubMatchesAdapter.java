/*
 * Feeds a RecyclerView of club match rows by handing every adapter call to an
 * AdapterDelegatesManager built in the constructor. Seven delegates are registered there. For each
 * position the manager asks them in registration order which one claims the item, so view type,
 * holder creation and binding all come from that delegate. The list given to the constructor is
 * kept by reference, not copied, so callers change it and then notify this adapter.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_matches.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLClubGameAfterDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLClubGameBeforeDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLClubGameDelegate;
import ru.zenrovik.android.models.BaseObject;

public class RPLClubMatchesAdapter extends BaseAdapter {


    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;


    public RPLClubMatchesAdapter(Context context, List<BaseObject> items, OnClickItem adapterClickListener) {
        super();
        this.items = items;
        // Each addDelegate call takes the next free view type number, so reordering these lines
        // changes the view type ids and which delegate is asked first.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new RPLClubGameDelegate(context, adapterClickListener));
        delegatesManager.addDelegate(new RPLClubGameAfterDelegate(context, adapterClickListener));
        delegatesManager.addDelegate(new RPLClubGameBeforeDelegate(context, adapterClickListener));
        delegatesManager.addDelegate(new EmptyDelegate(null));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(adapterClickListener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, adapterClickListener));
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

    /**
     * Passes payloads on so a delegate can update only part of a row; an empty payload list means
     * a full rebind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list from the constructor, otherwise this throws.
        return items.size();
    }
}
