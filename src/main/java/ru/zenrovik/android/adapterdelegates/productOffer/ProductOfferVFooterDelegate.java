/*
 * Provides the vertical-layout footer row for items typed PRODUCT_FOOTER. It inflates the _v
 * footer layout and finds its name, description and logo views. populate leaves them as inflated
 * and sets no click handling. When a holder is recycled, any Glide request on the logo view is
 * cleared.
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
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ProductOfferVFooterDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public ProductOfferVFooterDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Shares the PRODUCT_FOOTER type with ProductOfferFooterDelegate, so the delegates the
        // adapter registers decide which footer layout appears.
        return items.get(position).getObjectType() == ObjectTypes.PRODUCT_FOOTER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching; RecyclerView adds the row to the parent itself.
        return new ProductOfferVFooterDelegate.ViewHolder(inflater.inflate(R.layout.item_list_purchase_sub_footer_v, parent, false));
    }

    /**
     * The item is passed on as a plain BaseObject with no cast, so any PRODUCT_FOOTER object
     * binds.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ProductOfferVFooterDelegate.ViewHolder) holder).populate(items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ProductOfferVFooterDelegate.ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName, txtDescription;
        private AdjustableImageView imgLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            // findViewById gives null if the layout has no imgLogo id, a case that recycled
            // checks.
            imgLogo = itemView.findViewById(R.id.imgLogo);
        }

        /**
         * Nothing is bound: the views keep their inflated content, and taps on the row are not
         * handled here.
         */
        public void populate(final BaseObject item) {

        }

        public void recycled() {
            if (imgLogo != null) {
                // Clears the logo's Glide target before reuse; if nothing was loaded, there is
                // nothing to cancel.
                Glide.with(imgLogo.getContext()).clear(imgLogo);
            }
        }
    }
}
