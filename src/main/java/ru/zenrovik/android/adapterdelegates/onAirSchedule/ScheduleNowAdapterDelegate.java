/*
 * Builds the list row for the schedule item of type SCHEDULE_NOW. The flow is the same as in the
 * other schedule delegates: isForViewType claims the item, a lazily cached inflater creates the
 * row, and onBindViewHolder casts the item to OnAirSchedule for ViewHolder.populate. populate
 * shows the age label, the start time, the title with an optional subtitle and a round image, and
 * wires clicks to the injected OnClickItem. onViewRecycled cancels the image load so reused rows
 * start empty.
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

public class ScheduleNowAdapterDelegate extends AdapterDelegate<List<BaseObject>> {


    private static final String TAG = "ScheduleNowAdapterDelegate";
    private LayoutInflater inflater;
    /**
     * Shared by all rows; a null value turns row clicks into no-ops.
     */
    private OnClickItem itemsClick;

    public ScheduleNowAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Any item with this type must be an OnAirSchedule, because onBindViewHolder casts it
        // without a check.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_NOW;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater is created once, from whichever parent first asks for a row.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // The view is not attached here; RecyclerView attaches it, while parent supplies its
        // layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_now, parent, false));
    }

    /**
     * Payloads are ignored, so each bind fills every field of the row again.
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

    /**
     * Holds the row's child views, looked up once per inflated row; this layout has no price
     * field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgProgram;
        private TextView txtDate;
        private TextView txtDescription;
        private TextView txtChannel;
        private TextView txtPg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            imgProgram = itemView.findViewById(R.id.imgProgram);
            txtChannel = itemView.findViewById(R.id.txtChannel);
            txtPg = itemView.findViewById(R.id.txtPg);
        }

        public void populate(final OnAirSchedule item) {

            // The label is visible only for a non-empty value without "null" in it, e.g. "12+";
            // null, "" or "null" set GONE. Setting visibility in both branches stops a recycled
            // row from keeping the previous item's state.
            if (!TextUtils.isEmpty(item.getPg()) && (item.getPg() != null && !item.getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            } else {
                txtPg.setVisibility(View.GONE);
            }

            // The channel line is hidden for every row of this type.
            txtChannel.setVisibility(View.GONE);


            // Both timestamps are turned into long values by DateUtilsEx and formatted as "HH:mm";
            // the row shows only the start time.
            long microsecondsStart = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long microsecondsFinish = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());

            String timeStart = DateUtilsEx.getCorrectedDate("HH:mm", microsecondsStart);
            String timeFinish = DateUtilsEx.getCorrectedDate("HH:mm", microsecondsFinish);


            txtDate.setText(timeStart);

            // With a subtitle the text becomes title, newline, subtitle; with a null or empty one
            // it is just the title.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }

            // Cancels the previous item's request and blanks the view before any new load, so an
            // item without an image shows nothing rather than a leftover bitmap.
            Glide.with(itemView.getContext()).clear(imgProgram);
            // Requested only when the image object and a non-empty URL exist. A 0.3 thumbnail
            // appears first, the result is cropped to a circle, the source and transformed bitmaps
            // are disk-cached, and stream_image_crop replaces a failed load.
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl()))
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);

            // Set anew on every bind and closing over the final item, so each click reports the
            // item the row shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "2222");
                        // The item is reported with both extra arguments set to 0.
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });

        }

        /**
         * Clears the Glide target when the row is recycled, cancelling its request and freeing its
         * bitmap for reuse.
         */
        public void recycled() {
            if (imgProgram != null) {
                Glide.with(itemView.getContext()).clear(imgProgram);
            }
        }
    }
}
