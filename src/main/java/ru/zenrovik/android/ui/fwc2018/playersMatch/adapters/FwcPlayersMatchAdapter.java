/*
 * RecyclerView adapter for a list of BaseObject rows that forwards view-type lookup, holder
 * creation and binding to an AdapterDelegatesManager. The manager offers each row to the delegates
 * in the order they were added and uses the first one that accepts it. The caller's list is held
 * by reference, so the caller changes rows in that list and then notifies this adapter.
 */
package ru.zenrovik.android.ui.fwc2018.playersMatch.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.MatchPlayersEmptyDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.PlayersHeaderMatchDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.PlayersMatchDelegate;
import ru.zenrovik.android.models.BaseObject;

/**
 * Rows of a match's line-ups: header rows (type 13) and player rows, plus loader, error and empty rows.
 */
public class FwcPlayersMatchAdapter extends BaseAdapter {
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    /**
     * Both player delegates also receive this adapter, so they hold a reference to it beyond the
     * click callback.
     */
    public FwcPlayersMatchAdapter(Context context, List<BaseObject> items, OnClickItem clickItem) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new PlayersMatchDelegate(context, clickItem, this));
        delegatesManager.addDelegate(new PlayersHeaderMatchDelegate(context, clickItem, this));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        // One click callback serves the player, header, error and empty rows, so the callback's
        // type argument tells them apart.
        delegatesManager.addDelegate(new ErrorAdapterDelegate(clickItem));
        delegatesManager.addDelegate(new MatchPlayersEmptyDelegate(clickItem));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Partial rebinds pass their payloads through to the delegate that owns the row.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Counts loader, error and empty rows as well as player rows.
        return items.size();
    }
}
