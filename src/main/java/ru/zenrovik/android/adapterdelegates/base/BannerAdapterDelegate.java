/*
 * Shows BANNER rows. A BannerItem gets its image loaded with Glide and a row tap that reports a
 * BANNER click. A plain Banner gets a hidden, untappable row. One LayoutInflater, taken from the
 * constructor's Context, inflates every holder, and onBindViewHolder passes the item and its
 * adapter position to the holder's populate.
 */
package ru.zenrovik.android.adapterdelegates.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ru.zenrovik.android.models.V2.Banner;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class BannerAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public BannerAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.BANNER;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BannerViewHolder(inflater.inflate(R.layout.item_list_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        BannerViewHolder mHolder = (BannerViewHolder) holder;
        mHolder.populate(items.get(position), position);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        AdjustableImageView imgPhoto;

        public BannerViewHolder(View itemView) {
            super(itemView);
            imgPhoto = (AdjustableImageView) itemView.findViewById(R.id.imgPhoto);
        }

        public void populate(final BaseObject item, final int position) {
            // The BannerItem check runs first. An item that is neither type leaves the holder as
            // its previous bind left it.
            if (item instanceof BannerItem) {
                final BannerItem b = (BannerItem) item;

                if(b.getImage() != null) {
                    imgPhoto.setUseAspectRatio(true);
                    // The width and height come from the item's image data, not from the loaded
                    // bitmap, so they are set before the load starts.
                    imgPhoto.setImageSize(b.getImage().getWidth(), b.getImage().getHeight());
                    // Clearing cancels any request still running for this view from an earlier
                    // bind, so a late image from another row can't land here.
                    Glide.with(itemView.getContext()).clear(imgPhoto);

                    // The image is cached on disk in both original and transformed form. A copy at
                    // 30% of the target size shows first while the full image loads.
                    Glide.with(itemView.getContext())
                            .load(b.getImage().getUrl())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .thumbnail(0.3f)
                            .into(imgPhoto);

                    imgPhoto.setVisibility(View.VISIBLE);
                } else {
                    imgPhoto.setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click URL is checked at tap time, so a banner without one is
                        // tappable but reports nothing. The position sent is the one captured at
                        // bind.
                        if (itemsClick != null && !TextUtils.isEmpty(b.getClick_url()))
                            itemsClick.onItemClick(item, ButtonsConst.BANNER, position);
                    }
                });
            } else if(item instanceof Banner) {
                // Clearing, hiding and removing the listener wipe whatever an earlier BannerItem
                // bind left on this reused holder.
                Glide.with(itemView.getContext()).clear(imgPhoto);
                imgPhoto.setVisibility(View.GONE);
                itemView.setOnClickListener(null);

            }
        }
    }
}
