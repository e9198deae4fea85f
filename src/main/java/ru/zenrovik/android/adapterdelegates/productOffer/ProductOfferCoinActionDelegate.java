/*
 * Shows a coin-pack offer as the number of coins and its price. Like the other offer delegates, it
 * claims OFFER-typed items, inflates its own coin layout, casts the item to Offer and binds it in
 * populate. populate also routes a row tap to the listener with that offer. Its recycled hook is
 * empty, so no per-row cleanup runs when a holder returns to the pool.
 */
package ru.zenrovik.android.adapterdelegates.productOffer;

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
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ProductOfferCoinActionDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public ProductOfferCoinActionDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Tests the same OFFER type as the other offer delegates here, so the adapter's set of
        // delegates decides which layout an offer gets.
        return items.get(position).getObjectType() == ObjectTypes.OFFER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching; RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_purchase_coin, parent, false));
    }

    /**
     * The Offer cast relies on OFFER-typed items being Offer instances.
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
        private TextView txtCoin, txtPrice;
        private AdjustableImageView imgLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtCoin = itemView.findViewById(R.id.txtCoin);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }

        public void populate(final Offer item) {
            // The coin count and the amount both pass through UtilsMethods.numFormat, so they
            // share one number format.
            txtCoin.setText(UtilsMethods.numFormat(item.getCoins()));
            // bye_price receives the formatted amount first and the ruble sign second.
            txtPrice.setText(itemView.getResources().getString(R.string.bye_price, UtilsMethods.numFormat(item.getAmount()), UtilsMethods.getRuble()));

            // Replaced on each bind. The anonymous listener holds the final item, so taps on a
            // reused row report the new offer.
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
         * Nothing to release: no view in this holder starts an image load.
         */
        public void recycled() {

        }
    }
}
