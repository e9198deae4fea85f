/*
 * Shows a purchased subscription in collapsed form for rows whose object type is PRODUCT_DETAIL:
 * name, icon and an access line built from the current subscription's expiry date. Each bind wires
 * two tap targets. The detail view sets the item's expanded flag to true and reports the item with
 * 12 and its position to the listener. The rest of the row reports the item with 0 and 0. The
 * delegate does not notify the adapter itself, so the row is redrawn only if the listener or other
 * code does so.
 */
package ru.zenrovik.android.adapterdelegates.purchaseSubscribes;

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

public class PurchaseSubscribesDetailDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Nullable; both click handlers check it before calling.
     */
    private OnClickItem itemsClickListener;

    public PurchaseSubscribesDetailDelegate(Context context, OnClickItem itemsClickListener){
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Items reporting PRODUCT_DETAIL must be ProductSubscribe, because onBindViewHolder casts
        // to it.
        return (items.get(position).getObjectType() == ObjectTypes.PRODUCT_DETAIL);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_list_purchase_subs_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ProductSubscribe item = (ProductSubscribe)items.get(position);
        final ViewHolder vh = (ViewHolder)holder;
        // The position is captured by the detail click handler as it was at bind time; it goes
        // stale if rows before it are inserted or removed without this row being rebound.
        vh.populate(item, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        final ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtProduct;
        private TextView txtDescription;
        private AdjustableImageView imgLogo;
        /**
         * A child of the row with its own click handler; a tap on it is consumed there and does
         * not reach the row's handler.
         */
        private View detail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtProduct = (TextView)itemView.findViewById(R.id.txtProduct);
            txtDescription = (TextView)itemView.findViewById(R.id.txtDescription);
            imgLogo = (AdjustableImageView) itemView.findViewById(R.id.imgLogo);
            detail = itemView.findViewById(R.id.detail);
        }

        public void populate(final ProductSubscribe item, final int position) {
            txtProduct.setText(item.getName());
            // expired_at is formatted with the pattern "dd.MM.yyyy  HH:mm", which has two spaces,
            // and shown after "Доступ до ". A null current_subscription throws
            // NullPointerException here.
            txtDescription.setText("Доступ до "+
                    DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getCurrent_subscription().getExpired_at()));

            // Cancels the previous item's icon load on this reused view before starting the new
            // one.
            Glide.with(itemView.getContext()).clear(imgLogo);
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getIcon().getUrl())
                    .thumbnail(0.3f)
                    .into(imgLogo);

            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is set before the callback, so the listener already sees the item
                    // as expanded when it runs.
                    item.setExpanded(true);
                    if (PurchaseSubscribesDetailDelegate.this.itemsClickListener != null) {
                        PurchaseSubscribesDetailDelegate.this.itemsClickListener.onItemClick(item, 12, position);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PurchaseSubscribesDetailDelegate.this.itemsClickListener != null) {
                        // A tap on the row body reports the item with zeros in place of the code
                        // and position used by the detail tap.
                        PurchaseSubscribesDetailDelegate.this.itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });

        }

        public void recycled() {
            // Stops any pending icon load when the row leaves the screen; skipped if the layout
            // has no imgLogo.
            if (imgLogo != null) Glide.with(itemView.getContext()).clear(imgLogo);
        }
    }
}
