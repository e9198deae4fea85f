/*
 * Shows a single shop product as a RecyclerView row, using the inner product layout. isForViewType
 * picks positions whose object type is PRODUCT. onCreateViewHolder inflates the row and looks up
 * its image, title and price views once. onBindViewHolder casts the item to ProductItem and passes
 * it to populate, which loads the image, sets the texts, and sets a click that logs and then goes
 * to the listener given at construction.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
import android.util.Log;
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
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ShopProductItemAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClick;
    private static final String TAG = "ShopProductItemAdapterDelegate";

    public ShopProductItemAdapterDelegate(Context context, OnClickItem listener) {
        itemsClick = listener;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // ShopProductItemExAdapterDelegate uses this same PRODUCT test, so the layout a product
        // gets depends on which of the two delegates the adapter registers.
        return items.get(position).getObjectType() == ObjectTypes.PRODUCT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_shop_product_inner, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // Any PRODUCT-typed object is assumed to be a ProductItem; an object of another class
        // throws ClassCastException here.
        vh.populate((ProductItem) items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public AdjustableImageView imgItem;
        public TextView txtItemTitle;
        public TextView txtItemPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.imgItem);
            txtItemTitle = itemView.findViewById(R.id.txtItemTitle);
            txtItemPrice = itemView.findViewById(R.id.txtItemPrice);
        }

        public void populate(final ProductItem item) {
            // Cancels the request from this recycled holder's previous bind, so an image for an
            // earlier item cannot arrive late in this row.
            Glide.with(itemView.getContext()).clear(imgItem);
            Glide.with(itemView.getContext()).asBitmap()
                    .load(item.getImage())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                    .into(imgItem);
            txtItemTitle.setText(item.getName());
            // Expects getPrice() to be non-null; a null price throws NullPointerException during
            // binding.
            txtItemPrice.setText(item.getPrice().getPriceText());
            // The listener is set again on every bind so that it captures the item now shown, not
            // the one from the holder's previous use.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick");
                    // With no listener, a click is only logged; the view and position arguments
                    // are always 0.
                    if (itemsClick!=null) itemsClick.onItemClick(item, 0, 0);
                }
            });
        }
    }
}
