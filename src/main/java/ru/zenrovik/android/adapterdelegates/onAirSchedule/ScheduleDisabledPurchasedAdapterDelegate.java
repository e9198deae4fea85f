/*
 * Builds the list row for schedule items whose object type is SCHEDULE_DISABLED_PURCHASED, as one
 * of several delegates that an AdapterDelegates manager asks in turn for a RecyclerView over a
 * List<BaseObject>. isForViewType picks the rows and onCreateViewHolder inflates the row layout
 * through an inflater cached on first use. onBindViewHolder casts the item to OnAirSchedule and
 * passes it to ViewHolder.populate, which fills the age label, the start time, the title text and
 * a round program image, then routes clicks to the OnClickItem given at construction.
 * onViewRecycled clears the image through ViewHolder.recycled, so a reused row never keeps a stale
 * picture.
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

public class ScheduleDisabledPurchasedAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ScheduleDisabledPurchasedAdapterDelegate";
    private LayoutInflater inflater;
    /**
     * Click callback shared by every row this delegate binds; when it is null, row clicks do
     * nothing.
     */
    private OnClickItem itemsClick;

    public ScheduleDisabledPurchasedAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The match is on object type alone, so every item with this type must be an
        // OnAirSchedule, or the cast in onBindViewHolder throws ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_DISABLED_PURCHASED;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater comes from the first parent's context and is reused for every later row.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // gives the view the parent's layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_disabled_purchased, parent, false));
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row the same way a full bind
     * does.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((OnAirSchedule) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // holder is always one created by onCreateViewHolder above, so the cast to ViewHolder
        // holds.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    /**
     * Looks up each row's child views once, when the row is inflated, so binding does not search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgProgram;
        private TextView txtDate;
        private TextView txtDescription;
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

            // Shows the age label only when it is non-empty and has no "null" text in it. For
            // example "16+" is shown, while null, "" or "null" collapse the view with GONE, so it
            // takes no space; both branches set visibility because the holder is reused for other
            // items.
            if (!TextUtils.isEmpty(item.getPg()) && (item.getPg() != null && !item.getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            } else {
                txtPg.setVisibility(View.GONE);
            }

            // Rows of this type never show a channel name.
            txtChannel.setVisibility(View.GONE);


            // Each timestamp goes through DateUtilsEx into a long value and is then formatted as
            // 24-hour "HH:mm"; only the start time is written to the row.
            long microsecondsStart = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long microsecondsFinish = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());

            String timeStart = DateUtilsEx.getCorrectedDate("HH:mm", microsecondsStart);
            String timeFinish = DateUtilsEx.getCorrectedDate("HH:mm", microsecondsFinish);


            txtDate.setText(timeStart);

            // A subtitle goes on a second line: title "News" with subtitle "Evening" shows
            // "News\nEvening", while a null or empty subtitle shows the title alone.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }

            // Clearing first cancels any load still running for the holder's previous item and
            // empties the view, so an item without an image URL shows a blank image instead of the
            // old one.
            Glide.with(itemView.getContext()).clear(imgProgram);
            // Loads only when both the image and its URL exist. A 30%-size thumbnail shows first,
            // the bitmap is cropped to a circle, and both the source and the transformed result
            // are disk-cached; a failed load shows stream_image_crop.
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

            // The listener is replaced on each bind and captures the final item, so a click always
            // reports the item now bound, not one that used this holder before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "2222");
                        // Forwards the item with 0 for both remaining arguments.
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });

        }

        /**
         * Runs from onViewRecycled; it stops pending Glide work for the image view and lets Glide
         * release the bitmap.
         */
        public void recycled() {
            if (imgProgram != null) {
                Glide.with(itemView).clear(imgProgram);
            }
        }
    }
}
