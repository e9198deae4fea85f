/*
 * Renders a chat rule row. isForViewType claims items of type ObjectTypes.CHAT_RULE,
 * onCreateViewHolder inflates item_list_chat_rule, and onBindViewHolder casts the item to ChatItem
 * and passes it to populate. populate shows the item's text and routes taps on the btnVip button
 * to the shared OnClickItem with ButtonsConst.RULES. Nothing here starts an async load, so
 * recycling does no work.
 */
package ru.zenrovik.android.adapterdelegates.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.chat.ChatItem;

    public class ChatAlertRuleDelegate extends AdapterDelegate<List<BaseObject>> {

        /**
         * Taken from the first parent's context and reused for later holders.
         */
        private LayoutInflater inflater;
        private OnClickItem itemsClick;
    private static final String TAG = "ChatAlertVipDelegate";

        public ChatAlertRuleDelegate(Context context, OnClickItem itemsClick) {
            this.itemsClick = itemsClick;
        }

        /**
         * True only for CHAT_RULE, so this delegate owns just those rows.
         */
        @Override protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
            BaseObject item = items.get(position);
            if (item.getObjectType() == ObjectTypes.CHAT_RULE) {
                return true;
            }
            return false;
        }

        @NonNull @Override protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            if (inflater == null) {
                inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            return new ChatViewHolder(inflater.inflate(R.layout.item_list_chat_rule, parent, false));
        }

        /**
         * Payloads are not inspected, so each bind rewrites the text and the listener.
         */
        @Override
        protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                        @NonNull List<Object> payloads) {
            ChatViewHolder vh = (ChatViewHolder) holder;
            // Every CHAT_RULE item is assumed to be a ChatItem, or the cast throws.
            ChatItem item = (ChatItem) items.get(position);

            vh.populate(item);
        }

        @Override protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            ChatViewHolder vh = (ChatViewHolder) holder;
            vh.recycled();
        }

        /**
         * Holds only the rule text and the button that reports the rule tap.
         */
        public class ChatViewHolder extends RecyclerView.ViewHolder {

            private AppCompatButton btnVip;
            private TextView txtBody;

            public ChatViewHolder(View itemView) {
                super(itemView);
                this.btnVip = itemView.findViewById(R.id.btnVip);
                this.txtBody = itemView.findViewById(R.id.txtBody);
            }

            /**
             * The listener captures this bind's item. Binding again replaces it, so a reused
             * holder never reports an older item.
             */
            public void populate(final ChatItem item) {

txtBody.setText(item.getText());

                btnVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null){
                            // The second argument identifies the tapped control as rules. The last
                            // argument is always 0 here.
                            itemsClick.onItemClick(item, ButtonsConst.RULES, 0);
                        }
                    }
                });
            }

            /**
             * Empty because this row holds no image or other request to cancel.
             */
            public void recycled() {

            }
        }

    }
