/*
 * Shows a single shop product as a RecyclerView row, using the item_shop_product layout.
 * isForViewType picks positions typed PRODUCT. onCreateViewHolder inflates the row and looks up
 * its image, title and price views once. onBindViewHolder casts the item to ProductItem and calls
 * populate, which fills those views and sends clicks to the listener given at construction.
 */
package ru.zenrovik.android.adapterdelegates.shop;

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
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ShopProductItemExAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public ShopProductItemExAdapterDelegate(Context context, OnClickItem listener) {
        itemsClick = listener;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // ShopProductItemAdapterDelegate uses this same PRODUCT test, so which of the two renders
        // a product depends on the delegate the adapter registers.
        return items.get(position).getObjectType() == ObjectTypes.PRODUCT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_shop_product, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // Any PRODUCT-typed object is assumed to be a ProductItem; an object of another class
        // throws ClassCastException.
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
            // Cancels the previous bind's image request on this recycled view, so the earlier
            // item's bitmap cannot land after the new one.
            Glide.with(itemView.getContext()).clear(imgItem);
            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, and
            // dontAnimate shows the bitmap without Glide's default transition.
            Glide.with(itemView.getContext()).asBitmap()
                    .load(item.getImage())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                    .into(imgItem);
            txtItemTitle.setText(item.getName());
            txtItemPrice.setText(item.getPrice().getPriceText());
            // The listener is replaced on every bind so that it captures the item shown now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped when no listener was given; view and position are always
                    // sent as 0.
                    if (itemsClick!=null) itemsClick.onItemClick(item, 0, 0);
                }
            });
        }
    }
}
