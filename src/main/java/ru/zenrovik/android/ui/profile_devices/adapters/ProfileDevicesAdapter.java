/*
 * Feeds a RecyclerView from a list of BaseObject items by handing every adapter callback to an
 * AdapterDelegatesManager, which picks a delegate for each position. Five delegates are
 * registered: device rows, a loading row, an error row, an empty smart-TV placeholder and an
 * authorization-error row. The click listener given to the constructor goes to the four delegates
 * that take one. The list is stored in the inherited items field, so the row count follows
 * whatever the caller puts into it.
 */
package ru.zenrovik.android.ui.profile_devices.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.AuthErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.profile.DeviceDelegate;
import ru.zenrovik.android.adapterdelegates.profile.SmartTVEmptyAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ProfileDevicesAdapter extends BaseAdapter {

    /**
     * Assigns view-type numbers as delegates are added in the constructor, so getItemViewType and
     * onCreateViewHolder must both go through this one instance.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem itemsClick;

    public ProfileDevicesAdapter(Context context, List<BaseObject> items, OnClickItem itemsClick) {
        // The caller's list is kept by reference, not copied, so the caller's later changes appear
        // after its next notify call.
        this.items = items;
        this.itemsClick = itemsClick;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new DeviceDelegate(context, itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new SmartTVEmptyAdapterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new AuthErrorAdapterDelegate(itemsClick));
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
        // Passes payloads on so delegates can do partial rebinds after a notifyItemChanged that
        // carries a payload.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(OnClickItem itemsClick) {
        this.itemsClick = itemsClick;

    }
}
