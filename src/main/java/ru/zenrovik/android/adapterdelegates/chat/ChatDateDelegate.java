/*
 * Renders a date separator row in the chat list. isForViewType claims items of type
 * ObjectTypes.CHAT_DATE, onCreateViewHolder inflates item_list_chat_date, and onBindViewHolder
 * casts the item to ChatDate and shows its date in txtDate. The row has no click handling, and
 * recycling does nothing.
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
import ru.zenrovik.android.models.chat.ChatDate;

public class ChatDateDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Cached from the first parent's context on the first onCreateViewHolder call.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;
    private static final String TAG = "ChatDateDelegate";

    public ChatDateDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    /**
     * Only CHAT_DATE items are claimed. Message rows go to the other delegates.
     */
    @Override protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        BaseObject item = items.get(position);
        if (item.getObjectType() == ObjectTypes.CHAT_DATE) {
            return true;
        }
        return false;
    }

    @NonNull @Override protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ChatViewHolder(inflater.inflate(R.layout.item_list_chat_date, parent, false));
    }

    /**
     * Payloads are unused, so the date text is reset on every bind.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ChatViewHolder vh = (ChatViewHolder) holder;
        // The cast requires every CHAT_DATE item to be a ChatDate.
        ChatDate item = (ChatDate) items.get(position);

        vh.populate(item);
    }

    @Override protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ChatViewHolder vh = (ChatViewHolder) holder;
        vh.recycled();
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;

        public ChatViewHolder(View itemView) {
            super(itemView);
            this.txtDate = itemView.findViewById(R.id.txtDate);
        }

        /**
         * The value from getDate is displayed as given. No formatting happens here.
         */
        public void populate(ChatDate date) {
            txtDate.setText(date.getDate());
        }

        /**
         * No-op, because this row has no image or listener to release.
         */
        public void recycled() {

        }
    }
}
