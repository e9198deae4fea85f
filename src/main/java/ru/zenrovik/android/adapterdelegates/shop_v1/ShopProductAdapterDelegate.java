/*
 * Shows products as image, name and unit price in a RecyclerView over a mixed BaseObject list,
 * taking positions whose type is PRODUCT. onCreateViewHolder inflates item_shop_product_v1.
 * onBindViewHolder casts the element to Product and calls ViewHolder.populate. populate loads the
 * image, sets both texts and wires a row tap that sends the product to the constructor's
 * OnClickItem with action 0 and index 0.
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
import ru.zenrovik.android.models.shop.v1.Product;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ShopProductAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    /**
     * Null allowed; the row tap checks it first.
     */
    private OnClickItem itemsClick;

    public ShopProductAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // PRODUCT-typed elements must be Product instances, or the cast in onBindViewHolder throws
        // ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.PRODUCT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflated without attaching, so RecyclerView can add the view and the parent's layout
        // params still apply.
        return new ShopProductAdapterDelegate.ViewHolder(inflater.inflate(
                R.layout.item_shop_product_v1, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items,
                                    int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {

        ShopProductAdapterDelegate.ViewHolder itemHolder = (ShopProductAdapterDelegate.ViewHolder) holder;
        // Payloads are ignored; partial updates redraw the whole row.
        Product item = (Product) items.get(position);
        itemHolder.populate(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public AdjustableImageView imgItem;
        public TextView txtItemTitle;
        public TextView txtItemPrice;

        public ViewHolder(View v) {
            super(v);

            imgItem = v.findViewById(R.id.imgItem);
            txtItemTitle = v.findViewById(R.id.txtItemTitle);
            txtItemPrice = v.findViewById(R.id.txtItemPrice);
        }

        public void populate(final Product item) {
            // Cancels any pending load from the view's earlier product. A product without an image
            // then shows nothing instead of a stale bitmap.
            Glide.with(itemView.getContext()).clear(imgItem);
            if (item.getImage() != null) {
                // Unlike the category and shop tiles, dontTransform is not applied. Glide still
                // fits or crops the bitmap according to the view's scale type, and only the
                // crossfade is dropped.
                Glide
                        .with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate())
                        .into(imgItem);
            }

            txtItemTitle.setText(item.getName());
            // This is the single unit price; quantity plays no part here, unlike the cart rows.
            txtItemPrice.setText(UtilsMethods.toPriceString(item.getPrice()));

            // Replaced per bind so the captured product matches the row being shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(item, 0, 0);
                }
            });

        }

    }

}
