/*
 * Renders messages in the ObjectTypes.CHAT_OWN style. isForViewType claims those items,
 * onCreateViewHolder inflates item_list_chat_own, and onBindViewHolder casts each one to ChatItem
 * and passes it to populate. populate sets only the time, username and body text. This row has no
 * avatar, image loading or click handling, so recycled has nothing to undo.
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

    public class ChatOwnDelegate extends AdapterDelegate<List<BaseObject>> {

        /**
         * Created from the first parent's context and then reused.
         */
        private LayoutInflater inflater;
        private OnClickItem itemsClick;
    private static final String TAG = "ChatDelegate";


        /**
         * Only itemsClick is kept. The context and the users count are not stored.
         */
        public ChatOwnDelegate(Context context, OnClickItem itemsClick, int users) {
            this.itemsClick = itemsClick;
        }

        /**
         * True only for CHAT_OWN, which separates these rows from those handled by ChatDelegate.
         */
        @Override protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
            BaseObject item = items.get(position);
            if (item.getObjectType() == ObjectTypes.CHAT_OWN) {
                return true;
            }
            return false;
        }

        @NonNull @Override protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            if (inflater == null) {
                inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            return new ChatViewHolder(inflater.inflate(R.layout.item_list_chat_own, parent, false));
        }

        /**
         * Payloads are ignored, and the three text fields are rewritten on every bind.
         */
        @Override
        protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                        @NonNull List<Object> payloads) {
            ChatViewHolder vh = (ChatViewHolder) holder;
            // The cast requires CHAT_OWN items to be ChatItem instances.
            ChatItem item = (ChatItem) items.get(position);

            vh.populate(item);
        }

        @Override protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            ChatViewHolder vh = (ChatViewHolder) holder;
            vh.recycled();
        }

        class ChatViewHolder extends RecyclerView.ViewHolder {

            private TextView txtUserName;
            private TextView txtDate;
            private TextView txtBody;

            public ChatViewHolder(View itemView) {
                super(itemView);

                this.txtUserName = itemView.findViewById(R.id.txtUserName);
                this.txtDate = itemView.findViewById(R.id.txtDate);
                this.txtBody = itemView.findViewById(R.id.txtBody);
            }

            /**
             * getUser() must return non-null, because the username is read without a check.
             */
            public void populate(final ChatItem item) {

                // The "HH:mm" pattern and the creation time go to DateUtilsEx, and its result
                // becomes the time text.
                txtDate.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getCreated_at()));
                txtUserName.setText(item.getUser().getUsername());
                // Deleted messages show the message_deleted resource instead of the original text.
                if (item.isDeleted()) {
                    txtBody.setText(R.string.message_deleted);
                } else {
                    txtBody.setText(item.getText());
                }
            }

            /**
             * Empty because this row binds no images or listeners.
             */
            public void recycled() {

            }
        }
    }
