/*
 * Renders SCHEDULE entries of a RecyclerView list as program rows, and lets the user set or cancel
 * a notification for each program. The adapter asks isForViewType about each position.
 * onCreateViewHolder inflates the row through a lazily cached inflater, and onBindViewHolder
 * passes the item to ViewHolder.populate. populate fills the texts, starts a Glide image load and
 * wires the row and bell clicks. onViewRecycled calls recycled, which clears the holder's pending
 * image request before the view is reused. Every row this delegate creates shares the one optional
 * click callback.
 */
package ru.zenrovik.android.adapterdelegates.onAirSchedule;

import android.content.Context;
import android.text.TextUtils;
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
import ru.zenrovik.android.job.OnAirScheduleJob;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CheckableImageView;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class ScheduleAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ScheduleAdapterDelegate";

    /**
     * Optional callback for row taps; populate checks it for null on each tap, so passing null
     * just disables taps.
     */
    @Nullable
    private OnClickItem itemsClick;
    private LayoutInflater inflater;


    /**
     * Only the callback is kept; the inflater is taken later from the parent view's context, not
     * from this context argument.
     */
    public ScheduleAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only SCHEDULE entries match, and onBindViewHolder casts to OnAirSchedule on the strength
        // of this check.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater comes from the first parent's context and is reused for every later row.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule, parent, false));
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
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
        private CheckableImageView btnNotify;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            imgProgram = itemView.findViewById(R.id.imgProgram);
            btnNotify = itemView.findViewById(R.id.btnNotify);
            txtChannel = itemView.findViewById(R.id.txtChannel);
            txtPg = itemView.findViewById(R.id.txtPg);
        }

        public void populate(final OnAirSchedule item) {
            txtChannel.setVisibility(View.GONE);

            // The rating label shows only for a non-empty value that does not contain the text
            // "null"; "16+" is shown, while null, "" or "null" hide the view.
            if (!TextUtils.isEmpty(item.getPg()) && !(item.getPg() != null && item.getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            } else txtPg.setVisibility(View.GONE);

            // Both bounds are converted and formatted, but the row displays only the start time,
            // for example 20:30.
            long startDate = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long endDate = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
            String startTime = DateUtilsEx.getCorrectedDate("HH:mm", startDate);
            String endTime = DateUtilsEx.getCorrectedDate("HH:mm", endDate);
            txtDate.setText(startTime);

            // Without a subtitle only the title is shown; otherwise title and subtitle go on two
            // lines.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }

            // Clearing first cancels any load still running for the previous item and empties the
            // view, so a row whose new item has no image URL does not keep the old picture.
            Glide.with(itemView.getContext()).clear(imgProgram);

            // A 30% size thumbnail shows while the full image loads; the bitmap is cropped to a
            // circle, a failed load shows the fallback drawable, and both source and transformed
            // data go to the disk cache.
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl()))
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3F)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .error(R.drawable.stream_image_crop)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imgProgram);

            // A new listener is set on each bind so that it captures the item currently shown; the
            // callback gets that item with both extra arguments 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(item, 0, 0);
                }
            });


            btnNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is toggled first and its new state is copied into the item. If
                    // scheduling returns false, both the item's flag and the button are cleared.
                    btnNotify.toggle();
                    item.setChecked(btnNotify.isChecked());
                    // A checked state schedules a job for this item; an unchecked one cancels the
                    // job by the item's id.
                    if (btnNotify.isChecked()) {
                        if (!OnAirScheduleJob.scheduleJob(item, -1, -1L)) {
                            item.setChecked(false);
                            btnNotify.setChecked(false);
                        }

                    } else
                        OnAirScheduleJob.cancelJobByIdprogram(item.getId());
                }
            });

            // Set after the listeners so a reused row shows this item's saved flag rather than the
            // previous item's state.
            btnNotify.setChecked(item.isChecked());

        }

        /**
         * Called from onViewRecycled; clearing keeps a late image from landing in a row that is
         * already bound to another item.
         */
        public void recycled() {
            if (imgProgram != null)
                Glide.with(itemView).clear(imgProgram);
        }

    }
}
