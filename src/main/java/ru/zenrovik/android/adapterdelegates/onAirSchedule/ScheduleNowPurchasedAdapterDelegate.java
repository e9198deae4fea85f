/*
 * Renders schedule entries of type SCHEDULE_NOW_PURCHASED as RecyclerView rows through the
 * AdapterDelegates library. isForViewType claims a position, and onCreateViewHolder inflates the
 * row with an inflater cached on first use. onBindViewHolder casts the item to OnAirSchedule and
 * passes it to the holder's populate. populate fills the age rating, start time, title with
 * optional subtitle and a circle-cropped image, and sends row taps to the shared listener. Image
 * requests are cleared on each bind and again in onViewRecycled, so a reused row does not keep a
 * request started for an earlier item.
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

public class ScheduleNowPurchasedAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = ScheduleNowPurchasedAdapterDelegate.class.getSimpleName();

    /**
     * Created from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * May be null; row taps are then ignored.
     */
    private OnClickItem itemsClick;


    public ScheduleNowPurchasedAdapterDelegate(Context context, OnClickItem listener){
        itemsClick = listener;
    }

    @Override
    protected boolean isForViewType( List<BaseObject> items, int position) {
        // The cast in onBindViewHolder depends on this check, because the library binds a position
        // only through the delegate that claimed it.
        return items.get(position).getObjectType()== ObjectTypes.SCHEDULE_NOW_PURCHASED;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup) {
        if (inflater==null) {
            inflater =(LayoutInflater)viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // attachToRoot is false since RecyclerView attaches the row itself; the parent is passed
        // so layout params resolve.
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_now_purchased,viewGroup, false));
    }

    @Override
    protected void onBindViewHolder( List<BaseObject> items, int position,  RecyclerView.ViewHolder viewHolder,  List<Object> payloads) {
        ViewHolder holder=(ViewHolder) viewHolder;
        // Throws ClassCastException if an item of this type is not an OnAirSchedule.
        OnAirSchedule onAirSchedule=(OnAirSchedule)items.get(position);
        holder.populate(onAirSchedule);
    }

    @Override
    protected void onViewRecycled( RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private TextView txtDescription;
        private TextView txtChannel;
        private ImageView imgProgram;
        private TextView txtPrice;
        private TextView txtPg;

        public ViewHolder( View itemView) {
            super(itemView);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgProgram = itemView.findViewById(R.id.imgProgram);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtChannel = itemView.findViewById(R.id.txtChannel);
            txtPg = itemView.findViewById(R.id.txtPg);

        }

        public void populate(final OnAirSchedule item) {
            // The rating is hidden when null, empty or containing the text "null" anywhere, e.g.
            // "null" or "null+"; a value such as "16+" is shown. Both branches set visibility
            // because holders are reused.
            if (TextUtils.isEmpty(item.getPg()) || (item.getPg()!=null && item.getPg().contains("null"))) {
                txtPg.setVisibility(View.GONE);
            }
            else {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            }
            // The channel label is hidden in this row type on every bind.
            txtChannel.setVisibility(View.GONE);


            // Both ends are converted to millis, but only time1, formatted from getDt_start as
            // "HH:mm" (e.g. 21:30), reaches the screen.
            long dateFinish=DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long dateStart=DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
            String time1=  DateUtilsEx.getCorrectedDate("HH:mm",dateFinish);
            String time2 = DateUtilsEx.getCorrectedDate("HH:mm", dateStart);
            txtDate.setText(time1);
            // A subtitle goes on a second line, e.g. "Match\nSecond half"; with no subtitle only
            // the title shows.
            if (TextUtils.isEmpty(item.getSubtitle()))
                txtDescription.setText(item.getTitle());
            else
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());

            // Clearing first cancels any request left from the previous item, so with no URL the
            // view stays empty instead of showing the old image.
            Glide.with(itemView.getContext()).clear(imgProgram);
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl())) {
                // The 0.3 thumbnail loads a 30% size preview first; the bitmap is cropped to a
                // circle, cached on disk in both source and transformed forms, and replaced by
                // stream_image_crop on failure.
                Glide.with(itemView.getContext()).asBitmap().load(item.getImage().getUrl()).thumbnail(0.3f)
                        .apply(new RequestOptions().transform(new CropCircleTransformation(imgProgram.getContext())).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.stream_image_crop)
                        ).into(imgProgram);
            }

            // A new listener is set on each bind so it captures the item now shown; the two zeros
            // are fixed extra arguments to onItemClick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "1111");
                    if (itemsClick!=null){
                        Log.d(TAG, "2222");
                        itemsClick.onItemClick(item, 0,0);

                    }
                }
            });
        }

        public void recycled(){
            // imgProgram comes from findViewById and may be null; clearing here stops a pending
            // load from landing on a row already handed to another item.
            if (imgProgram!=null){
                Glide.with(itemView.getContext()).clear(imgProgram);
            }
        }
    }
}
