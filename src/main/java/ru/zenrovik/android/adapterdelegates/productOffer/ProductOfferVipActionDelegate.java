/*
 * Turns each list item whose object type is OFFER into a row showing the offer's short name, its
 * formatted amount and a caption that depends on the current user's VIP status. The adapter asks
 * isForViewType which delegate owns a position, onCreateViewHolder inflates the row, and
 * onBindViewHolder casts the item to Offer and hands it to the holder's populate. populate also
 * routes taps on the whole row to the shared OnClickItem.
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

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * Items matched here must be Offer instances, because binding casts to Offer without checking.
 */
public class ProductOfferVipActionDelegate extends AdapterDelegate<List<BaseObject>> {
    /**
     * Receives row taps; when it is null, tapping a row does nothing.
     */
    private OnClickItem itemsClickListener;

    /**
     * The context argument is not stored; only the listener is kept.
     */
    public ProductOfferVipActionDelegate(Context context, OnClickItem itemsClickListener){
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.OFFER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed so its layout params apply, and attachToRoot is false because
        // RecyclerView adds the row itself.
        return new ProductOfferVipActionDelegate.ViewHolder(inflater.inflate(R.layout.item_list_purchase_vip, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Offer) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtPrice;
        private TextView txtDuration;
        private TextView txtPriceDescription;


        public ViewHolder(View view){
            super(view);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtDuration = view.findViewById(R.id.txtDuration);
            txtPriceDescription = view.findViewById(R.id.txtPriceDescription);
        }

        public void populate(final Offer item){
            txtDuration.setText(item.getShort_name());

            txtPrice.setText(UtilsMethods.numFormat(item.getAmount()));

            // VIP users get "extend" wording, everyone else "purchase"
            if (App.getUserInfo()!=null){
                // getUserInfo is read a second time here for isVip, after the null check has
                // passed.
                txtPriceDescription.setText(App.getUserInfo().isVip()
                        ? txtPriceDescription.getContext().getString(R.string.extend_for)
                        : txtPriceDescription.getContext().getString(R.string.purchase_for));
            }else{
                // With no user info at all, the purchase wording is used.
                txtPriceDescription.setText(txtPriceDescription.getContext().getString(R.string.purchase_for));
            }

            // The listener is replaced on every bind, so a reused row reports the offer it
            // currently shows, with 0 for both trailing arguments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener!=null){
                        itemsClickListener.onItemClick(item,0,0);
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
