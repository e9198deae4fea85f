/*
 * Feeds a RecyclerView from the list held in the inherited items field, handing every per-row job
 * to an AdapterDelegatesManager. The constructor stores the list and the click callback and
 * registers nine delegates. From then on the manager picks each row's view type from the item at
 * that position, creates a holder for that type and binds the item into it, so this class only
 * forwards calls and reports the list size.
 */
package ru.zenrovik.android.ui.second_screen.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ExternalBannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.purchaseSubscribes.SecondScreenDateDelegate;
import ru.zenrovik.android.adapterdelegates.secondScreen.FootballAfterAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.secondScreen.FootballBeforeAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.secondScreen.FootballPlayAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.secondScreen.SecondScreenEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

public class SecondScreenAdapter extends BaseAdapter {
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem clickItem;

    public SecondScreenAdapter(Context context, List<BaseObject> items, OnClickItem clickItem) {
        this.items = items;
        this.clickItem = clickItem;
        // The manager numbers delegates in the order they are added and asks them in that order
        // whether they handle an item, so the first delegate that accepts an item wins it; the
        // manager throws if none accepts.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new SecondScreenEmptyDelegate(clickItem));
        delegatesManager.addDelegate(new FootballAfterAdapterDelegate(context, clickItem));
        delegatesManager.addDelegate(new FootballBeforeAdapterDelegate(context, clickItem));
        delegatesManager.addDelegate(new FootballPlayAdapterDelegate(context, clickItem));
        // The date rows get null instead of the click callback that the other clickable delegates
        // receive.
        delegatesManager.addDelegate(new SecondScreenDateDelegate(context, null));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, clickItem));
        delegatesManager.addDelegate(new ExternalBannerAdapterDelegate(context, clickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(clickItem));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(this.items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(this.items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Payload binds go to the manager along with the payload list, so a delegate can apply a
        // partial update instead of a full rebind.
        delegatesManager.onBindViewHolder(this.items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Counts the same list the manager reads, so any change to items must be followed by a
        // notify call on this adapter.
        return items.size();
    }


}
