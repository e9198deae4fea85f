/*
 * Draws chat entries of type CHAT_OWN_QUOTED_SPECIAL in the same delegate-based RecyclerView as
 * the other chat rows, using the item_list_chat_own_quoted_special layout. Selection, inflation
 * and binding follow the usual order: isForViewType matches the type, onCreateViewHolder builds a
 * ChatQuotedViewHolder, and onBindViewHolder passes it the ChatItem. The holder writes the time,
 * sender, body, quoted author and quoted text. For a deleted message or a deleted reply, it shows
 * the message_deleted string in place of the text.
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

public class ChatOwnQuotedSpecialDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ChatDelegate";
    /**
     * Filled lazily from the first parent's context and kept for all later inflations.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public ChatOwnQuotedSpecialDelegate(Context context, OnClickItem itemsClick, int diffValue) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // 1010: own quoted special chat message
        return items.get(position).getObjectType() == ObjectTypes.CHAT_OWN_QUOTED_SPECIAL;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (null == inflater)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the inflated row to the list itself.
        return new ChatQuotedViewHolder(inflater.inflate(R.layout.item_list_chat_own_quoted_special, parent, false));
    }

    /**
     * The cast requires a ChatItem at every position whose type matched. Payloads are not
     * consulted, so each bind redraws the whole row.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ChatQuotedViewHolder) holder).populate((ChatItem) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ChatQuotedViewHolder) holder).recycled();
    }


    class ChatQuotedViewHolder extends RecyclerView.ViewHolder {

        private TextView txtUserName;
        private TextView txtDate;
        private TextView txtBody;
        private TextView txtQuoted;
        private TextView txtUserQuoted;

        public ChatQuotedViewHolder(View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.txtUserName);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtBody = itemView.findViewById(R.id.txtBody);
            txtQuoted = itemView.findViewById(R.id.txtQuoted);
            txtUserQuoted = itemView.findViewById(R.id.txtUserQuoted);
        }

        public void populate(final ChatItem item) {

            // The pattern HH:mm gives a 24-hour time, so a message created at quarter past two in
            // the afternoon reads 14:15.
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getCreated_at()));

            txtUserName.setText(item.getUser().getUsername());

            // Setting the text in both branches clears any body left over from the holder's
            // previous item.
            if (item.isDeleted())
                txtBody.setText(R.string.message_deleted);
            else txtBody.setText(item.getText());

            // The reply target and its user are dereferenced without checks, so both must be
            // present for entries of this type.
            txtUserQuoted.setText(item.getReply_to().getUser().getUsername());

            if (item.getReply_to().isDeleted())
                txtQuoted.setText(R.string.message_deleted);
            else txtQuoted.setText(item.getReply_to().getText());

        }


        /**
         * Empty hook kept for onViewRecycled; this holder holds nothing that needs clearing.
         */
        public void recycled() {

        }
    }


}
