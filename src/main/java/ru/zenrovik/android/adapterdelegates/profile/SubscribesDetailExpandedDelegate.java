/*
 * Binds PRODUCT_DETAIL_OPEN items, which must be ProductSubscribe objects, to the expanded product
 * row. It shows the name and icon as the collapsed row does, plus the current subscription's
 * creation date, a yes/no auto-renew label and the expiry. The detail view collapses the item by
 * setting its expanded flag to false and reporting code 12 with the bound position; a tap
 * elsewhere on the row reports the item with 0, 0. Glide loads are cancelled on rebind and on
 * recycle, so reused rows never show an earlier item's icon.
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

public class SubscribesDetailExpandedDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;


    public SubscribesDetailExpandedDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the tag is checked; onBindViewHolder casts to ProductSubscribe without testing the
        // type.
        return items.get(position).getObjectType() == ObjectTypes.PRODUCT_DETAIL_OPEN;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_purchase_subs_detail_open, parent, false));
    }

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

        /**
         * All six are looked up once in the constructor and set again on every bind, so a reused
         * holder keeps no text from its old item.
         */
        private TextView txtProduct, txtDescription,
                txtPurchaseDate, txtAutoRenewable, txtDateNext, txtAccessDate;

        private AdjustableImageView imgLogo;
        private View detail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtProduct = (TextView) itemView.findViewById(R.id.txtProduct);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgLogo = (AdjustableImageView) itemView.findViewById(R.id.imgLogo);
            detail = itemView.findViewById(R.id.detail);
            txtPurchaseDate = (TextView) itemView.findViewById(R.id.txtPurchaseDate);
            txtAutoRenewable = (TextView) itemView.findViewById(R.id.txtAutoRenewable);
            txtDateNext = (TextView) itemView.findViewById(R.id.txtDateNext);
            txtAccessDate = (TextView) itemView.findViewById(R.id.txtAccessDate);
        }

        public void populate(final ProductSubscribe item, final int position) {
            txtProduct.setText(item.getName());

            Glide.with(itemView.getContext()).clear(imgLogo);
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getIcon().getUrl())
                    .thumbnail(0.3f)
                    .into(imgLogo);

            // The creation date uses the same helper and pattern as the expiry, so both dates read
            // alike. The current subscription must be non-null here and in the lines below.
            txtPurchaseDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getCurrent_subscription().getCreated_at()));
            // The label follows isSubscription() on the current subscription: true shows the yes
            // word and false shows the no word.
            txtAutoRenewable.setText(item.getCurrent_subscription().isSubscription() ? "Да" : "Нет");
            // The same expiry appears three times: in txtDateNext, in txtAccessDate and in the
            // header text.
            String expiredAt = DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getCurrent_subscription().getExpired_at());
            // The expiry is formatted once and the one string is reused, so the helper runs a
            // single time and all three places match.
            txtDateNext.setText(expiredAt);
            txtAccessDate.setText(expiredAt);
            txtDescription.setText("Доступ до " + expiredAt);

            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the collapsed row: the flag is cleared on the shared model before
                    // the listener is called with code 12 and the position captured at bind.
                    item.setExpanded(false);
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 12, position);
                    }
                }
            });

            // The whole-row click ignores the expanded flag and passes 0 and 0.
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
                // Clearing on recycle means a row waiting in the pool holds no bitmap or pending
                // request.
                Glide.with(itemView.getContext()).clear(imgLogo);
            }
        }
    }
}
