/*
 * Renders cart entries in a read-only form for a RecyclerView over a mixed BaseObject list, taking
 * positions whose type is CART_ITEM. onCreateViewHolder inflates item_shop_cart_view_only.
 * onBindViewHolder casts the item to CartItem and calls ViewHolder.populate. populate shows image,
 * variant name, quantity, caption and line total. It wires only a row tap, so the row offers no
 * delete action. The tap reaches the constructor's OnClickItem with action 0 and index 0.
 */
package ru.zenrovik.android.adapterdelegates.shop_v1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.v1.CartItem;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ShopCartItemViewOnlyV1AdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ShopCartItemViewOnlyAdapterDelegate";

    private LayoutInflater inflater;
    /**
     * Null is allowed; the row's tap handler checks it before calling.
     */
    private OnClickItem itemsClick;

    public ShopCartItemViewOnlyV1AdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Same test as ShopCartItemAdapterV1. Elements must be non-null, and a CART_ITEM object
        // that is not a CartItem fails at the cast in onBindViewHolder.
        return items.get(position).getObjectType() == ObjectTypes.CART_ITEM;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ShopCartItemViewOnlyV1AdapterDelegate.ViewHolder(inflater.inflate(
                R.layout.item_shop_cart_view_only, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items,
                                    int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {

        ShopCartItemViewOnlyV1AdapterDelegate.ViewHolder itemHolder = (ShopCartItemViewOnlyV1AdapterDelegate.ViewHolder) holder;
        // Payloads are not used; every bind runs the full populate.
        final CartItem offer = (CartItem) items.get(position);
        itemHolder.populate(offer);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdjustableImageView imgProduct;
        private TextView txtItemTitle;
        private TextView txtPrice;
        private TextView txtOptions;
        private TextView txtQuantity;
        private View ltOption;
        private View ltQuantityOption;
        private TextView txtNavCaption;
        private View imgDelete;

        public ViewHolder(View v) {
            super(v);
            imgProduct = v.findViewById(R.id.imgProduct);
            txtItemTitle = v.findViewById(R.id.txtItemTitle);
            txtPrice = v.findViewById(R.id.txtPrice);
            txtOptions = v.findViewById(R.id.txtOptions);
            txtQuantity = v.findViewById(R.id.txtQuantityOption);
            ltOption = v.findViewById(R.id.ltOption);
            ltQuantityOption = v.findViewById(R.id.ltQuantityOption);
            txtNavCaption = v.findViewById(R.id.txtNavCaption);
            imgDelete = v.findViewById(R.id.imgDelete);
        }

        public void populate(final CartItem offer) {
            // clear cancels a request left from the view's previous item. The explicit null
            // drawable then guarantees an empty image when the new product has none.
            Glide.with(itemView.getContext()).clear(imgProduct);
            imgProduct.setImageDrawable(null);
            // getOffer() must not be null. When the product is null, the image stays empty, the
            // option row hidden and the caption and price blank.
            if (offer.getOffer().getProduct() != null) {
                if (offer.getOffer().getProduct().getImage() != null) {
                    // Loads the bitmap with every disk-cache level kept, so scrolling back to a
                    // product reuses the cached file.
                    Glide
                            .with(itemView.getContext())
                            .asBitmap()
                            .load(offer.getOffer().getProduct().getImage().getUrl())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imgProduct);
                }
            }

            // Hidden on each bind because of view reuse. It is shown, with the offer's name, only
            // when isSingle_offer is false, meaning the product has variants.
            ltOption.setVisibility(View.GONE);
            if (offer.getOffer().getProduct() != null && !offer.getOffer().getProduct().isSingle_offer()) {
                txtOptions.setText(offer.getOffer().getName());
                ltOption.setVisibility(View.VISIBLE);
            }

            ltQuantityOption.setVisibility(View.VISIBLE);
            txtQuantity.setText(String.valueOf(offer.getQuantity()));

            // Cleared before the null check so a reused row never shows the last item's caption or
            // price.
            txtNavCaption.setText("");
            txtPrice.setText("");
            if (offer.getOffer().getProduct() != null) {
                txtNavCaption.setText(offer.getOffer().getProduct().getName());

                // Quantity times unit price. For example, 2 × 199 is formatted by toPriceString as
                // 398.
                txtPrice.setText(UtilsMethods.toPriceString(offer.getOffer().getProduct().getPrice() * offer.getQuantity()));
            }

            // Re-set per bind so the captured offer is the one now shown. It reports action 0,
            // index 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(offer, 0, 0);
                }
            });
        }
    }
}
