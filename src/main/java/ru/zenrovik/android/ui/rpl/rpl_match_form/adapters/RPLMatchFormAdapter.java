/*
 * Shows a mixed List<BaseObject> in a RecyclerView by handing each row to whichever of five
 * registered delegates accepts its item: club form, empty placeholder, error, loader or banner.
 * Every RecyclerView callback forwards to one AdapterDelegatesManager together with the shared
 * items list. Because of that, the view type chosen for a position, the holder created for that
 * type and the binding all come from the same delegate.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_form.adapters;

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
import ru.zenrovik.android.adapterdelegates.rpl.RPLClubFormDelegate;
import ru.zenrovik.android.models.BaseObject;

public class RPLMatchFormAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;


    /**
     * Keeps the caller's list reference rather than a copy, so the caller changes rows directly
     * and must then call a notify method. The same listener goes to the club, error and banner
     * delegates, while EmptyDelegate gets null.
     */
    public RPLMatchFormAdapter(Context context, List<BaseObject> list, OnClickItem listener) {
        this.items = list;

        // The manager numbers view types in registration order and asks delegates in that order
        // which one handles an item. If two delegates accepted the same item, the earlier one
        // would win.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new RPLClubFormDelegate(context, listener));
        delegatesManager.addDelegate(new EmptyDelegate(null));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));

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
     * Payload overload: it lets a delegate do a partial rebind when notifyItemChanged was called
     * with a payload; an empty payload list leads to a full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    /**
     * Reads items.size() directly, so items must not be null.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

}
