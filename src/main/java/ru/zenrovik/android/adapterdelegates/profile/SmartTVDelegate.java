/*
 * Shows each item whose object type is SMART_TV in the item_list_profile_smart_tv layout. The row
 * caption is the wrapped item's vendor and model, and the delete icon reports to the shared
 * OnClickItem with ButtonsConst.DELETE. Binding casts the item to SmartTVItem and lets populate
 * fill the holder.
 */
package ru.zenrovik.android.adapterdelegates.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.SmartTVItem;

/**
 * Items matched here must be SmartTVItem instances, because binding casts to SmartTVItem without
 * checking.
 */
public class SmartTVDelegate extends AdapterDelegate<List<BaseObject>> {
    /**
     * Receives delete taps; when it is null, the delete icon does nothing.
     */
    private OnClickItem itemsClickListener;

    public SmartTVDelegate(Context context, OnClickItem itemsClickListener){
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.SMART_TV;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent supplies the layout params, and RecyclerView attaches the row because
        // attachToRoot is false.
        return new SmartTVDelegate.ViewHolder(inflater.inflate(R.layout.item_list_profile_smart_tv, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((SmartTVItem) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtCaption;
        private ImageView imgDelete;

        public ViewHolder(View view){
            super(view);
            txtCaption = view.findViewById(R.id.txtCaption);
            imgDelete = view.findViewById(R.id.imgDelete);
        }

        public void populate(final SmartTVItem item){
            // getItem must return non-null here. A null vendor or model appears as the text null,
            // and the two parts are separated by one space.
            txtCaption.setText(item.getItem().getVendor() + " " + item.getItem().getModel());
            // Set again on every bind, so a reused row deletes the item it now shows.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, ButtonsConst.DELETE, 0);
                    }
                }
            });
        }

        /**
         * Called from onViewRecycled after the superclass call; the body is empty.
         */
        public void recycled() {

        }
    }
}
