/*
 * Renders each chat entry of type CHAT_OWN_QUOTED as one row of a RecyclerView whose adapter
 * delegates share a single List<BaseObject>. The delegate manager calls isForViewType to choose
 * this delegate. onCreateViewHolder then inflates item_list_chat_own_quoted into a
 * ChatQuotedViewHolder, and onBindViewHolder fills it from the ChatItem at that position. The row
 * shows the time, the sender's name and body, and the author and text of the message being replied
 * to; a deleted message or reply shows the message_deleted string instead.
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

public class ChatOwnQuotedDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ChatDelegate";
    /**
     * Created on the first onCreateViewHolder from that parent's context, then reused for every
     * later holder this delegate creates.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public ChatOwnQuotedDelegate(Context context, OnClickItem itemsClick, int diffValue) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // 1003: own quoted chat message
        return items.get(position).getObjectType() == ObjectTypes.CHAT_OWN_QUOTED;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (null == inflater)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, since RecyclerView attaches rows itself.
        return new ChatQuotedViewHolder(inflater.inflate(R.layout.item_list_chat_own_quoted, parent, false));
    }

    /**
     * Payloads are not read, so every bind, full or partial, rewrites all text fields. The item is
     * cast to ChatItem, so a matched position must hold one or a ClassCastException follows.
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

            // Only the creation time is shown, formatted with the pattern HH:mm (24-hour hours and
            // minutes).
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getCreated_at()));

            txtUserName.setText(item.getUser().getUsername());

            // Both branches set the text, so a reused holder never keeps the body of the message
            // it showed before.
            if (item.isDeleted())
                txtBody.setText(R.string.message_deleted);
            else txtBody.setText(item.getText());

            // getReply_to() must be non-null for this type, or this line throws a
            // NullPointerException.
            txtUserQuoted.setText(item.getReply_to().getUser().getUsername());

            if (item.getReply_to().isDeleted())
                txtQuoted.setText(R.string.message_deleted);
            else txtQuoted.setText(item.getReply_to().getText());

        }


        /**
         * Called from onViewRecycled; the holder loads no images or listeners, so there is nothing
         * to release.
         */
        public void recycled() {

        }
    }


}
