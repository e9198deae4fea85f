/*
 * Binds chat entries of type CHAT_SYSTEM to rows inflated from item_list_chat_system, as one
 * delegate of an adapter-delegates RecyclerView adapter. Each row shows only the item's text. The
 * click listener is stored, but no view here is wired to it.
 */
package ru.zenrovik.android.adapterdelegates.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.chat.ChatItem;

public class ChatSystemDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "ChatSystemDelegate";

    private OnClickItem itemsClick;
    private LayoutInflater inflater;

    /**
     * The context argument is not stored; the inflater comes from the parent view instead.
     */
    public ChatSystemDelegate(Context context, OnClickItem fragment) {
        itemsClick = fragment;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The item must be a ChatItem whenever this matches, because onBindViewHolder casts it.
        return items.get(position).getObjectType() == ObjectTypes.CHAT_SYSTEM;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Created once, from the context of the first parent, and then reused.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ChatViewHolder(inflater.inflate(R.layout.item_list_chat_system, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((ChatViewHolder) holder).populate((ChatItem) items.get(position));
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ChatViewHolder) holder).recycled();
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {

        private TextView txtBody;

        public ChatViewHolder(View v) {
            super(v);
            txtBody = (TextView) v.findViewById(R.id.txtBody);
        }

        public void populate(final ChatItem item) {

            // Shows the stored text as it is, whether or not the message is marked deleted.
            txtBody.setText(item.getText());
        }

        /**
         * The holder only sets text, so there is nothing to release when it is recycled.
         */
        public void recycled() {
        }
    }
}
