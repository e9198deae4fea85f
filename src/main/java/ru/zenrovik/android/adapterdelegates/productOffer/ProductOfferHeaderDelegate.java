/*
 * Renders the product header above its offers: the product name, and a logo loaded from the
 * product image URL. Items typed PRODUCT are cast to ProductSubscribe and bound by populate, and a
 * tap sends that product to the shared listener. The logo view's Glide request is cleared before
 * each new load and again when the holder is recycled, so a reused row does not keep a request
 * from its last product.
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
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ProductOfferHeaderDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public ProductOfferHeaderDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only PRODUCT-typed items reach this delegate, and onBindViewHolder assumes each one is a
        // ProductSubscribe.
        return items.get(position).getObjectType() == ObjectTypes.PRODUCT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching; the parent only supplies layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_purchase_sub_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((ProductSubscribe) items.get(position));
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
            imgLogo = itemView.findViewById(R.id.imgLogo);
        }

        public void populate(final ProductSubscribe item) {
            txtName.setText(item.getName());
            // Clearing first cancels a load still running for this view's previous product, so
            // that image cannot replace the new one.
            Glide.with(itemView.getContext()).clear(imgLogo);
            // Uses Glide's default resource type rather than asBitmap, with a 30%-size thumbnail
            // of the same URL shown first. getImage() must return non-null, or this line throws.
            Glide.with(itemView.getContext())
                    .load(item.getImage().getUrl())
                    .thumbnail(0.3f)
                    .into(imgLogo);
            // Set anew on each bind, so a tap reports the current product, with zero for both int
            // arguments.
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
         * Called from onViewRecycled to stop the logo load and free its bitmap while the holder
         * waits in the pool.
         */
        public void recycled() {
            if (imgLogo != null) {
                Glide.with(imgLogo.getContext()).clear(imgLogo);
            }
        }
    }
}
