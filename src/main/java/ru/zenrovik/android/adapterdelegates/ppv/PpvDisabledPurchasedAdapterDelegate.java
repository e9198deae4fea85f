/*
 * Binds schedule rows of type SCHEDULE_DISABLED_PURCHASED in a delegate-based RecyclerView
 * adapter. isForViewType selects matching positions, onCreateViewHolder inflates the purchased-row
 * layout, and onBindViewHolder casts the item to OnAirSchedule and hands it to the ViewHolder. The
 * holder shows the rating, start time, title, channel and a circular image, and routes row clicks
 * to the shared OnClickItem. Recycling cancels the image load tied to the row.
 */
package ru.zenrovik.android.adapterdelegates.ppv;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class PpvDisabledPurchasedAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ScheduleDisabledPurchasedAdapterDelegate";

    /**
     * Fetched from the first parent's context when first needed and kept for all later rows.
     */
    private LayoutInflater inflater;

    /**
     * Null is allowed; clicks are then ignored.
     */
    private OnClickItem itemsClick;


    public PpvDisabledPurchasedAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // onBindViewHolder casts every matching item to OnAirSchedule, so items of this type must
        // be of that class or binding throws ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_DISABLED_PURCHASED;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot false, the parent only supplies layout params and RecyclerView
        // attaches the view itself.
        return new PpvDisabledPurchasedAdapterDelegate.ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_purchased, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((PpvDisabledPurchasedAdapterDelegate.ViewHolder) holder).populate((OnAirSchedule) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Cancelling the Glide request here keeps a late result from appearing in the view once it
        // is reused.
        super.onViewRecycled(holder);
        ((PpvDisabledPurchasedAdapterDelegate.ViewHolder) holder).recycled();
    }

    /**
     * Resolves the row's views once. Each one found here is used by populate, except txtPrice, so
     * the layout must contain those ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private TextView txtDescription;
        private ImageView imgProgram;
        private TextView txtPrice;
        private TextView txtChannel;
        private TextView txtPg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            imgProgram = itemView.findViewById(R.id.imgProgram);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtChannel = itemView.findViewById(R.id.txtChannel);
            txtPg = itemView.findViewById(R.id.txtPg);
        }

        public void populate(final OnAirSchedule item) {
            // Hidden when the rating is null, empty or contains "null" as text, for example "null"
            // or "null+"; otherwise shown as given.
            if (!TextUtils.isEmpty(item.getPg()) && (item.getPg() != null && !item.getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            } else {
                txtPg.setVisibility(View.GONE);
            }
            // Start and finish both pass through DateUtilsEx, and the row shows the start as
            // day.month.year, hour:minute.
            long dateStart = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long dateEnd = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
            String txtStart = DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", dateStart);
            String txtEnd = DateUtilsEx.getCorrectedDate("HH:mm", dateEnd);
            txtDate.setText(txtStart);

            // Title alone when the subtitle is null or empty, else the title and subtitle joined
            // by a line break.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }

            if (item.getChannel() != null) {
                txtChannel.setText(item.getChannel().getTitle());
            } else {
                // Set to empty rather than left alone, so a recycled view loses the previous row's
                // channel.
                txtChannel.setText("");
            }

            // Clears the view's previous request first, so an image still loading for an earlier
            // item cannot replace this one.
            Glide.with(itemView.getContext()).clear(imgProgram);
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl())) {
                // Loads the URL as a bitmap, shows a 30%-size thumbnail first, caches source and
                // cropped data on disk, and falls back to the placeholder if the load fails.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            } else {
                // With no image or an empty URL, the placeholder is still circle-cropped so the
                // row keeps the same look.
                Glide.with(itemView.getContext())
                        .load(R.drawable.stream_image_crop)
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            }
            // Replaced on every bind, so the callback receives the item currently shown, with the
            // fixed arguments 8 and 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "2222");
                        itemsClick.onItemClick(item, 8, 0);
                    }
                }
            });
        }

        public void recycled() {
            if (imgProgram != null) {
                Glide.with(itemView).clear(imgProgram);
            }
        }
    }
}
