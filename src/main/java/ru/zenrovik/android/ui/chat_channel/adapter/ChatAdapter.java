/*
 * Drives a chat RecyclerView by handing every per-row decision to an AdapterDelegatesManager. The
 * constructor registers one delegate for each kind of row: plain, quoted, own and special chat
 * messages, alerts, system rows, hidden, empty, loader, banner and error rows. Each RecyclerView
 * callback forwards to the manager together with the inherited items list, so the same list
 * decides both the row count and which delegate draws each position.
 */
package ru.zenrovik.android.ui.chat_channel.adapter;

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
import ru.zenrovik.android.adapterdelegates.base.HiddenAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatAlertRuleDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatAlertVipDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatEmptyDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatOwnDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatOwnQuotedDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatOwnQuotedSpecialDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatOwnSpecialDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatQuotedDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatQuotedSpecialDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatSpecialDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatSystemDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ChatAdapter extends BaseAdapter {

    /**
     * Built once in the constructor. Afterwards it is only read, through getItemViewType,
     * onCreateViewHolder and onBindViewHolder.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public ChatAdapter(Context context, List<BaseObject> items, OnClickItem clickItem, int playStubSpecialId) {

        // The caller's list is stored itself, not copied. Later edits to it reach this adapter,
        // but RecyclerView only redraws after the caller fires a notify call.
        this.items = items;
        this.delegatesManager = new AdapterDelegatesManager<>();

        // The order of addDelegate calls matters. Each call takes the next view-type number. When
        // more than one delegate accepts an item, the manager uses the earliest one added, so
        // moving a line here can change which layout a row gets.
        delegatesManager.addDelegate(new ChatDelegate(context, clickItem));
        delegatesManager.addDelegate(new ChatQuotedDelegate(context, clickItem));
        // Only the four Own delegates receive playStubSpecialId. The others get just the context
        // and click listener.
        delegatesManager.addDelegate(new ChatOwnDelegate(context, clickItem, playStubSpecialId));
        delegatesManager.addDelegate(new ChatOwnQuotedDelegate(context, clickItem, playStubSpecialId));

        delegatesManager.addDelegate(new ChatSpecialDelegate(context, clickItem));
        delegatesManager.addDelegate(new ChatOwnSpecialDelegate(context, clickItem, playStubSpecialId));
        delegatesManager.addDelegate(new ChatOwnQuotedSpecialDelegate(context, clickItem, playStubSpecialId));
        delegatesManager.addDelegate(new ChatQuotedSpecialDelegate(context, clickItem));

        delegatesManager.addDelegate(new ChatAlertRuleDelegate(context, clickItem));

        delegatesManager.addDelegate(new ChatSystemDelegate(context, clickItem));

        delegatesManager.addDelegate(new ChatAlertVipDelegate(context, clickItem));

        delegatesManager.addDelegate(new HiddenAdapterDelegate(context));

        delegatesManager.addDelegate(new ChatEmptyDelegate(null));

        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, clickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(clickItem));
    }

    @Override
    public int getItemViewType(int position) {
        // The returned number is the view type the accepting delegate was given when it was
        // registered, not a value stored in the item.
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return delegatesManager.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The manager passes the whole list and the position to the delegate, which reads the item
        // at that index itself.
        delegatesManager.onBindViewHolder(items, i, viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // This overload forwards payloads so a delegate can refresh part of a row. RecyclerView
        // calls it for every bind, and an empty payload list means a full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return items == null ? 0 : items.size();
    }
}
