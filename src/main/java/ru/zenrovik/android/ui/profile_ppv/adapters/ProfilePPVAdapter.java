/*
 * Feeds a RecyclerView from a list of BaseObject. It hands view type choice, holder creation and
 * binding to an AdapterDelegatesManager that holds five delegates: purchase rows, a loader, an
 * error, an empty state and an auth error. The adapter itself holds only the list and the click
 * listener. The delegates get a forwarding listener, so setOnClickListener can swap the handler
 * after construction.
 */
package ru.zenrovik.android.ui.profile_ppv.adapters;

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
import ru.zenrovik.android.adapterdelegates.profile.ProfilePpvDelegate;
import ru.zenrovik.android.adapterdelegates.profile.ProfilePpvEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ProfilePPVAdapter extends BaseAdapter {


    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem itemsClick;

    public ProfilePPVAdapter(Context context, List<BaseObject> list, OnClickItem onClickItem) {

        // The caller's list is kept, not copied, so the row count and the bindings follow later
        // changes to it.
        items = list;
        itemsClick = onClickItem;
        // The delegates call the adapter's current listener, so a later one reaches them too.
        OnClickItem currentClick = (item, action, position) -> { if (itemsClick != null) itemsClick.onItemClick(item, action, position); };

        delegatesManager = new AdapterDelegatesManager<>();
        // Delegates get view type numbers in the order they are added here, so reordering these
        // lines changes the numbers.
        delegatesManager.addDelegate(new ProfilePpvDelegate(context, currentClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(currentClick));
        delegatesManager.addDelegate(new ProfilePpvEmptyDelegate(context, currentClick));
        delegatesManager.addDelegate(new AuthErrorAdapterDelegate(currentClick));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return delegatesManager.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        delegatesManager.onBindViewHolder(items, i, viewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The payload form lets a delegate update part of a row instead of doing a full rebind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Delegates read this field on each click, so the new listener applies at once, and null makes
     * clicks do nothing.
     */
    public void setOnClickListener(OnClickItem onClickListener) {
        itemsClick = onClickListener;
    }
}
