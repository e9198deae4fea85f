/*
 * Shows ERROR rows with the item's title and message and a retry button. A tap on the button
 * reports a RETRY click for that ErrorItem to the OnClickItem given to the constructor.
 * onBindViewHolder casts the item to ErrorItem and passes it to the holder's populate. populate
 * rewrites both texts and the listener on every bind.
 */
package ru.zenrovik.android.adapterdelegates.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class ErrorAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClick;

    public ErrorAdapterDelegate(OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // Selection is by object type only. An ERROR item that isn't an ErrorItem makes the cast
        // in onBindViewHolder throw ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.ERROR;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view is inflated from the parent's own context, so the row takes that context's
        // theme.
        return new ViewHolder(inflater.inflate(R.layout.item_list_error_stub, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.populate((ErrorItem) items.get(position));
    }
    
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextView txtDescription;
        private AppCompatButton btnRetry;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            btnRetry = (AppCompatButton) itemView.findViewById(R.id.btnRetry);
        }

        public void populate(final ErrorItem item) {
            txtTitle.setText(item.getTitle());
            txtDescription.setText(item.getMessage());

            // The listener is replaced on each bind, so a reused holder retries the item it now
            // shows. 0 is always reported as the position.
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no callback set, a tap on retry does nothing.
                    if (itemsClick != null)
                        itemsClick.onItemClick(item, ButtonsConst.RETRY, 0);
                }
            });
        }
    }
}
