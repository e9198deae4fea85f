/*
 * Shows a purchased subscription in expanded form for rows whose object type is
 * PRODUCT_DETAIL_OPEN. It adds the purchase date, whether the subscription auto-renews, and the
 * next and access dates to the name, icon and access line shown in the collapsed row. Tapping the
 * detail view clears the item's expanded flag and reports the item with 12 and its position. A tap
 * on the rest of the row reports the item with 0 and 0. The icon's Glide load is cleared on each
 * rebind and on recycling.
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

public class PurchaseSubscribesDetailExpandedDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Nullable; both click handlers check it on each tap.
     */
    private OnClickItem itemsClickListener;

    public PurchaseSubscribesDetailExpandedDelegate(Context context, OnClickItem itemsClickListener){
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // onBindViewHolder casts to ProductSubscribe, so any object reporting PRODUCT_DETAIL_OPEN
        // must be one.
        return (items.get(position).getObjectType() == ObjectTypes.PRODUCT_DETAIL_OPEN);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_list_purchase_subs_detail_open, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ProductSubscribe item = (ProductSubscribe)items.get(position);
        final ViewHolder vh = (ViewHolder)holder;
        // Passes the bind-time position, which the detail handler captures and reports later; it
        // can be stale if the list shifted without a rebind.
        vh.populate(item, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        final ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * All must exist in item_list_purchase_subs_detail_open; populate calls setText on each
         * without a null check.
         */
        private TextView txtProduct, txtDescription, txtPurchaseDate, txtAutoRenewable, txtDateNext, txtAccessDate;
        private AdjustableImageView imgLogo;
        private View detail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtProduct = (TextView)itemView.findViewById(R.id.txtProduct);
            txtDescription = (TextView)itemView.findViewById(R.id.txtDescription);
            imgLogo = (AdjustableImageView) itemView.findViewById(R.id.imgLogo);
            detail = itemView.findViewById(R.id.detail);
            txtPurchaseDate = (TextView)itemView.findViewById(R.id.txtPurchaseDate);
            txtAutoRenewable = (TextView)itemView.findViewById(R.id.txtAutoRenewable);
            txtDateNext = (TextView)itemView.findViewById(R.id.txtDateNext);
            txtAccessDate = (TextView)itemView.findViewById(R.id.txtAccessDate);
        }

        public void populate(final ProductSubscribe item, final int position) {
            txtProduct.setText(item.getName());

            // Clears a load the recycled view may still have running for another item.
            Glide.with(itemView.getContext()).clear(imgLogo);
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getIcon().getUrl())
                    .thumbnail(0.3f)
                    .into(imgLogo);

            // The purchase date comes from created_at and uses the same two-space pattern as the
            // expiry fields. A null current_subscription throws NullPointerException here and in
            // the lines below.
            txtPurchaseDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getCurrent_subscription().getCreated_at()));
            // isSubscription true shows "Да", false shows "Нет".
            txtAutoRenewable.setText(item.getCurrent_subscription().isSubscription()?"Да":"Нет");
            // The next date is taken from expired_at, like the access date and the description.
            String expiredAt = DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getCurrent_subscription().getExpired_at());
            // Formatting once and reusing the string keeps the next date, the access date and the
            // description identical.
            txtDateNext.setText(expiredAt);
            txtAccessDate.setText(expiredAt);
            txtDescription.setText("Доступ до " + expiredAt);

            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets the flag to false before the callback so the listener sees the
                    // collapsed state. This mirrors the collapsed delegate, which sets it to true.
                    item.setExpanded(false);
                    if (PurchaseSubscribesDetailExpandedDelegate.this.itemsClickListener != null) {
                        PurchaseSubscribesDetailExpandedDelegate.this.itemsClickListener.onItemClick(item, 12, position);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PurchaseSubscribesDetailExpandedDelegate.this.itemsClickListener != null) {
                        // The row body reports zeros and never changes the expanded flag.
                        PurchaseSubscribesDetailExpandedDelegate.this.itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });

        }

        public void recycled() {
            if (imgLogo != null) Glide.with(itemView.getContext()).clear(imgLogo);
        }
    }
}
