/*
 * Renders shopping-cart entries inside a RecyclerView whose data is a mixed list of BaseObject,
 * taking every position whose object type is CART_ITEM. onCreateViewHolder inflates item_shop_cart
 * into a ViewHolder, and onBindViewHolder casts the item to CartItem and hands it to
 * ViewHolder.populate. populate fills the image, option, quantity, caption and line total, and
 * wires two tap targets. Both taps go to the OnClickItem given to the constructor: the delete icon
 * sends ButtonsConst.DELETE and the whole row sends action 0.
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
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.v1.CartItem;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ShopCartItemAdapterV1 extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ShopCartItemAdapterV1";

    private LayoutInflater inflater;
    /**
     * May be null; each click handler below checks it first, so with no listener taps do nothing
     * instead of crashing.
     */
    private OnClickItem itemsClick;

    public ShopCartItemAdapterV1(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Every element must be non-null. Anything reporting CART_ITEM must really be a CartItem,
        // or the cast in onBindViewHolder throws ClassCastException. The view-only delegate tests
        // the same type, so which layout a cart entry gets depends on which delegate the adapter
        // registers.
        return items.get(position).getObjectType() == ObjectTypes.CART_ITEM;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false: the parent supplies layout params, but RecyclerView adds the view
        // itself.
        return new ShopCartItemAdapterV1.ViewHolder(inflater.inflate(
                R.layout.item_shop_cart, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items,
                                    int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {

        ShopCartItemAdapterV1.ViewHolder itemHolder = (ShopCartItemAdapterV1.ViewHolder) holder;
        // Payloads are ignored, so a partial rebind redraws the whole row through populate.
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
            // Cancels a load still pending from the holder's previous item and clears the image.
            // Without it, a product with no image would keep the old bitmap, or a late load could
            // overwrite this one.
            Glide.with(itemView.getContext()).clear(imgProduct);
            // getOffer() must be non-null. A null product skips the image, hides the option row
            // and leaves caption and price empty.
            if (offer.getOffer().getProduct() != null) {
                if (offer.getOffer().getProduct().getImage() != null) {
                    // DiskCacheStrategy.ALL keeps both the downloaded and the decoded data on
                    // disk, so rebinding the same URL while scrolling avoids a new download.
                    Glide
                            .with(itemView.getContext())
                            .asBitmap()
                            .load(offer.getOffer().getProduct().getImage().getUrl())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imgProduct);
                }
            }

            // Hidden first because holders are reused. It is shown only for a product with several
            // offers (isSingle_offer false), and the offer's own name is the chosen variant.
            ltOption.setVisibility(View.GONE);
            if (offer.getOffer().getProduct() != null && !offer.getOffer().getProduct().isSingle_offer()) {
                txtOptions.setText(offer.getOffer().getName());
                ltOption.setVisibility(View.VISIBLE);
            }

            ltQuantityOption.setVisibility(View.VISIBLE);
            txtQuantity.setText(String.valueOf(offer.getQuantity()));

            // Reset before the null check, so a recycled row whose product is null shows blanks
            // instead of the previous item's text.
            txtNavCaption.setText("");
            txtPrice.setText("");
            if (offer.getOffer().getProduct() != null) {
                txtNavCaption.setText(offer.getOffer().getProduct().getName());

                // This is the line total, not the unit price. For example, price 250 with quantity
                // 3 formats toPriceString(750).
                txtPrice.setText(UtilsMethods.toPriceString(offer.getOffer().getProduct().getPrice() * offer.getQuantity()));
            }

            // The listener is replaced on every bind and captures this offer, so a tap on a
            // recycled row reports the current item with index 0.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(offer, ButtonsConst.DELETE, 0);
                }
            });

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
