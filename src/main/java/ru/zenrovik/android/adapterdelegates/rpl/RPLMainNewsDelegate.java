/*
 * Renders news entries as list rows in a RecyclerView built from adapter delegates, one delegate
 * per object type. The delegate claims positions whose object type is NEWS and inflates the row
 * layout once per holder. On each bind it fills the date, title and photo from the News item's
 * inner record and sets a click that reports the item to the shared OnClickItem. Photos load
 * through Glide into the holder's image view, so each bind and each recycle clears that view to
 * keep a reused row from showing another item's picture.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.text.TextUtils;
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
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.AdjustableImageView;

/**
 * Container for news
 */

public class RPLMainNewsDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "RPLMainNewsDelegate";

    /**
     * Receives row clicks; when null, taps do nothing.
     */
    private OnClickItem itemsClickListener;

    private PreferenceHelper preference;


    /**
     * The context is used only to build the preference helper; the listener is kept as given.
     */
    public RPLMainNewsDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
        preference = new PreferenceHelper(context);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {


        // Routing looks at the object type alone, so any object reporting NEWS must really be a
        // News instance or the cast in onBindViewHolder throws ClassCastException.
        if (items.get(position).getObjectType() == ObjectTypes.NEWS) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the layout's own layout params are applied.
        return new NewsViewHolder(inflater.inflate(R.layout.item_list_rpl_main_news, parent, false));
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((NewsViewHolder) holder).populate((News) items.get(position), position);
    }

    /**
     * The cast relies on the delegate manager handing back only holders made by this delegate's
     * onCreateViewHolder.
     */
    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((NewsViewHolder) holder).recycled();
    }


    class NewsViewHolder extends RecyclerView.ViewHolder {
        private AdjustableImageView imgPhoto;
        private TextView txtDate;
        private TextView txtTitle;

        public NewsViewHolder(View view) {
            super(view);

            txtDate = view.findViewById(R.id.txtDate);
            txtTitle = view.findViewById(R.id.txtTitle);
            imgPhoto = view.findViewById(R.id.imgPhoto);
        }

        public void populate(final News item, int position) {

            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy HH:mm", item.getItem().getPublished_at()));
            txtTitle.setText(item.getItem().getTitle());

            // Corner radius in whole pixels; getDimensionPixelOffset truncates the scaled value,
            // so 6.6 px becomes 6.
            int imageCorner = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.image_corner);

            // Cancels the request left from the previous item so a late response cannot land
            // in this row. It runs for every item, including those shown with the placeholder.
            Glide.with(itemView.getContext()).clear(imgPhoto);

            // The placeholder logo image is not loaded
            if (item.getItem().getImage() != null && !TextUtils.isEmpty(item.getItem().getImage().getUrl()) && !item.getItem().getImage().getUrl().contains("logo_square.png")) {
                // Gives the view the source width and height and turns its aspect-ratio mode on;
                // the else branch turns it off, so a reused row does not keep the previous photo's
                // proportions.
                imgPhoto.setImageSize(item.getItem().getImage().getWidth(), item.getItem().getImage().getHeight());
                imgPhoto.setUseAspectRatio(true);


                // CenterCrop runs before RoundedCorners so the corners are cut on the cropped
                // bitmap; thumbnail(0.3f) shows a 30 percent size load first, and a failed load
                // falls back to the empty_news drawable.
                Glide.with(itemView.getContext()).load(item.getItem().getImage().getUrl()).thumbnail(0.3f).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(imageCorner)).error(R.drawable.empty_news)).into(imgPhoto);
            } else {
                imgPhoto.setUseAspectRatio(false);
                // The placeholder is decoded as a bitmap and gets rounded corners but no crop.
                Glide.with(itemView.getContext()).asBitmap().load(R.drawable.empty_news).thumbnail(0.3f).apply(new RequestOptions().transform(new RoundedCorners(imageCorner)).error(R.drawable.empty_news)).into(imgPhoto);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null) {
                        // A plain row tap reports the item with 0 for both extra arguments, where
                        // the video rows pass ButtonsConst.VIDEO.
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });


        }

        public void recycled() {
            if (imgPhoto != null) {
                // Visibility is reset so the holder's next bind starts with the photo shown.
                Glide.with(itemView).clear(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            }

        }
    }

}
