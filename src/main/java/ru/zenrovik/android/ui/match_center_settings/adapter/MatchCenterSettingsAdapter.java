/*
 * Feeds a RecyclerView of match center settings rows by handing every per-row step to an
 * AdapterDelegatesManager. The constructor registers nine delegates, which are settings rows plus
 * shared empty, loader, banner and error rows. Each adapter override passes the shared items list
 * and the position to the manager, which picks the first delegate that accepts the item there.
 * items is the list passed in, not a copy, so a caller that changes it must notify the adapter
 * afterwards.
 */
package ru.zenrovik.android.ui.match_center_settings.adapter;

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
import ru.zenrovik.android.adapterdelegates.match_center.MatchCenterSettingsDisableD;
import ru.zenrovik.android.adapterdelegates.match_center.MatchCenterSettingsEnableD;
import ru.zenrovik.android.adapterdelegates.match_center.MatchCenterSettingsHeaderD;
import ru.zenrovik.android.adapterdelegates.match_center.MatchCenterSettingsInfoD;
import ru.zenrovik.android.adapterdelegates.match_center.MatchCenterSettingsTitleD;
import ru.zenrovik.android.models.BaseObject;

public class MatchCenterSettingsAdapter extends BaseAdapter {
    /**
     * View type numbers come from registration order in the constructor, so reordering the
     * addDelegate calls changes the number each row type gets.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem itemsClick;

    /**
     * itemsClick goes to every delegate except the loader, so row taps from all those delegates
     * reach one listener.
     */
    public MatchCenterSettingsAdapter(Context context, List<BaseObject> items, OnClickItem itemsClick){
        this.items = items;
        this.itemsClick = itemsClick;
        this.delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new MatchCenterSettingsTitleD(context, itemsClick));
        delegatesManager.addDelegate(new MatchCenterSettingsDisableD(context, itemsClick));
        delegatesManager.addDelegate(new MatchCenterSettingsEnableD(context, itemsClick));
        delegatesManager.addDelegate(new MatchCenterSettingsInfoD(context, itemsClick));
        delegatesManager.addDelegate(new MatchCenterSettingsHeaderD(context, itemsClick));
        delegatesManager.addDelegate(new EmptyDelegate(itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
    }

    @Override
    public int getItemViewType(int position) {
        // The manager throws if no registered delegate accepts the item at this position.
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
        // Payloads from partial notify calls reach the delegate, so it can update a bound row
        // without a full rebind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        if(items == null){
            return 0;
        }
        return items.size();
    }

}
