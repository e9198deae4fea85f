/*
 * RecyclerView adapter for a mixed list of BaseObject items that hands every view-type, creation
 * and binding call to an AdapterDelegatesManager. The constructor registers five delegates. Each
 * later call passes the shared items list and position through, so the delegate that claims the
 * item does the work.
 */
package ru.zenrovik.android.ui.tournaments.adapters;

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
import ru.zenrovik.android.adapterdelegates.tournaments.TournamentItemDelegate;
import ru.zenrovik.android.models.BaseObject;

public class TournamentAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public TournamentAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        super();

        // Keeps the caller's list by reference, so changes to it show up here and need the usual
        // notify calls.
        this.items = items;

        delegatesManager = new AdapterDelegatesManager<>();

        // Registration order fixes each delegate's view-type number and the order in which
        // delegates are asked whether they handle an item, so reordering changes both.
        delegatesManager.addDelegate(new TournamentItemDelegate(context, onClickItem, null));
        delegatesManager.addDelegate(new EmptyDelegate(onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return delegatesManager.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        delegatesManager.onBindViewHolder(items, position, viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if (items == null) return 0;
        return items.size();
    }

}
