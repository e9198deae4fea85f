/*
 * Shows an offer as a vertical-layout action row with three texts: a caption chosen from the offer
 * kind, the price with the ruble sign, and the offer name as description. It claims OFFER-typed
 * items, inflates the _v action layout, casts the item to Offer and binds it in populate. Both the
 * whole row and the price label forward a tap to the same listener with the bound offer. On
 * recycling, it clears any Glide request on the logo view when that view is present.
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

public class ProductOfferVActionDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public ProductOfferVActionDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Shares the OFFER type with the other offer delegates, so the delegates the adapter
        // registers decide which layout an offer gets.
        return items.get(position).getObjectType() == ObjectTypes.OFFER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching; the parent only supplies layout params.
        return new ProductOfferVActionDelegate.ViewHolder(inflater.inflate(R.layout.item_list_purchase_sub_action_v, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ProductOfferVActionDelegate.ViewHolder) holder).populate((Offer) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ProductOfferVActionDelegate.ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtPeriod, txtPrice, txtDescription;
        private AdjustableImageView imgLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtPeriod = itemView.findViewById(R.id.txtPeriod);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtDescription = itemView.findViewById(R.id.txtDescription);
        }

        public void populate(final Offer item) {
            // The constant is on the left, so a null kind falls to the subscription branch instead
            // of throwing. Kind "ppv" gets a fixed purchase caption; any other kind gets a fixed
            // prefix followed by the short name.
            if ("ppv".equals(item.getKind())) {
                txtPeriod.setText("Купить трансляцию");
            } else {
                txtPeriod.setText("Подписка на " + item.getShort_name());
            }
            // The price is built by concatenation rather than the bye_price resource: the
            // formatted amount, one space, then the ruble sign.
            txtPrice.setText(UtilsMethods.numFormat(item.getAmount()) + " " + UtilsMethods.getRuble());
            // The offer's name fills the description slot.
            txtDescription.setText(item.getName());
            // Set on each bind, so the captured item is the offer now shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0,0);
                    }
                }
            });
            // Setting a listener makes the label clickable, so it takes its own taps; this
            // listener sends them to the same callback as the row.
            txtPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0,0);
                    }
                }
            });
        }

        /**
         * Called from onViewRecycled; with no logo view present, the null check makes it a no-op.
         */
        public void recycled() {
            if (imgLogo != null) {
                Glide.with(imgLogo).clear(imgLogo);
            }
        }
    }
}
