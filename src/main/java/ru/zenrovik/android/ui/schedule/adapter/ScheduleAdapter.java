/*
 * Lays out a schedule list in a RecyclerView by handing every adapter callback to an
 * AdapterDelegatesManager. The constructor keeps the caller's item list and registers one delegate
 * per row kind. RecyclerView then asks for a view type, and the manager maps that type back to the
 * delegate that produced it. That delegate builds and binds the row from the same list.
 */
package ru.zenrovik.android.ui.schedule.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDateDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDisabledAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDisabledPurchaseAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDisabledPurchasedAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDividerDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleNowAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleNowPlayAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleNowPurchaseAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleNowPurchasedAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.SchedulePurchaseAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.SchedulePurchasedAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ScheduleAdapter extends ru.zenrovik.android.adapterdelegates.BaseAdapter {
	/**
	 * Built once in the constructor. View type numbers come from the order in which delegates are
	 * added, so they stay the same for the adapter's lifetime.
	 */
	private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

	public ScheduleAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
		// Keeps a reference to the caller's list, not a copy, so later changes to it appear here
		// only after the caller notifies the adapter; a null list makes getItemCount throw.
		this.items = items;

		delegatesManager = new AdapterDelegatesManager<>();

		// For each position the manager asks the delegates in the order they were added, and the
		// first one that accepts the item wins. Moving a line here can therefore change which row
		// an item gets when more than one delegate accepts it.
		delegatesManager.addDelegate(new ScheduleAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ScheduleDateDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ScheduleDisabledAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ScheduleNowAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ScheduleNowPlayAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ScheduleDisabledPurchaseAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ScheduleDisabledPurchasedAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ScheduleNowPurchaseAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ScheduleNowPurchasedAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new SchedulePurchaseAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new SchedulePurchasedAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
		delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
		delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
		delegatesManager.addDelegate(new ScheduleEmptyAdapterDelegate());
		delegatesManager.addDelegate(new ScheduleDividerDelegate());
	}

	@Override
	public int getItemViewType(int position) {
		// Returns the type of the first delegate whose check accepts the item at position; an item
		// that no delegate accepts makes the library throw rather than return a default.
		return delegatesManager.getItemViewType(items, position);
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType comes from getItemViewType, so it maps back to the delegate that claimed the
		// item at that position.
		return delegatesManager.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		delegatesManager.onBindViewHolder(items, position, holder);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
		// Used when RecyclerView has payloads from a partial change; the delegate receives them
		// and can update only part of the row, and an empty list means a full bind.
		delegatesManager.onBindViewHolder(items, position, holder, payloads);
	}

	@Override
	public int getItemCount() {
		// Counts every entry, including loader, banner, error, date and divider entries, since
		// each one takes its own row.
		return items.size();
	}
}
