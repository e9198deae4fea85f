/*
 * Shows one purchasable offer as a row with its short name and a localized price. Items whose
 * object type is OFFER are inflated from the subscription action layout, cast to Offer and bound
 * by populate. populate formats the amount and the ruble sign into the price string and wires a
 * row tap to the listener. On recycling, the holder clears any Glide request on its logo view if
 * that view is present.
 */
package ru.zenrovik.android.adapterdelegates.productOffer;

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
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ProductOfferActionDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public ProductOfferActionDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims every OFFER-typed item. The other offer delegates in this package test the same
        // type, so which one draws a row depends on which of them the adapter registers.
        return items.get(position).getObjectType() == ObjectTypes.OFFER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching; the parent only supplies layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_purchase_sub_action, parent, false));
    }

    /**
     * The Offer cast relies on every OFFER-typed item being an Offer instance.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Offer) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtPeriod, txtPrice;
        private AdjustableImageView imgLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtPeriod = itemView.findViewById(R.id.txtPeriod);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }

        public void populate(final Offer item) {
            txtPeriod.setText(item.getShort_name());
            // The bye_price resource takes two format arguments in this order: the amount after
            // UtilsMethods.numFormat, then the ruble sign from UtilsMethods.getRuble.
            txtPrice.setText(itemView.getResources().getString(R.string.bye_price, UtilsMethods.numFormat(item.getAmount()), UtilsMethods.getRuble()));
            // Set again on every bind, so the captured item is the offer currently shown; the two
            // zeros fill onItemClick's int arguments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0,0);
                    }
                }
            });
        }

        /**
         * Called from onViewRecycled; when there is no logo view, the null check makes this a
         * no-op.
         */
        public void recycled() {
            if (imgLogo != null) {
                Glide.with(imgLogo).clear(imgLogo);
            }
        }
    }
}
