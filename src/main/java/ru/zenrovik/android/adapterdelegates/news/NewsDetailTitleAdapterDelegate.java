/*
 * Draws the heading of a news detail for NEWS_DETAIL_TITLE entries: publication date, title, view
 * count and a header picture. The picture is loaded with Glide only when the item has an image
 * whose URL is non-empty and does not contain logo_square.png; in every other case the view is
 * hidden. populate cancels the previous request before starting a new load, and recycled cancels
 * it again when the row is recycled.
 */
package ru.zenrovik.android.adapterdelegates.news;

import android.content.Context;
import android.text.TextUtils;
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
import ru.zenrovik.android.models.V2.NewsDetailTitle;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class NewsDetailTitleAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    public NewsDetailTitleAdapterDelegate(Context context) {
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return (items.get(position).getObjectType() == ObjectTypes.NEWS_DETAIL_TITLE);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NewsDetailTitleViewHolder(inflater.inflate(R.layout.item_list_news_detail_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((NewsDetailTitleViewHolder) holder).populate((NewsDetailTitle) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((NewsDetailTitleViewHolder) holder).recycled();
    }

    //================================================================================
    // View holder
    //================================================================================
    static class NewsDetailTitleViewHolder extends RecyclerView.ViewHolder {

        private AdjustableImageView imgPhoto;
        private TextView txtDate;
        private TextView txtCountView;
        private TextView txtTitle;


        public NewsDetailTitleViewHolder(View itemView) {
            super(itemView);

            txtDate = itemView.findViewById(R.id.txtDate);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtCountView = itemView.findViewById(R.id.txtCountView);
        }

        public void populate(final NewsDetailTitle item) {
            // The date is formatted by DateUtilsEx with the pattern dd.MM.yyyy  HH:mm, which has
            // two spaces between date and time.
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getPublished_at()));
            txtTitle.setText(item.getTitle());
            // The view count becomes text by concatenation with an empty string, so 0 shows as
            // "0".
            txtCountView.setText(item.getViews() + "");

            // The checks run in order and stop at the first failure, so contains() is reached only
            // once the URL is known to be non-null and non-empty. For example, a URL ending in
            // /logo_square.png hides the picture even though the item has an image.
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl()) && !item.getImage().getUrl().contains("logo_square.png")) {
                // The source width and height are passed to the view before the load starts.
                imgPhoto.setUseAspectRatio(true);
                imgPhoto.setImageSize(item.getImage().getWidth(), item.getImage().getHeight());

                // Cancels any request still pending from the holder's previous item.
                Glide.with(itemView.getContext()).clear(imgPhoto);
                Glide.with(itemView.getContext()).asBitmap()
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3f)
                        .into(imgPhoto);

                imgPhoto.setVisibility(View.VISIBLE);
            } else {
                imgPhoto.setVisibility(View.GONE);
            }

        }

        /**
         * Only cancels the request. Visibility is left to populate, which sets it on every bind in
         * both branches.
         */
        public void recycled() {
            if (imgPhoto != null) {
                Glide.with(itemView.getContext()).clear(imgPhoto);
            }
        }
    }


}
