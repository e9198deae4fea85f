/*
 * Binds NEWS_DETAIL_IMAGE entries to the item_list_news card layout, reading every shown field
 * from the object returned by News.getItem(). Binding fills the date, view count, title,
 * description and like and dislike counts, then loads the item's image with Glide when one is
 * present. populate and recycled share the handling of the image view: populate cancels any
 * earlier request before starting a new one, and recycled cancels the request and makes the view
 * visible again, so the next bind starts from a known state.
 */
package ru.zenrovik.android.adapterdelegates.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class NewsDetailImageAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    public NewsDetailImageAdapterDelegate(Context context) {
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return (items.get(position).getObjectType() == ObjectTypes.NEWS_DETAIL_IMAGE);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NewsViewHolder(inflater.inflate(R.layout.item_list_news, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((NewsViewHolder) holder).populate((News) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((NewsViewHolder) holder).recycled();
    }

    //================================================================================
    // View holder
    //================================================================================
    static class NewsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Given the source image's width and height through setImageSize, with aspect ratio
         * enabled, before each load starts.
         */
        private AdjustableImageView imgPhoto;

        private TextView txtDate;
        private TextView txtCountView;
        private TextView txtTitle;
        private TextView txtDescription;
        private TextView txtLike;
        private TextView txtDislike;

        public NewsViewHolder(View itemView) {
            super(itemView);

            txtDate = itemView.findViewById(R.id.txtDate);
            txtCountView = itemView.findViewById(R.id.txtCountView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtLike = itemView.findViewById(R.id.txtLike);
            txtDislike = itemView.findViewById(R.id.txtDislike);

            imgPhoto = itemView.findViewById(R.id.imgPhoto);
        }

        public void populate(final News item) {
            // The date is formatted by DateUtilsEx with the pattern dd.MM.yyyy  HH:mm, which has
            // two spaces between date and time. Counters become text by concatenation with an
            // empty string, so a count of 0 shows as "0".
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getItem().getPublished_at()));
            txtCountView.setText(item.getItem().getViews() + "");
            txtTitle.setText(item.getItem().getTitle());
            txtDescription.setText(item.getItem().getDescription());
            txtLike.setText(item.getItem().getLikes() + "");
            txtDislike.setText(item.getItem().getDislikes() + "");

            // With no image the view is set to GONE, so the card takes no space for a picture
            // instead of leaving an empty box.
            if (item.getItem().getImage() != null) {
                imgPhoto.setUseAspectRatio(true);
                imgPhoto.setImageSize(item.getItem().getImage().getWidth(), item.getItem().getImage().getHeight());

                // Clearing first cancels any request still pending from the holder's previous
                // item, so a slow earlier load cannot land over this item's image.
                Glide.with(itemView.getContext()).clear(imgPhoto);
                // thumbnail(0.3f) loads a copy at 30% of the full size and shows it while the full
                // bitmap is still loading.
                Glide.with(itemView.getContext()).asBitmap()
                        .load(item.getItem().getImage().getUrl())
                        .thumbnail(0.3f)
                        .into(imgPhoto);

                imgPhoto.setVisibility(View.VISIBLE);
            } else {
                imgPhoto.setVisibility(View.GONE);
            }
        }

        /**
         * Runs from onViewRecycled. It cancels the image request and sets the view back to
         * VISIBLE, which undoes a GONE left by a bind that had no image.
         */
        public void recycled() {
            if (imgPhoto != null) {
                Glide.with(itemView.getContext()).clear(imgPhoto);

                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }


}
