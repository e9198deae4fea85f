/*
 * Renders news video items in a RecyclerView list of BaseObject values as a card with a date,
 * title, like and dislike counts, a preview image, and share, like and dislike controls. The
 * delegate takes rows whose object type is NEWS_VIDEO and inflates item_list_news_video for each
 * new holder. It then hands each bound News to the holder's populate, which fills the views and
 * sets click listeners that forward to the OnClickItem passed in. Like and dislike clicks first
 * change the item's user_liked value in place, then report the button. When a row is recycled, the
 * holder cancels its Glide image load.
 */
package ru.zenrovik.android.adapterdelegates.news;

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
import ru.zenrovik.android.widgets.AdjustableImageView;
import ru.zenrovik.android.widgets.CheckableImageView;

public class NewsVideosAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Receives share, like, dislike and video clicks and may be null; like and dislike clicks
     * still change the model then, but nothing is reported.
     */
    private OnClickItem itemsClick;

    public NewsVideosAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {

        // 216: news video item type
        return items.get(position).getObjectType() == ObjectTypes.NEWS_VIDEO;
    }

    /**
     * Inflates with the parent so the root gets the parent's layout params, but with attachToRoot
     * false because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        LayoutInflater inf = LayoutInflater.from(parent.getContext());

        return new NewsVideosViewHolder(inf.inflate(R.layout.item_list_news_video, parent, false));
    }

    /**
     * Payloads are ignored, so each bind repopulates the whole row; the row is cast to News and
     * its list index is passed on for click reports.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((NewsVideosViewHolder) holder).populate((News) items.get(position), position);
    }

    /**
     * Runs the base behaviour first, then clears the holder's image so a reused view neither keeps
     * nor receives the old picture.
     */
    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((NewsVideosViewHolder) holder).recycled();
    }

    /**
     * View references are looked up once in the constructor, so populate only sets values;
     * listeners are replaced on each bind to capture the new item and position.
     */
    class NewsVideosViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private TextView txtCountView;
        private TextView txtTitle;
        private TextView txtLike;
        private TextView txtDislike;
        private AdjustableImageView imgPhoto;
        private View layoutShare;
        private View layoutDislike;
        private View layoutLike;
        private CheckableImageView img_dislike;
        private CheckableImageView img_like;
        private ImageView imgViewCount;


        public NewsVideosViewHolder(View view) {
            super(view);

            txtDate = view.findViewById(R.id.txtDate);
            txtCountView = view.findViewById(R.id.txtCountView);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtLike = view.findViewById(R.id.txtLike);
            txtDislike = view.findViewById(R.id.txtDislike);
            imgPhoto = view.findViewById(R.id.imgPhoto);
            layoutShare = view.findViewById(R.id.layoutShare);
            layoutDislike = view.findViewById(R.id.layoutDislike);
            layoutLike = view.findViewById(R.id.layoutLike);
            img_dislike = view.findViewById(R.id.imgDislike);
            img_like = view.findViewById(R.id.imgLike);
            imgViewCount = view.findViewById(R.id.imgViewCount);

        }

        /**
         * Reused holders carry the previous item's state, so every view that varies is set again
         * here, including listeners and the checked icons.
         */
        public void populate(final News item, final int position) {

            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getItem().getPublished_at()));
            txtCountView.setText(String.valueOf(item.getItem().getViews()));
            txtTitle.setText(item.getItem().getTitle());
            txtLike.setText(String.valueOf(item.getItem().getLikes()));
            txtDislike.setText(String.valueOf(item.getItem().getDislikes()));


            if (item.getItem().getImage() != null) {
                imgPhoto.setUseAspectRatio(true);
                // A size from the image is used only when both sides are positive; otherwise the
                // hint is 1300 by 760, so a width of 0 with a height of 500 also gives 1300 by
                // 760.
                if (item.getItem().getImage().getWidth() > 0 && item.getItem().getImage().getHeight() > 0) {
                    imgPhoto.setImageSize(item.getItem().getImage().getWidth(), item.getItem().getImage().getHeight());
                } else
                    imgPhoto.setImageSize(1300, 760);

                // Clearing first cancels a load that may still run for the item this view showed
                // before, so it cannot land in this row.
                Glide.with(itemView.getContext())
                        .clear(imgPhoto);
                // Shows a thumbnail at 0.3 of full size while the full bitmap loads, and shows
                // stream_image if the load fails.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getItem().getImage().getUrl())
                        .apply(new RequestOptions().error(R.drawable.stream_image))
                        .thumbnail(0.3f)
                        .into(imgPhoto);

                imgPhoto.setVisibility(View.VISIBLE);
            } else {
                // Without an image the row still shows a picture: stream_image is loaded with an
                // 1100 by 600 size hint.
                imgPhoto.setUseAspectRatio(true);
                imgPhoto.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .clear(imgPhoto);
                imgPhoto.setImageSize(1100, 600);
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.stream_image)
                        .thumbnail(0.3f)
                        .into(imgPhoto);
            }




            layoutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemsClick != null) {
                        itemsClick.onItemClick(item, ButtonsConst.SHARE, position);
                    }
                }
            });
                // Dislike toggles: -1 goes to 0, and 0 or 1 goes to -1; other values stay as they
                // are. The model changes before the receiver is told, so it sees the new value.
                // The icons are set only in populate, so they change on the next bind.
                layoutDislike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (item.getItem().getUser_liked()) {
                            case -1:
                                item.getItem().setUser_liked(0);
                                break;
                            case 0:
                                item.getItem().setUser_liked(-1);
                                break;
                            case 1:
                                item.getItem().setUser_liked(-1);
                                break;
                        }
                        if (itemsClick != null) {
                            itemsClick.onItemClick(item, ButtonsConst.DISLIKE, position);
                        }
                    }
                });

                // Like mirrors dislike: -1 or 0 goes to 1, 1 goes back to 0, and other values are
                // left unchanged.
                layoutLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (item.getItem().getUser_liked()) {
                            case -1:
                                item.getItem().setUser_liked(1);
                                break;
                            case 0:
                                item.getItem().setUser_liked(1);
                                break;
                            case 1:
                                item.getItem().setUser_liked(0);
                                break;
                        }
                        if (itemsClick != null) {
                            itemsClick.onItemClick(item, ButtonsConst.LIKE, position);
                        }
                    }
                });

                // A tap elsewhere on the row reports VIDEO with 0 as the position, not the row
                // index.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemsClick != null) {
                            itemsClick.onItemClick(item, ButtonsConst.VIDEO, 0);
                        }
                    }
                });

            // Both icons are set so a reused holder drops the previous item's state; a value
            // outside -1, 0 and 1 leaves them as they were.
            switch (item.getItem().getUser_liked()) {
                case -1:
                    img_dislike.setChecked(true);
                    img_like.setChecked(false);
                    break;
                case 0:
                    img_dislike.setChecked(false);
                    img_like.setChecked(false);
                    break;
                case 1:
                    img_dislike.setChecked(false);
                    img_like.setChecked(true);
                    break;
            }
            // INVISIBLE keeps the space of the count and its icon in the layout, although the
            // count text is still set above.
            imgViewCount.setVisibility(View.INVISIBLE);
            txtCountView.setVisibility(View.INVISIBLE);
        }

        public void recycled() {

            if (imgPhoto != null)
                Glide.with(itemView.getContext())
                        .clear(imgPhoto);

        }
    }

}
