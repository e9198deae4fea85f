/*
 * Shows a placeholder row for the EMPTY item, with a button that reports the item to the listener
 * given at construction using code 13 and position 0. The inflater is fetched from the
 * constructor's context and reused for every row.
 */
package ru.zenrovik.android.adapterdelegates.profile;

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

public class SubscribesEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem clickItem;


    public SubscribesEmptyAdapterDelegate(Context context, OnClickItem clickItem) {
        this.clickItem = clickItem;
        // getSystemService can return null; onCreateViewHolder covers that case by asking again
        // through the parent's context.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Any item tagged EMPTY matches, and the bind step needs only a BaseObject, so no cast is
        // involved.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Fallback for a null inflater: the parent view's context is always available at this
        // point.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        return new ViewHolder(inflater.inflate(R.layout.item_profile_subscribes_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate(items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatButton btnGoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            btnGoto = (AppCompatButton) itemView.findViewById(R.id.btnGoto);
        }

        public void populate(final BaseObject item) {
            // Set on each bind so the closure refers to the item at this position; with a null
            // listener the button does nothing.
            btnGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        clickItem.onItemClick(item, 13, 0);
                    }
                }
            });
        }

        public void recycled() {}
    }
}
