/*
 * Builds the RecyclerView row for chat entries of type CHAT_OWN_SPECIAL, inflated from
 * item_list_chat_own_special. isForViewType claims the position, onCreateViewHolder wraps the
 * inflated view in a ChatViewHolder, and onBindViewHolder hands it the ChatItem to display. Only
 * the time, the sender name and the body are shown, with the message_deleted string replacing the
 * body of a deleted message.
 */
package ru.zenrovik.android.adapterdelegates.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.utils.DateUtilsEx;

public class ChatOwnSpecialDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ChatDelegate";
    /**
     * Obtained once from the parent's context on first use and reused afterwards.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public ChatOwnSpecialDelegate(Context context, OnClickItem itemsClick, int diffValue) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // 1006: own special chat message
        return items.get(position).getObjectType() == ObjectTypes.CHAT_OWN_SPECIAL;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (null == inflater)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated against the parent for its layout params, but left unattached, as
        // RecyclerView requires.
        return new ChatViewHolder(inflater.inflate(R.layout.item_list_chat_own_special, parent, false));
    }

    /**
     * Every position matched by isForViewType must hold a ChatItem for this cast; payloads are
     * ignored and the full row is rebound.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ChatViewHolder) holder).populate((ChatItem) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ChatViewHolder) holder).recycled();
    }


    class ChatViewHolder extends RecyclerView.ViewHolder {

        private TextView txtUserName;
        private TextView txtDate;
        private TextView txtBody;

        public ChatViewHolder(View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.txtUserName);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtBody = itemView.findViewById(R.id.txtBody);
        }

        public void populate(final ChatItem item) {

            // Formatted with HH:mm, so only hours and minutes on a 24-hour clock appear.
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getCreated_at()));

            txtUserName.setText(item.getUser().getUsername());

            // Both branches assign the body, so text from a recycled row never lingers.
            if (item.isDeleted())
                txtBody.setText(R.string.message_deleted);
            else txtBody.setText(item.getText());

        }


        /**
         * No images or listeners are set on this holder, so recycling has nothing to undo.
         */
        public void recycled() {

        }
    }


}
