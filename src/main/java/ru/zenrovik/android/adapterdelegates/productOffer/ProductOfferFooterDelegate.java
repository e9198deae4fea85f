/*
 * Provides the footer row of the offer screen for items typed PRODUCT_FOOTER. It inflates the
 * footer layout and finds its name, description and logo views. populate writes nothing into them,
 * so the row shows the layout as inflated. Recycling clears any Glide request on the logo view.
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

public class ProductOfferFooterDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public ProductOfferFooterDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Matches by object type only, and the item is passed on as a plain BaseObject, so any
        // class carrying PRODUCT_FOOTER is accepted.
        return items.get(position).getObjectType() == ObjectTypes.PRODUCT_FOOTER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_purchase_sub_footer, parent, false));
    }

    /**
     * No cast is needed because populate takes a BaseObject.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate(items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName, txtDescription;
        private AdjustableImageView imgLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            // findViewById gives null if the layout lacks this id, and recycled checks for that
            // before clearing.
            imgLogo = itemView.findViewById(R.id.imgLogo);
        }

        /**
         * Empty body: binding changes no view and sets no click listener, so taps on the footer
         * are not handled here.
         */
        public void populate(final BaseObject item) {

        }

        public void recycled() {
            // Clears the logo through Glide before the holder is reused; if nothing was loaded,
            // there is no request to cancel.
            if (imgLogo != null) {
                Glide.with(imgLogo.getContext()).clear(imgLogo);
            }
        }
    }
}
