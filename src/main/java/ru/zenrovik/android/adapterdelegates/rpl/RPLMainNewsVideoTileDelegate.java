/*
 * Renders NEWS_VIDEO entries as tile rows whose image keeps the source proportions and gets
 * cropped, rounded corners. Each bind clears the image view and makes it visible. It then either
 * sizes the view from the record's image width and height and loads the URL, or turns the
 * aspect-ratio mode off and loads the stream_image placeholder with the same crop and corners.
 * Taps report the item with ButtonsConst.VIDEO through the shared click callback, and recycling
 * cancels the pending image request.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.AdjustableImageView;

/**
 * Container for news
 */

public class RPLMainNewsVideoTileDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Click callback given by the owner; may be null.
     */
    private OnClickItem itemsClick;

    public RPLMainNewsVideoTileDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {


        // Matching only on the object type means the cast to News in onBindViewHolder holds only
        // if every NEWS_VIDEO object is a News.
        if (items.get(position).getObjectType() == ObjectTypes.NEWS_VIDEO) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates the tile layout; attachToRoot stays false because RecyclerView attaches the
        // row.
        return new NewsVideosViewHolder(inflater.inflate(R.layout.item_list_rpl_main_news_video_tile, parent, false));

    }

    /**
     * Payloads are ignored, so partial updates redraw the full tile.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((NewsVideosViewHolder) holder).populate((News) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((NewsVideosViewHolder) holder).recycled();
    }


    class NewsVideosViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDate;
        private TextView txtTitle;

        private AdjustableImageView imgPhoto;

        public NewsVideosViewHolder(View view) {
            super(view);

            txtDate = view.findViewById(R.id.txtDate);
            txtTitle = view.findViewById(R.id.txtTitle);
            imgPhoto = view.findViewById(R.id.imgPhoto);
        }

        public void populate(final News item, int position) {
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getItem().getPublished_at()));
            txtTitle.setText(item.getItem().getTitle());
            // Radius in whole pixels from the image_corner dimension, truncated by
            // getDimensionPixelOffset.
            int roundedCorners = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.image_corner);

            // Clearing before the new load stops a late result from the previous item landing in
            // this reused view.
            Glide.with(itemView.getContext()).clear(imgPhoto);
            imgPhoto.setVisibility(View.VISIBLE);

            if (item.getItem().getImage() != null) {
                imgPhoto.setUseAspectRatio(true);
                // Width and height come from the image record; the view uses them while its
                // aspect-ratio mode is on.
                imgPhoto.setImageSize(item.getItem().getImage().getWidth(), item.getItem().getImage().getHeight());

                imgPhoto.setUseAspectRatio(true);

                // CenterCrop runs first, then RoundedCorners, so the corners are cut after
                // cropping to the view's bounds; a failed load shows stream_image.
                Glide.with(itemView.getContext()).load(item.getItem().getImage().getUrl()).thumbnail(0.3f).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(roundedCorners)).error(R.drawable.stream_image)).into(imgPhoto);

            } else {
                // Turning the mode off keeps the placeholder from taking the previous item's width
                // and height.
                imgPhoto.setUseAspectRatio(false);
                Glide.with(itemView.getContext()).load(R.drawable.stream_image).thumbnail(0.3f).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(roundedCorners)).error(R.drawable.stream_image)).into(imgPhoto);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null) {
                        // Same report as the list video row: the item, ButtonsConst.VIDEO and 0.
                        itemsClick.onItemClick(item, ButtonsConst.VIDEO, 0);
                    }
                }
            });

        }

        public void recycled() {
            if (imgPhoto != null) {
                // Cancels the pending load so Glide stops writing into a view that is about to
                // show another item.
                Glide.with(itemView.getContext()).clear(imgPhoto);
            }

        }
    }
}
