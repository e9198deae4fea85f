/*
 * RecyclerView adapter for the bonus-operations list that hands each row to one of eight
 * delegates. The delegates manager picks a view type per item, creates the holder for it, and
 * binds it; the adapter only forwards calls together with its item list.
 */
package ru.zenrovik.android.ui.mbonus_operations.adapter;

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
import ru.zenrovik.android.adapterdelegates.mbonus.MBonusOperationsAcceptedDelegate;
import ru.zenrovik.android.adapterdelegates.mbonus.MBonusOperationsEmptyDelegate;
import ru.zenrovik.android.adapterdelegates.mbonus.MBonusOperationsGetDelegate;
import ru.zenrovik.android.adapterdelegates.mbonus.MBonusOperationsRejectedDelegate;
import ru.zenrovik.android.adapterdelegates.mbonus.MBonusOperationsWaitDelegate;
import ru.zenrovik.android.models.BaseObject;

public class MBonusOperationsAdapter extends BaseAdapter {

    /**
     * Each delegate added below gets a view type equal to its index, which the trailing numbers
     * record.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public MBonusOperationsAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        // The caller's list is kept without copying, so edits to it show up here once the adapter
        // is notified.
        this.items = items;

        // Order matters: the manager tests delegates in this order and uses the first that accepts
        // an item, and reordering also renumbers the view types.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new MBonusOperationsAcceptedDelegate(onClickItem));//0
        delegatesManager.addDelegate(new MBonusOperationsGetDelegate(onClickItem));//1
        delegatesManager.addDelegate(new MBonusOperationsRejectedDelegate(onClickItem));//2
        delegatesManager.addDelegate(new MBonusOperationsWaitDelegate(onClickItem));//3
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));//4
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));//5
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));//6
        delegatesManager.addDelegate(new MBonusOperationsEmptyDelegate(onClickItem));//7
    }

    /**
     * Asks each delegate in turn whether it handles items[position]; if none does, the manager
     * throws.
     */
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
     * Forwards partial-update payloads so delegates can refresh part of a row without a full
     * rebind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    /**
     * Counts every entry in the list, including loader, banner, error and empty rows.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
