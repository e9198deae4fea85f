/*
 * Renders a row that consists of a single button, btnVip. isForViewType claims items of type
 * ObjectTypes.CHAT_VIP, onCreateViewHolder inflates item_list_chat_vip, and onBindViewHolder casts
 * the item to ChatItem and passes it to populate. The only bound behaviour is the button's click,
 * which forwards the item to the shared OnClickItem. No text or image comes from the item.
 */
package ru.zenrovik.android.adapterdelegates.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.chat.ChatItem;

public class ChatAlertVipDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Created once from the first parent's context and reused.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;
    private static final String TAG = "ChatAlertVipDelegate";

    public ChatAlertVipDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    /**
     * Matches only CHAT_VIP, so no other delegate in this list should claim that type.
     */
    @Override protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        BaseObject item = items.get(position);
        if (item.getObjectType() == ObjectTypes.CHAT_VIP) {
            return true;
        }
        return false;
    }

    @NonNull @Override protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ChatViewHolder(inflater.inflate(R.layout.item_list_chat_vip, parent, false));
    }

    /**
     * Ignores payloads, so every bind simply reattaches the click listener.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ChatViewHolder vh = (ChatViewHolder) holder;
        // A CHAT_VIP item that is not a ChatItem would throw ClassCastException here.
        ChatItem item = (ChatItem) items.get(position);

        vh.populate(item);
    }

    @Override protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ChatViewHolder vh = (ChatViewHolder) holder;
        vh.recycled();
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {

        private AppCompatButton btnVip;

        public ChatViewHolder(View itemView) {
            super(itemView);
            this.btnVip = itemView.findViewById(R.id.btnVip);
        }

        /**
         * The item is used only as the click argument. Nothing in the row displays its fields.
         */
        public void populate(final ChatItem item) {

            btnVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null){
                        // Sends the literal code 18 rather than a ButtonsConst value, so any
                        // receiver that switches on the code must match 18 exactly.
                        itemsClick.onItemClick(item, 18, 0);
                    }
                }
            });
        }

        /**
         * Left empty because this holder starts no loads that would need cancelling.
         */
        public void recycled() {

        }
    }
}
