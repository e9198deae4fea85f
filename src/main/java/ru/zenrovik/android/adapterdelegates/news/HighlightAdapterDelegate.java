/*
 * Binds video highlight items, objects of the NEWS_VIDEO type cast to Video, into cards showing
 * the publish date, view count, title, like and dislike counts, and a preview image loaded with
 * Glide. Like and dislike taps first change the item's user_liked value in the model, then report
 * a ButtonsConst code and the bound position to the listener. populate sets the checked state of
 * the like and dislike icons from user_liked, but the click handlers change only the model. A tap
 * on the whole card reports the VIDEO code instead. onViewRecycled clears the pending image load
 * before the view is reused.
 */
package ru.zenrovik.android.adapterdelegates.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import ru.zenrovik.android.models.V2.Video;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.AdjustableImageView;
import ru.zenrovik.android.widgets.CheckableImageView;

/**
 * HighlightAdapterDelegate
 * Видеообзоры
 *
 */
public class HighlightAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    /**
     * May be null; every click handler checks it before calling, so taps then change only the
     * local like state.
     */
    private OnClickItem itemsClick;

    public HighlightAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // A true result leads onBindViewHolder to cast the item to Video, so the type tag and the
        // class must agree.
        return items.get(position).getObjectType() == ObjectTypes.NEWS_VIDEO;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // A fresh inflater is taken from the parent's context each time a holder is created.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NewsVideosViewHolder(inflater.inflate(R.layout.item_list_highlight, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((NewsVideosViewHolder) holder).populate((Video) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((NewsVideosViewHolder) holder).recycled();
    }

    /**
     * Holds the looked-up child views so populate does not search the view tree on every bind.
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

        public NewsVideosViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtCountView = itemView.findViewById(R.id.txtCountView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtLike = itemView.findViewById(R.id.txtLike);
            txtDislike = itemView.findViewById(R.id.txtDislike);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            layoutShare = itemView.findViewById(R.id.layoutShare);
            layoutDislike = itemView.findViewById(R.id.layoutDislike);
            layoutLike = itemView.findViewById(R.id.layoutLike);
            img_dislike = itemView.findViewById(R.id.imgDislike);
            img_like = itemView.findViewById(R.id.imgLike);
        }

        /**
         * заполнение данными
         *
         * @param item     данные для заполнения
         * @param position позиция
         */
        public void populate(final Video item, final int position) {
            //ресет всего, что не привязывается автоматом в RecyclerView
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getItem().getPublished_at()));
            txtCountView.setText(String.valueOf(item.getItem().getViews()));
            txtTitle.setText(item.getItem().getTitle());
            txtLike.setText(String.valueOf(item.getItem().getLikes()));
            txtDislike.setText(String.valueOf(item.getItem().getDislikes()));

            // With image data, the view sizes itself from the image's own width and height;
            // without it, a fixed 130 by 70 size and a placeholder drawable are used.
            if (item.getItem().getImage() != null) {
                imgPhoto.setUseAspectRatio(true);
                imgPhoto.setImageSize(item.getItem().getImage().getWidth(), item.getItem().getImage().getHeight());
                // Clearing first stops an earlier load started for this reused view from finishing
                // later over the new image.
                Glide.with(itemView.getContext()).clear(imgPhoto);
                // thumbnail(0.3f) loads a copy at 30 percent of the full size first; the white
                // panel drawable is shown if the URL fails to load.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getItem().getImage().getUrl())
                        .apply(new RequestOptions().error(R.drawable.background_panel_white))
                        .thumbnail(0.3f)
                        .into(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            } else {
                // The placeholder drawable goes through Glide too, so recycled() can clear it like
                // a network image.
                imgPhoto.setImageSize(130, 70);
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(Integer.valueOf(R.drawable.background_panel_white))
                        .thumbnail(0.3f)
                        .into(imgPhoto);
            }

            // position is the one captured at bind time, not read again when the tap happens.
            layoutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, ButtonsConst.SHARE, position);
                    }
                }
            });

            layoutDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Dislike toggles: -1 becomes 0 (undo), 0 or 1 becomes -1; for example, a
                    // liked video (1) becomes disliked (-1). Any other value is left unchanged.
                    switch (item.getItem().getUser_liked()) {
                        case -1://дизлайк
                            item.getItem().setUser_liked(0);
                            break;
                        case 0://Нет
                            item.getItem().setUser_liked(-1);
                            break;
                        case 1://Да
                            item.getItem().setUser_liked(-1);
                            break;
                        default:
                            break;
                    }

                    // The listener is told after the model has changed, and it is called even when
                    // the value was outside -1..1 and nothing changed.
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, ButtonsConst.DISLIKE, position);
                    }
                }
            });

            layoutLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Like toggles: -1 or 0 becomes 1, and 1 becomes 0 (undo); for example, a
                    // disliked video (-1) becomes liked (1).
                    switch (item.getItem().getUser_liked()) {
                        case -1://дизлайк
                            item.getItem().setUser_liked(1);
                            break;
                        case 0://Нет
                            item.getItem().setUser_liked(1);
                            break;
                        case 1://Да
                            item.getItem().setUser_liked(0);
                            break;
                        default:
                            break;
                    }
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, ButtonsConst.LIKE, position);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        // A tap on the card reports position 0, not the bound position.
                        itemsClick.onItemClick(item, ButtonsConst.VIDEO, 0);
                    }
                }
            });

            // -1 checks only dislike, 1 checks only like, and 0 clears both; any other value
            // leaves the icons as the previous bind set them.
            switch (item.getItem().getUser_liked()) {
                case -1://дизлайк
                    img_dislike.setChecked(true);
                    img_like.setChecked(false);
                    break;
                case 0://Нет
                    img_dislike.setChecked(false);
                    img_like.setChecked(false);
                    break;
                case 1://Да
                    img_dislike.setChecked(false);
                    img_like.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        public void recycled() {
            if (imgPhoto != null) {
                // Cancels the Glide request for this view so a late result cannot land on the
                // holder after it is reused.
                Glide.with(itemView.getContext()).clear(imgPhoto);
            }
        }
    }


}
