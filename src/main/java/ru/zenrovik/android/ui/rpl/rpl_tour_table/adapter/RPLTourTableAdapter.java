/*
 * Shows a mixed list of BaseObject rows in a RecyclerView by passing every adapter callback to an
 * AdapterDelegatesManager, which picks the delegate that accepts the item at each position. The
 * constructor registers one delegate per row kind, from the tour headers and the plain, selected
 * and deselected tour rows to the generic empty, loader, error and banner rows. Row clicks go from
 * the delegates through one forwarding listener to whichever OnClickItem the adapter holds at that
 * moment.
 */
package ru.zenrovik.android.ui.rpl.rpl_tour_table.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAir.OnAirEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourBBItemDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourBBItemDeselectedDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourBBItemSelectedDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourHKItemDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourHKItemDeselectedDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourHKItemSelectedDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourHeaderDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourItemDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourItemDeselectedDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourItemSelectedDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourTableDirHeaderDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourTableLegendDelegate;
import ru.zenrovik.android.models.BaseObject;

public class RPLTourTableAdapter extends BaseAdapter {
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem itemsClick;

    /**
     * The adapter keeps the caller's list reference rather than a copy; items must be non-null
     * because getItemCount reads its size.
     */
    public RPLTourTableAdapter(Context context, List<BaseObject> items, OnClickItem itemsClick) {
        this.items = items;
        this.itemsClick = itemsClick;
        // The delegates below call the adapter's current listener, so a later one reaches them too.
        itemsClick = (item, action, position) -> { if (this.itemsClick != null) this.itemsClick.onItemClick(item, action, position); };
        // The order of the addDelegate calls below sets each delegate's view type number, 0 for
        // the first, 1 for the next and so on, and when two delegates accept the same item the
        // earlier one wins.
        delegatesManager = new AdapterDelegatesManager<>();
        // главный заголовок списка
        delegatesManager.addDelegate(new TourHeaderDelegate(context, itemsClick, this));
        // РПЛ
        delegatesManager.addDelegate(new TourItemDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new TourItemSelectedDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new TourItemDeselectedDelegate(context, itemsClick, this));
        // ХК
        delegatesManager.addDelegate(new TourHKItemDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new TourHKItemSelectedDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new TourHKItemDeselectedDelegate(context, itemsClick, this));
        // БК
        delegatesManager.addDelegate(new TourBBItemDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new TourBBItemSelectedDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new TourBBItemDeselectedDelegate(context, itemsClick, this));
        // заголовок РПЛ ХК БК заголовок
        delegatesManager.addDelegate(new TourTableDirHeaderDelegate(context, itemsClick));
        // легенда
        delegatesManager.addDelegate(new TourTableLegendDelegate(context, itemsClick, this));
        // другие ItemDelegates
        delegatesManager.addDelegate(new EmptyDelegate(itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new OnAirEmptyAdapterDelegate());
        // No fallback delegate is set, so an item that none of the delegates above accepts makes
        // getItemViewType throw.
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, itemsClick));
    }

    @Override
    public int getItemViewType(int position) {
        // Asks the delegates in registration order whether they handle items.get(position); the
        // index of the first that says yes becomes the view type.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the number from getItemViewType, so the delegate that accepted the item also
        // builds its holder.
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds as a full update, with an empty payload list handed to the delegate.
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    /**
     * RecyclerView calls this overload; passing payloads on lets a delegate apply a partial
     * change, while an empty list means a full rebind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position,
                                 List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(OnClickItem itemsClick) {
        // The delegates call through this field, so later row clicks reach the new listener.
        this.itemsClick = itemsClick;
    }

    public void setItems(ArrayList<BaseObject> items) {
        // Only replaces the reference; the rows on screen change once the RecyclerView is told the
        // data changed, and item counts come from the new list from then on.
        this.items = items;
    }
}
