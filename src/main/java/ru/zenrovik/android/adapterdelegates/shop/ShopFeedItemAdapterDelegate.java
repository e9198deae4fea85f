/*
 * Renders SHOP entries, cast to ShopsFeed, as a feed tile with a background image and a caption.
 * Each bind clears any earlier Glide load into the image view. It then loads a new image only for
 * an "image" background, and otherwise resets the view. Clicks on the whole tile report the
 * ShopsFeed to the OnClickItem passed in.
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
import ru.zenrovik.android.models.shop.ShopsFeed;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ShopFeedItemAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClick;

    private LayoutInflater inflater;


    public ShopFeedItemAdapterDelegate(Context context, OnClickItem clickItem) {
        this.itemsClick = clickItem;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only SHOP positions are accepted, and each one is cast to ShopsFeed when bound.
        return items.get(position).getObjectType() == ObjectTypes.SHOP;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_shop_feed_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((ShopsFeed) items.get(position));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            imgBack = itemView.findViewById(R.id.imgBack);
            txtNavCaption = itemView.findViewById(R.id.txtNavCaption);
        }

        public AdjustableImageView imgBack;
        public TextView txtNavCaption;

        public void populate(final ShopsFeed item){

            // Clearing first cancels any load still in flight for this view, so a recycled holder
            // cannot show the previous shop's background after rebinding.
            Glide.with(itemView.getContext()).clear(imgBack);
            // getUi(), getBackground() and getButton() must be non-null. Only an "image"
            // background loads a picture; for other types imgBack stays cleared on this bind.
            if ("image".equals(item.getUi().getBackground().getType())){
                // The background's declared size is passed to the view before loading.
                imgBack.setImageSize(item.getUi().getBackground().getWidth(), item.getUi().getBackground().getHeight());
                // Aspect-ratio sizing is on only when both dimensions are positive: 640×360 turns
                // it on, while 640×0 turns it off.
                imgBack.setUseAspectRatio((item.getUi().getBackground().getWidth() > 0 && item.getUi().getBackground().getHeight() > 0));
                // dontAnimate and dontTransform load the bitmap without a fade and without Glide's
                // fit transformation. DiskCacheStrategy.ALL keeps both source and resized copies
                // on disk.
                Glide.with(itemView.getContext()).asBitmap().load(item.getUi().getBackground().getValue()).apply(new  RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform()).into(imgBack);
            } else {
                imgBack.setImageDrawable(null);
                // Turning aspect-ratio sizing off keeps a flag set by an earlier image bind from
                // carrying over to this tile.
                imgBack.setUseAspectRatio(false);
            }
            // The caption is the button label, not the background value.
            txtNavCaption.setText(item.getUi().getButton().getLabel());

            // A tap reports the ShopsFeed with action code 0 and position 0. Nothing happens when
            // itemsClick is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null){
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });
        }
    }
}
