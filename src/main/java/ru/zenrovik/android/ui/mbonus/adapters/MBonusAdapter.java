/*
 * Fills a RecyclerView with a mixed list of BaseObject rows by passing every adapter callback to
 * an AdapterDelegatesManager. The manager picks one of five registered delegates for each row. The
 * constructor registers the delegates once. After that, view-type lookup, holder creation and both
 * bind calls hand the shared items list and the position straight to the manager, so the kinds of
 * row this adapter can show are exactly those its delegates accept.
 */
package ru.zenrovik.android.ui.mbonus.adapters;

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
import ru.zenrovik.android.adapterdelegates.mbonus.MBonusDelegate;
import ru.zenrovik.android.adapterdelegates.mbonus.MBonusEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

public class MBonusAdapter extends BaseAdapter {

    /**
     * The manager decides which delegate handles a row by testing the item at that position; if no
     * registered delegate accepts the item, the manager fails instead of falling back.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public MBonusAdapter(Context mContext, List<BaseObject> items, OnClickItem onClickItem) {
        // The list is kept by reference, not copied, so the owner's later edits show up here once
        // the owner calls a notify method.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new MBonusDelegate(mContext, onClickItem));
        delegatesManager.addDelegate(new MBonusEmptyDelegate(onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(mContext));
        delegatesManager.addDelegate(new BannerAdapterDelegate(mContext, onClickItem));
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
        // The payload overload passes the payloads through so that delegates can do a partial
        // rebind after notifyItemChanged with a payload.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so whoever edits that list must send
        // matching notify calls.
        return items.size();
    }
}
