/*
 * Shows shop cards, a background image plus a description line, in a RecyclerView over a mixed
 * BaseObject list, taking positions whose type is SHOP. onCreateViewHolder inflates
 * item_shop_feed_item_v1. onBindViewHolder casts the element to Shop and calls
 * ViewHolder.populate. populate sizes and loads the image, sets the text and sends taps to the
 * constructor's OnClickItem as action 0, index 0.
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
import ru.zenrovik.android.models.shop.v1.Shop;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ShopItemAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    /**
     * Null is tolerated; the tap handler checks before calling.
     */
    private OnClickItem itemsClick;

    public ShopItemAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // A SHOP-typed element must be a Shop instance, or the cast in onBindViewHolder fails.
        return items.get(position).getObjectType() == ObjectTypes.SHOP;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Not attached on inflation; RecyclerView attaches the holder's view itself.
        return new ShopItemAdapterDelegate.ViewHolder(inflater.inflate(
                R.layout.item_shop_feed_item_v1, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items,
                                    int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {

        ShopItemAdapterDelegate.ViewHolder itemHolder = (ShopItemAdapterDelegate.ViewHolder) holder;
        // Payloads are ignored, so every bind repopulates the card in full.
        Shop item = (Shop) items.get(position);
        itemHolder.populate(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public AdjustableImageView imgBack;
        public TextView txtNavCaption;

        public ViewHolder(View v) {
            super(v);

            imgBack = v.findViewById(R.id.imgBack);
            txtNavCaption = v.findViewById(R.id.txtNavCaption);
        }

        public void populate(final Shop item) {

            // Cancels any load still pending on the recycled view, so a shop without an image
            // leaves the tile empty and an earlier load cannot land after this one.
            Glide.with(itemView.getContext()).clear(imgBack);
            if (item.getImage() != null) {
                // The image's declared width and height go to AdjustableImageView before the load
                // starts.
                imgBack.setImageSize(item.getImage().getWidth(), item.getImage().getHeight());
                // Aspect-ratio mode is on only when both sizes are positive. For example, 800×600
                // turns it on, while 800×0 or a missing size reported as 0 turns it off.
                imgBack.setUseAspectRatio(item.getImage().getWidth() > 0 && item.getImage().getHeight() > 0);
                // dontAnimate drops the crossfade. dontTransform keeps Glide from cropping or
                // fitting by scale type, leaving sizing to the view's own settings.
                Glide
                        .with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                                .dontTransform())
                        .into(imgBack);
            }

            // The shop's description is the caption here, not its name. It is rewritten on every
            // bind.
            txtNavCaption.setText(item.getDescription());

            // Replaced on each bind so the tap reports the shop now displayed.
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
