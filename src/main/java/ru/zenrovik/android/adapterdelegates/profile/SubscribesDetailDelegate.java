/*
 * Binds PRODUCT_DETAIL items, which must be ProductSubscribe objects, to a collapsed product row:
 * name, an access-until line from the current subscription's expiry, and the icon loaded with
 * Glide. Two click targets report to the listener given at construction. The detail view marks the
 * item expanded and reports code 12 with the bound position, while a tap elsewhere on the row
 * reports the item with 0, 0. SubscribesDetailExpandedDelegate handles PRODUCT_DETAIL_OPEN and
 * sets the flag back to false.
 */
package ru.zenrovik.android.adapterdelegates.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class SubscribesDetailDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public SubscribesDetailDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Routes only on the type tag; the cast in onBindViewHolder assumes every PRODUCT_DETAIL
        // item is a ProductSubscribe.
        return items.get(position).getObjectType() == ObjectTypes.PRODUCT_DETAIL;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_purchase_subs_detail, parent, false));
    }

    /**
     * The position is passed along so that the detail click can tell the listener which row it
     * came from.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate(((ProductSubscribe) items.get(position)), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtProduct, txtDescription;
        private AdjustableImageView imgLogo;
        /**
         * A tappable area inside the row that handles expansion, separate from the whole-row
         * click.
         */
        private View detail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtProduct = (TextView) itemView.findViewById(R.id.txtProduct);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgLogo = (AdjustableImageView) itemView.findViewById(R.id.imgLogo);
            detail = itemView.findViewById(R.id.detail);
        }

        public void populate(final ProductSubscribe item, final int position) {
            txtProduct.setText(item.getName());
            // Expects getCurrent_subscription() to be non-null. Its expiry is formatted with the
            // pattern dd.MM.yyyy HH:mm and gets the same fixed label as the other subscription
            // rows.
            txtDescription.setText("Доступ до " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getCurrent_subscription().getExpired_at()));

            // Cancels any icon load still pending from this view's earlier binding before the new
            // request starts.
            Glide.with(itemView.getContext()).clear(imgLogo);
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getIcon().getUrl())
                    .thumbnail(0.3f)
                    .into(imgLogo);

            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set on the shared model object before the listener runs, so the
                    // listener sees the item already marked expanded. The position is the one
                    // captured when the row was bound.
                    item.setExpanded(true);
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 12, position);
                    }
                }
            });

            // The row click does not touch the expanded flag and passes 0 for both extra
            // arguments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        public void recycled() {
            if (imgLogo != null) {
                Glide.with(itemView.getContext()).clear(imgLogo);
            }
        }
    }
}
