/*
 * Feeds the chat RecyclerView by passing view type choice, holder creation and binding to an
 * AdapterDelegatesManager built over the same items list. Each delegate checks the item at a
 * position and claims the rows it can draw. The list is the caller's own reference, stored in the
 * inherited items field, so the caller's changes show up after a notify call. current_user_id goes
 * only to the delegates for the user's own messages.
 */
package ru.zenrovik.android.ui.game_chat.adapter;

import android.content.Context;
import android.view.ViewGroup;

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
import ru.zenrovik.android.adapterdelegates.chat.ChatDateDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatEmptyDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatOwnDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatOwnQuotedDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatOwnSpecialDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatQuotedDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatSpecialDelegate;
import ru.zenrovik.android.adapterdelegates.chat.ChatSystemDelegate;
import ru.zenrovik.android.models.BaseObject;

public class GameChatAdapter extends BaseAdapter {
    /**
     * Typed on the whole list, so every delegate receives the list together with a position rather
     * than a single item.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public GameChatAdapter(Context context, List<BaseObject> items, OnClickItem listener, int current_user_id) {
        this.items = items;
        // The manager asks the delegates in turn and uses the first one that accepts the item, so
        // when two delegates accept the same item, the one added earlier wins.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new ChatDelegate(context, listener));
        delegatesManager.addDelegate(new ChatQuotedDelegate(context, listener));
        // The user id lets these delegates recognise messages written by the current user.
        delegatesManager.addDelegate(new ChatOwnDelegate(context, listener, current_user_id));
        delegatesManager.addDelegate(new ChatOwnQuotedDelegate(context, listener, current_user_id));
        delegatesManager.addDelegate(new ChatSpecialDelegate(context, listener));
        delegatesManager.addDelegate(new ChatSystemDelegate(context, listener));
        delegatesManager.addDelegate(new ChatAlertRuleDelegate(context, listener));
        delegatesManager.addDelegate(new ChatOwnSpecialDelegate(context, listener, current_user_id));
        delegatesManager.addDelegate(new ChatAlertVipDelegate(context, listener));
        delegatesManager.addDelegate(new ChatDateDelegate(context, listener));
        delegatesManager.addDelegate(new HiddenAdapterDelegate(context));

        delegatesManager.addDelegate(new ChatEmptyDelegate(null));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));
    }

    @Override
    public int getItemViewType(int position) {
        // The number returned here is the one the manager passes back to onCreateViewHolder to
        // pick the delegate.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        delegatesManager.onBindViewHolder(items, position, viewHolder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        // Forwards the payloads so a delegate can do a partial rebind; the unchecked warning comes
        // from the raw List parameter.
        delegatesManager.onBindViewHolder(items, position, viewHolder, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        return items == null ? 0 : items.size();
    }
}
