/*
 * Renders SCHEDULE_DISABLED entries as schedule rows. They show the same start time, rating, title
 * and round program image as the regular schedule row, but have no notification button. Rows pass
 * through isForViewType, then onCreateViewHolder with a lazily cached inflater, then
 * onBindViewHolder, which casts the item to OnAirSchedule and calls ViewHolder.populate. Tapping a
 * row forwards the item to the optional callback. onViewRecycled clears the holder's image request
 * before the view is reused.
 */
package ru.zenrovik.android.adapterdelegates.onAirSchedule;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ScheduleDisabledAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ScheduleDisabledAdapterDelegate";

    @Nullable
    private OnClickItem itemsClick;
    private LayoutInflater inflater;


    /**
     * Only the callback is kept; the inflater is taken later from the parent view's context.
     */
    public ScheduleDisabledAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only SCHEDULE_DISABLED entries match; the cast in onBindViewHolder relies on this.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_DISABLED;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_disabled, parent, false));
    }

    /**
     * Payloads are ignored, so any update rebinds the whole row.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((OnAirSchedule) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgProgram;
        private TextView txtDate, txtDescription, txtPg, txtChannel;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            imgProgram = itemView.findViewById(R.id.imgProgram);
            txtChannel = itemView.findViewById(R.id.txtChannel);
            txtPg = itemView.findViewById(R.id.txtPg);
        }

        public void populate(final OnAirSchedule item) {
            // The rating shows only when it is non-empty and free of the text "null"; for example
            // "12+" is shown, while "null" hides the label.
            if (!TextUtils.isEmpty(item.getPg()) && !(item.getPg() != null && item.getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            } else txtPg.setVisibility(View.GONE);

            // Both bounds are formatted as HH:mm, but only the start time is put on the row.
            long startDate = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long endDate = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
            String startTime = DateUtilsEx.getCorrectedDate("HH:mm", startDate);
            String endTime = DateUtilsEx.getCorrectedDate("HH:mm", endDate);
            txtDate.setText(startTime);

            // The title stands alone, or gets the subtitle on a second line when one exists.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }
            // The channel label is hidden on every bind, so no row of this type shows it.
            txtChannel.setVisibility(View.GONE);

            // Clearing cancels a load still pending for the previous item, so a row without an
            // image URL ends up empty instead of showing a stale picture.
            Glide.with(itemView.getContext()).clear(imgProgram);

            // A 30% thumbnail shows first, the result is cropped to a circle, a failed load shows
            // the fallback drawable, and all cache layers on disk are used.
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl()))
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3F)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.stream_image_crop))
                        .into(imgProgram);

            // Rebound each time so the listener captures the current item; the callback receives
            // it with extra arguments 0 and 0, as in the regular schedule row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "2222");
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });


        }

        /**
         * Called from onViewRecycled; clearing frees the image and stops a late load from reaching
         * a row reused for another item.
         */
        public void recycled() {
            if (imgProgram != null)
                Glide.with(itemView).clear(imgProgram);
        }

    }
}
