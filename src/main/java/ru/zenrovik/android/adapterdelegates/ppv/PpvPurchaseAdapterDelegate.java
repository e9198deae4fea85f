/*
 * Binds list rows whose object type is SCHEDULE_PURCHASE to their own row layout, as one delegate
 * inside a RecyclerView adapter built on the AdapterDelegates library. The adapter asks
 * isForViewType which rows belong here, then calls onCreateViewHolder to inflate a row and
 * onBindViewHolder, which casts the item to OnAirSchedule and hands it to ViewHolder.populate.
 * populate fills the start time, age label, buy label, title, channel and a circle-cropped image.
 * It also sets a row click that goes to the shared OnClickItem listener, and a notify toggle that
 * schedules or cancels an OnAirScheduleJob. The item's checked flag is shared by the toggle and
 * the model, so a later bind shows the same state, and onViewRecycled clears any pending image
 * load.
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

public class PpvPurchaseAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "SchedulePurchaseAdapterDelegate";

    /**
     * Created on the first onCreateViewHolder call from that parent's context and reused for every
     * later holder.
     */
    private LayoutInflater inflater;
    /**
     * May be null, and row clicks are then ignored.
     */
    private OnClickItem itemsClick;

    public PpvPurchaseAdapterDelegate(Context context, OnClickItem listener) {
        itemsClick = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The cast in onBindViewHolder relies on this check, so every item of this type must be an
        // OnAirSchedule or binding throws ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_PURCHASE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because RecyclerView attaches the row itself, and the parent still
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_purchase, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((OnAirSchedule) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Clears the holder's Glide request, so an image still loading cannot appear in a row that
        // is now showing other data.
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
            // The label shows only for a non-empty value that does not contain the text "null", so
            // both "" and "null" hide it. GONE removes the view from layout instead of leaving a
            // blank gap.
            if(!TextUtils.isEmpty(item.getPg())&&!(item.getPg()==null)&&!item.getPg().contains("null")){
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            }else txtPg.setVisibility(View.GONE);
            // The raw start and finish values go through DateUtilsEx to get millis. Only the start
            // is shown, formatted as day.month.year followed by hours:minutes.
            long timeStartMillis = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long timeEndMillis = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
            String strDateStart = DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", timeStartMillis);
            String strDateEnd = DateUtilsEx.getCorrectedDate("HH:mm", timeEndMillis);

            txtDate.setText(strDateStart);
            // The same fixed label is used whether the item has a ppv offer or only products. It
            // is set to "" otherwise, so a recycled holder does not keep the label from its
            // previous row.
            if(item.getPpv_offer()!=null) {
                txtPrice.setText("Купить");
            }else if(item.getProducts()!=null){
                txtPrice.setText("Купить");
            }else txtPrice.setText("");

            // With no subtitle, the title is shown alone; otherwise the title and subtitle go on
            // two lines.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }
            // Cleared explicitly when there is no channel, for the same recycling reason as the
            // price label.
            if(item.getChannel()!=null) {
                txtChannel.setText(item.getChannel().getTitle());
            }else txtChannel.setText("");

            // Any earlier request on this view is cancelled first, so a slow load for the holder's
            // previous item cannot finish after the new one.
            Glide.with(itemView.getContext()).clear(imgProgram);
            // The URL is decoded as a bitmap, circle-cropped and disk-cached. The 0.3f thumbnail
            // shows a copy at 30% size until the full image arrives, and the crop drawable is
            // shown on failure.
            if (item.getImage()!=null&&!TextUtils.isEmpty(item.getImage().getUrl())) {
                Glide
                        .with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);

            } else {
                // With no image or URL, the local crop drawable is loaded through the same circle
                // transformation, so every row looks alike.
                Glide
                        .with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.stream_image_crop)
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            }
            // Replaced on every bind, so the click always reports the item currently bound. This
            // delegate passes 18, where the purchased-rows delegate passes 8.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 18, 0);
                    }
                }
            });

            btnNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is toggled first and its new state is copied into the item, so a
                    // later bind shows the same state. If scheduleJob returns false, both the item
                    // flag and the button are cleared.
                    btnNotify.toggle();
                    item.setChecked(btnNotify.isChecked());
                    // Unchecking cancels by the item id, while checking schedules with -1 and the
                    // ppv id.
                    if (btnNotify.isChecked()) {
                        if (!OnAirScheduleJob.scheduleJob(item, -1,item.getPpv_id())) {
                            item.setChecked(false);
                            btnNotify.setChecked(false);
                        }
                    } else
                        OnAirScheduleJob.cancelJobByIdprogram(item.getId());
                }
            });
            // Restores the button from the model on every bind, because the holder may last have
            // shown another item's state.
            btnNotify.setChecked(item.isChecked());

        }

        /**
         * Called from onViewRecycled, and the null check covers a layout without an imgProgram
         * view.
         */
        public void recycled(){
            if(imgProgram != null){
                Glide.with(itemView).clear(imgProgram);
            }
        }
    }
}
