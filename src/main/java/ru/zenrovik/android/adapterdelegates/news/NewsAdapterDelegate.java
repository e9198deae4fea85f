/*
 * Binds news items, objects of the NEWS type cast to News, into cards with date, view count,
 * title, description, like and dislike counts, and an optional photo. A photo is shown only when
 * the image has a non-empty URL that does not contain logo_square.png; otherwise the photo is
 * hidden and a divider is shown instead. Like and dislike taps change the item's user_liked value
 * only when PreferenceHelper reports a login, then always notify the listener with a ButtonsConst
 * code and the bound position. populate sets the like and dislike icons from user_liked, and
 * recycled() cancels the image load and makes the photo visible again for the next bind.
 */
package ru.zenrovik.android.adapterdelegates.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.AdjustableImageView;
import ru.zenrovik.android.widgets.CheckableImageView;

/**
 * NewsAdapterDelegate
 * Новости
 */
public class NewsAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    /**
     * Log tag for the like and dislike debug messages.
     */
    private static final String TAG = "NewsAdapterDelegate";
    private OnClickItem itemsClickListener;
    /**
     * Built once in the constructor from the given context; the click handlers ask it whether the
     * user is logged in.
     */
    private PreferenceHelper preference;

    public NewsAdapterDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
        preference = new PreferenceHelper(context);
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.NEWS;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the inflated view itself.
        return new NewsViewHolder(inflater.inflate(R.layout.item_list_news, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((NewsViewHolder) holder).populate((News) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((NewsViewHolder) holder).recycled();
    }

    /**
     * Inner so the click handlers can reach the delegate's listener and preference fields.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDate;
        private TextView txtCountView;
        private TextView txtTitle;
        private TextView txtDescription;
        private TextView txtLike;
        private TextView txtDislike;
        private AdjustableImageView imgPhoto;
        private View layoutShare;
        private View layoutDislike;
        private View layoutLike;
        private CheckableImageView img_dislike;
        private CheckableImageView img_like;
        private View divider;

        public NewsViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtCountView = itemView.findViewById(R.id.txtCountView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtLike = itemView.findViewById(R.id.txtLike);
            txtDislike = itemView.findViewById(R.id.txtDislike);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            layoutShare = itemView.findViewById(R.id.layoutShare);
            layoutDislike = itemView.findViewById(R.id.layoutDislike);
            layoutLike = itemView.findViewById(R.id.layoutLike);
            img_dislike = itemView.findViewById(R.id.imgDislike);
            img_like = itemView.findViewById(R.id.imgLike);
            divider = itemView.findViewById(R.id.divider);
        }

        /**
         * заполнение данными
         *
         * @param item     данные для заполнения
         * @param position позиция
         */
        public void populate(final News item, final int position) {
            //ресет всего, что не привязывается автоматом в RecyclerView
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy HH:mm", item.getItem().getPublished_at()));
            txtCountView.setText(String.valueOf(item.getItem().getViews()));
            txtTitle.setText(item.getItem().getTitle());
            txtDescription.setText(item.getItem().getDescription());
            txtLike.setText(String.valueOf(item.getItem().getLikes()));
            txtDislike.setText(String.valueOf(item.getItem().getDislikes()));
            // Reset to GONE on every bind; only the no-photo branch below shows it, so a reused
            // view never keeps a stale divider.
            divider.setVisibility(View.GONE);

            //изображение
            if (item.getItem().getImage() != null
                    && !TextUtils.isEmpty(item.getItem().getImage().getUrl())
                    && !item.getItem().getImage().getUrl().contains("logo_square.png")) {
                imgPhoto.setUseAspectRatio(true);
                // The view is sized from the image's width and height before loading, so the row's
                // height is known before the bitmap arrives.
                imgPhoto.setImageSize(item.getItem().getImage().getWidth(), item.getItem().getImage().getHeight());
                // Clearing first stops a load started for the item this view held before from
                // finishing over the new photo.
                Glide.with(itemView.getContext()).clear(imgPhoto);
                // DiskCacheStrategy.ALL keeps both the original download and the resized result on
                // disk; thumbnail(0.3f) shows a 30 percent size copy first.
                Glide.with(itemView.getContext())
                        .load(item.getItem().getImage().getUrl())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .thumbnail(0.3f)
                        .into(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            } else {
                // Hidden here; recycled() sets it VISIBLE again, so each bind starts from a
                // visible photo.
                imgPhoto.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            }

            layoutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, ButtonsConst.SHARE, position);
                    }
                }
            });

            layoutDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "item.getItem().getUser_liked() = " + item.getItem().getUser_liked());
                    // Only a logged-in user changes the local value (-1 becomes 0, and 0 or 1
                    // becomes -1); when logged out, user_liked 1 stays 1, but DISLIKE is still
                    // sent to the listener.
                    if (preference != null && preference.isLogin())
                        switch (item.getItem().getUser_liked()) {
                            case -1: //дизлайк
                                item.getItem().setUser_liked(0);
                                break;
                            case 0: //Нет
                                item.getItem().setUser_liked(-1);
                                break;
                            case 1: //Да
                                item.getItem().setUser_liked(-1);
                                break;
                            default:
                                break;
                        }
                    // Runs whatever the login check decided, so the listener sees the updated
                    // value or the unchanged one.
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, ButtonsConst.DISLIKE, position);
                    }
                }
            });

            layoutLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Log.d(TAG, "item.getItem().getUser_liked() = " + item.getItem().getUser_liked());
                    // For a logged-in user, -1 or 0 becomes 1 and 1 becomes 0; when logged out,
                    // the value is kept and LIKE is still reported.
                    if (preference != null && preference.isLogin())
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
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, ButtonsConst.LIKE, position);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        // A tap on the whole card reports button code 0 and position 0, unlike the
                        // share, like and dislike buttons.
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });

            // -1 checks dislike, 1 checks like, and 0 clears both; other values leave the checked
            // state from the previous bind.
            switch (item.getItem().getUser_liked()) {
                case -1: //дизлайк
                    img_dislike.setChecked(true);
                    img_like.setChecked(false);
                    break;
                case 0: //Нет
                    img_dislike.setChecked(false);
                    img_like.setChecked(false);
                    break;
                case 1: //Да
                    img_dislike.setChecked(false);
                    img_like.setChecked(true);
                    break;
                default:

            }

        }

        public void recycled() {
            if (imgPhoto != null) {
                // Cancels any pending photo load, then restores visibility, which the no-photo
                // branch may have set to GONE.
                Glide.with(itemView).clear(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
