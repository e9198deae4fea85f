/*
 * Fills schedule rows of type SCHEDULE_NOW_PURCHASED in a RecyclerView adapter assembled from
 * delegates. Matching positions are chosen in isForViewType, the now-purchased layout is inflated
 * in onCreateViewHolder, and onBindViewHolder casts the item to OnAirSchedule for the ViewHolder.
 * The holder writes the rating, start time, title, channel and a circular image, then hooks row
 * clicks to the shared OnClickItem. Recycled rows have their image request cleared.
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

public class PpvNowPurchasedAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ScheduleNowPurchasedAdapterDelegate";

    /**
     * Taken from the first parent's context when first needed and reused for the rest of the rows.
     */
    private LayoutInflater inflater;

    /**
     * Can be null, which turns row clicks into no-ops.
     */
    private OnClickItem itemsClick;


    public PpvNowPurchasedAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Binding casts each matching item to OnAirSchedule, so an item of this type in another
        // class would throw ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_NOW_PURCHASED;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so RecyclerView adds the view and the parent only shapes its
        // layout params.
        return new PpvNowPurchasedAdapterDelegate.ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_now_purchased, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((PpvNowPurchasedAdapterDelegate.ViewHolder)holder).populate((OnAirSchedule)items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Clearing the image here keeps an unfinished load from showing in a view now reused
        // elsewhere.
        super.onViewRecycled(holder);
        ((PpvNowPurchasedAdapterDelegate.ViewHolder)holder).recycled();
    }

    /**
     * Resolves the child views once per inflated row. populate uses all of them except txtPrice,
     * so the layout must define those ids.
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
            // The rating is visible only if it is non-empty and lacks any "null" substring; values
            // like "null" or "null+" hide it.
            if (!TextUtils.isEmpty(item.getPg()) && (item.getPg() != null && !item.getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            } else {
                txtPg.setVisibility(View.GONE);
            }
            // DateUtilsEx converts both times, and the row displays the start time formatted as
            // day.month.year, hour:minute.
            long dateStart = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long dateEnd = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
            String txtStart = DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", dateStart);
            String txtEnd = DateUtilsEx.getCorrectedDate("HH:mm", dateEnd);
            txtDate.setText(txtStart);
            // A null or empty subtitle leaves just the title; otherwise a line break separates the
            // title from the subtitle.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }

            if (item.getChannel() != null) {
                txtChannel.setText(item.getChannel().getTitle());
            } else {
                // Emptied on purpose so a reused view drops the earlier channel title.
                txtChannel.setText("");
            }

            // Cancels the view's earlier request first, so a slow load for another item cannot
            // overwrite this row.
            Glide.with(itemView.getContext()).clear(imgProgram);
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl())) {
                // Loads a bitmap with a 30%-size thumbnail first, caches the source and cropped
                // data on disk, and uses the placeholder if loading fails.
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
                // When there is no URL, the placeholder bitmap gets the same circle crop so the
                // row looks consistent.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.stream_image_crop)
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            }
            // Reassigned per bind so the callback gets the item now displayed, together with the
            // fixed arguments 25 and 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "2222");
                        itemsClick.onItemClick(item, 25, 0);
                    }
                }
            });
        }

        public void recycled() {
            if (imgProgram != null) {
                Glide.with(itemView.getContext()).clear(imgProgram);
            }
        }
    }
}
