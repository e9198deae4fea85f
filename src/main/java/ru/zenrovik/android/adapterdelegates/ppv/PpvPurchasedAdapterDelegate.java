/*
 * Binds list rows whose object type is SCHEDULE_PURCHASED to the purchased row layout, following
 * the same create, bind and recycle path as the purchase delegate. ViewHolder.populate fills the
 * start time, age label, title, channel and a circle-cropped image. It also sets a row click that
 * goes to the shared OnClickItem listener, and a notify toggle that schedules or cancels an
 * OnAirScheduleJob and mirrors its state into the item's checked flag. Unlike the purchase rows,
 * it sets no price text, loads images without forcing a bitmap, and sends 8 as the click's second
 * argument.
 */
package ru.zenrovik.android.adapterdelegates.ppv;

import android.content.Context;
import android.text.TextUtils;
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
import ru.zenrovik.android.job.OnAirScheduleJob;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CheckableImageView;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class PpvPurchasedAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "SchedulePurchasedAdapterDelegate";

    /**
     * Created lazily from the first parent and shared by all holders this delegate creates.
     */
    private LayoutInflater inflater;
    /**
     * Clicks are dropped when this is null.
     */
    private OnClickItem itemsClick;

    public PpvPurchasedAdapterDelegate(Context context, OnClickItem listener) {
        itemsClick = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only items of this type reach populate, and the cast in onBindViewHolder needs them to
        // be OnAirSchedule instances.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_PURCHASED;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The parent gives layout params, and RecyclerView attaches the inflated row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_purchased, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((OnAirSchedule) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Clearing the image request here keeps a pending load from landing in a holder that is
        // reused for another row.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDate;

        private TextView txtDescription;

        private ImageView imgProgram;

        private CheckableImageView btnNotify;

        private TextView txtPrice;
        private TextView txtChannel;
        private TextView txtPg;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgProgram = (ImageView) itemView.findViewById(R.id.imgProgram);
            btnNotify = (CheckableImageView) itemView.findViewById(R.id.btnNotify);
            txtPrice = (TextView) itemView.findViewById(R.id.txtPrice);
            txtChannel = (TextView) itemView.findViewById(R.id.txtChannel);
            txtPg= (TextView) itemView.findViewById(R.id.txtPg);
        }

        public void populate(final OnAirSchedule item) {
            // An empty value or one containing "null" hides the label with GONE. A value such as
            // "16+" is shown as is.
            if(!TextUtils.isEmpty(item.getPg())&&!(item.getPg()==null)&&!item.getPg().contains("null")){
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            }else txtPg.setVisibility(View.GONE);

            // Only the start time is displayed, as date followed by hours and minutes, after
            // DateUtilsEx converts the raw value to millis.
            long timeStartMillis = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long timeEndMillis = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
            String strDateStart = DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", timeStartMillis);
            String strDateEnd = DateUtilsEx.getCorrectedDate("HH:mm", timeEndMillis);

            txtDate.setText(strDateStart);

            // The subtitle goes on a second line only when it is non-empty.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }
            // Set to "" when the channel is missing, so a reused holder does not show the previous
            // row's channel.
            if(item.getChannel()!=null) {
                txtChannel.setText(item.getChannel().getTitle());
            }else txtChannel.setText("");

            // Cancels the earlier load on this view before starting the new one, so images cannot
            // swap after a fast scroll.
            Glide.with(itemView.getContext()).clear(imgProgram);
            // With no asBitmap call, Glide picks the decoded type, which lets animated sources
            // play. Results are disk-cached and circle-cropped, with the crop drawable used on
            // error.
            if (item.getImage()!=null&&!TextUtils.isEmpty(item.getImage().getUrl())) {
                Glide
                        .with(itemView.getContext())
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);

            } else {
                // The local drawable goes through the same crop, so rows without an image match
                // the others.
                Glide
                        .with(itemView.getContext())
                        .load(R.drawable.stream_image_crop)
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            }
            // A fresh listener captures the item for this bind, so a recycled row never reports a
            // stale item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 8, 0);
                    }
                }
            });

            btnNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnNotify.toggle();
                    item.setChecked(btnNotify.isChecked());
                    // Unchecking takes the else branch and cancels the job by the item id.
                    if (btnNotify.isChecked()) {
                        // The checked state goes into the item before scheduling. When scheduleJob
                        // returns false, both the item flag and the button are cleared.
                        if (!OnAirScheduleJob.scheduleJob(item, -1,item.getPpv_id())) {
                            item.setChecked(false);
                            btnNotify.setChecked(false);
                        }
                    } else
                        OnAirScheduleJob.cancelJobByIdprogram(item.getId());
                }
            });
            // Syncs the button to the item on each bind, after the listener is set.
            btnNotify.setChecked(item.isChecked());

        }

        /**
         * Invoked from onViewRecycled to release the image request.
         */
        public void recycled(){
            if(imgProgram != null){
                Glide.with(itemView).clear(imgProgram);
            }
        }
    }
}
