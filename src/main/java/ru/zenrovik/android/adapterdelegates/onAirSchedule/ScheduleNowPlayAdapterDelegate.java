/*
 * Builds the list row for schedule items of type SCHEDULE_NOW_PLAY. A cached inflater creates the
 * row, onBindViewHolder casts the item to OnAirSchedule, and ViewHolder.populate fills the age
 * label, the start time, the title text and a circular image. Unlike the plain SCHEDULE_NOW row, a
 * click here passes ButtonsConst.GOTO to the injected OnClickItem, so the listener can tell this
 * row's action apart. onViewRecycled clears the image so the holder can be reused cleanly.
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
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class ScheduleNowPlayAdapterDelegate extends AdapterDelegate<List<BaseObject>> {


    private static final String TAG = "ScheduleNowPlayAdapterDelegate";
    private LayoutInflater inflater;
    /**
     * Receives this delegate's row clicks; may be null, in which case clicks only log.
     */
    private OnClickItem itemsClick;

    public ScheduleNowPlayAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Rows are chosen by type alone, so every SCHEDULE_NOW_PLAY item must be an OnAirSchedule
        // to survive the cast in onBindViewHolder.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_NOW_PLAY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The first parent's context supplies an inflater that all later rows reuse.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // attachToRoot false: RecyclerView adds the row, and parent only supplies layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_now_play, parent, false));
    }

    /**
     * Payloads are not looked at; every bind repopulates the whole row.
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
     * Caches the row's child views, found once per inflated row; no price field is used in this
     * row.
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

            // Visible only for a non-empty label with no "null" inside, e.g. "18+"; null, "" or
            // "null" collapse the view. Both branches set visibility because holders move between
            // items.
            if (!TextUtils.isEmpty(item.getPg()) && (item.getPg() != null && !item.getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            } else {
                txtPg.setVisibility(View.GONE);
            }

            // This row type always hides the channel name.
            txtChannel.setVisibility(View.GONE);


            // Start and finish pass through DateUtilsEx to long values and are formatted as
            // "HH:mm"; only the start time reaches txtDate.
            long microsecondsStart = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long microsecondsFinish = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());

            String timeStart = DateUtilsEx.getCorrectedDate("HH:mm", microsecondsStart);
            String timeFinish = DateUtilsEx.getCorrectedDate("HH:mm", microsecondsFinish);


            txtDate.setText(timeStart);

            // A non-empty subtitle is appended on its own line after the title; otherwise the
            // title alone is shown.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }


            // Cancels whatever the holder was loading for its last item and blanks the image, so a
            // row with no URL does not show a previous item's picture.
            Glide.with(itemView.getContext()).clear(imgProgram);
            // Runs only when an image with a non-empty URL exists. Glide shows a 30% thumbnail
            // first, crops the bitmap to a circle, caches the source and transformed data on disk,
            // and falls back to stream_image_crop on error.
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

            // Replaced on every bind; the final item it captures is always the one currently
            // shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "a1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "a2222");
                        // ButtonsConst.GOTO as the second argument marks this row's click; the
                        // third argument is 0.
                        itemsClick.onItemClick(item, ButtonsConst.GOTO, 0);
                    }
                }
            });

        }

        /**
         * Invoked on recycle to cancel the image request and let Glide reclaim the bitmap.
         */
        public void recycled() {
            if (imgProgram != null) {
                Glide.with(itemView.getContext()).clear(imgProgram);
            }
        }
    }
}
