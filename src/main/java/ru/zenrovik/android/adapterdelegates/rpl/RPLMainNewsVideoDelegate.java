/*
 * Renders video news entries, those with object type NEWS_VIDEO, as list rows with a date, a title
 * and a preview image loaded through Glide. On bind the holder fills the text from the News item's
 * inner record and loads either the record's image URL or a stream placeholder drawable. It also
 * sets a click that reports the item with ButtonsConst.VIDEO as the button. When the row is
 * recycled its pending image request is cleared.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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

/**
 * Container for news
 */

public class RPLMainNewsVideoDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Shared click callback; a null value turns row taps off.
     */
    private OnClickItem itemsClick;

    public RPLMainNewsVideoDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {


        // Any object reporting NEWS_VIDEO must be a News instance, since onBindViewHolder casts to
        // it.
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
        return new NewsVideosViewHolder(inflater.inflate(R.layout.item_list_rpl_main_news_video, parent, false));

    }

    /**
     * Payloads are ignored; every bind redraws both text and image.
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

        private ImageView imgPhoto;

        public NewsVideosViewHolder(View view) {
            super(view);

            txtDate = view.findViewById(R.id.txtDate);
            txtTitle = view.findViewById(R.id.txtTitle);
            imgPhoto = view.findViewById(R.id.imgPhoto);
        }

        public void populate(final News item, int position) {
            // The pattern puts two spaces between date and time and is handed, with the publish
            // time, to DateUtilsEx.getRightSatelliteDay.
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getItem().getPublished_at()));
            txtTitle.setText(item.getItem().getTitle());


            // Only the image object is checked here; a failed URL load falls back to the
            // stream_image error drawable.
            if (item.getItem().getImage() != null) {
                // Clearing first cancels a request left from the row's previous item, so its late
                // result cannot overwrite this one.
                Glide.with(itemView.getContext()).clear(imgPhoto);

                // asBitmap decodes the result as a still bitmap, so an animated source shows only
                // its first frame; thumbnail(0.3f) shows a 30 percent size version while the full
                // one loads.
                Glide.with(itemView.getContext()).asBitmap().load(item.getItem().getImage().getUrl()).apply(new RequestOptions().error(R.drawable.stream_image)).thumbnail(0.3f).into(imgPhoto);

                imgPhoto.setVisibility(View.VISIBLE);

            } else {
                imgPhoto.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).clear(imgPhoto);
                Glide.with(itemView.getContext()).asBitmap().load(R.drawable.stream_image).thumbnail(0.3f).into(imgPhoto);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null) {
                        // Reports the tap with ButtonsConst.VIDEO as the second argument, where
                        // the plain news row passes 0.
                        itemsClick.onItemClick(item, ButtonsConst.VIDEO, 0);
                    }
                }
            });

        }

        public void recycled() {
            if (imgPhoto != null) {
                // Cancels any pending load so the image view is free before the holder is reused
                // for another position.
                Glide.with(itemView.getContext()).clear(imgPhoto);
            }

        }
    }
}
