/*
 * Renders entries of type SCHEDULE_PURCHASE as RecyclerView rows through the AdapterDelegates
 * library: isForViewType claims a position, onCreateViewHolder inflates the row, and
 * onBindViewHolder casts the item to OnAirSchedule for the holder's populate. populate fills
 * rating, start time, title, a purchase label and a circle-cropped image, and sends row taps to
 * the shared listener. A checkable notify button keeps the item's checked flag in step with
 * reminder jobs: checking asks OnAirScheduleJob to schedule one, unchecking cancels it by program
 * id. The button is restored from the item on each bind, so the item, not the reused view, holds
 * the reminder choice.
 */
package ru.zenrovik.android.adapterdelegates.onAirSchedule;

import android.content.Context;
import android.text.TextUtils;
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
import ru.zenrovik.android.job.OnAirScheduleJob;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CheckableImageView;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class SchedulePurchaseAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = SchedulePurchaseAdapterDelegate.class.getSimpleName();
    /**
     * Created from the first parent's context and kept for all later rows.
     */
    private LayoutInflater inflater;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnClickItem itemsClick;

    public SchedulePurchaseAdapterDelegate(Context context, OnClickItem listener){
        itemsClick = listener;
    }

    @Override
    protected boolean isForViewType( List<BaseObject> items, int position) {
        // The cast in onBindViewHolder relies on this test, since only positions claimed here are
        // bound by this delegate.
        return items.get(position).getObjectType()== ObjectTypes.SCHEDULE_PURCHASE;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup) {
        if (inflater==null) {
            inflater =(LayoutInflater)viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_purchase,viewGroup, false));
    }

    @Override
    protected void onBindViewHolder( List<BaseObject> items, int position,  RecyclerView.ViewHolder viewHolder,  List<Object> payloads) {
        ViewHolder holder=(ViewHolder) viewHolder;
        // An item of this type that is not an OnAirSchedule fails here with ClassCastException.
        OnAirSchedule onAirSchedule=(OnAirSchedule)items.get(position);
        holder.populate(onAirSchedule);
    }

    @Override
    protected void onViewRecycled( RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }


    /**
     * Views are looked up once per holder and reused on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private TextView txtDescription;
        private ImageView imgProgram;
        private CheckableImageView btnNotify;
        private TextView txtPrice;
        private TextView txtChannel;
        private TextView txtPg;

        public ViewHolder( View itemView) {
            super(itemView);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgProgram = (ImageView) itemView.findViewById(R.id.imgProgram);
            btnNotify = (CheckableImageView) itemView.findViewById(R.id.btnNotify);
            txtPrice = (TextView) itemView.findViewById(R.id.txtPrice);
            txtChannel = itemView.findViewById(R.id.txtChannel);
            txtPg = itemView.findViewById(R.id.txtPg);
        }

        public void populate(final OnAirSchedule item) {

            // Null, empty or any value containing "null" hides the rating; e.g. "12+" is shown,
            // "null" is hidden.
            if (TextUtils.isEmpty(item.getPg()) || (item.getPg()!=null && item.getPg().contains("null"))) {
                txtPg.setVisibility(View.GONE);
            }
            else {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            }
            // No channel label is shown in this row type.
            txtChannel.setVisibility(View.GONE);

            // Only time1, the "HH:mm" form of getDt_start (e.g. 08:45), is put on screen; the
            // second value is computed but not displayed.
            long dateFinish=DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long dateStart=DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
            String time1=  DateUtilsEx.getCorrectedDate("HH:mm",dateFinish);
            String time2 = DateUtilsEx.getCorrectedDate("HH:mm", dateStart);
            txtDate.setText(time1);

            // A fixed purchase label appears only when the item has a pay-per-view offer;
            // otherwise the text is cleared so a reused row does not keep an earlier label.
            if (item.getPpv_offer()!=null) {
                txtPrice.setText("Купить");
            }
            else{
                txtPrice.setText("");
            }
            if (TextUtils.isEmpty(item.getSubtitle()))
                txtDescription.setText(item.getTitle());
            else
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());

            // Cancels the previous item's request so an item with no URL leaves the image empty
            // rather than stale.
            Glide.with(itemView.getContext()).clear(imgProgram);
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl())) {
                // Loads a 30% preview first, crops to a circle, caches all forms on disk and falls
                // back to stream_image_crop on error.
                Glide.with(itemView.getContext()).asBitmap().load(item.getImage().getUrl()).thumbnail(0.3f)
                        .apply(new RequestOptions().transform(new CropCircleTransformation(imgProgram.getContext())).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.stream_image_crop)
                        ).into(imgProgram);
            }

            // Re-set on each bind so the click reports the item currently shown, with zeros as the
            // extra arguments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick!=null){
                        itemsClick.onItemClick(item, 0,0);

                    }
                }
            });
            // Also re-set on each bind, so the closure acts on the current item and button.
            btnNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is toggled first and its new state copied into the item, so the
                    // choice survives rebinding.
                    btnNotify.toggle();
                    item.setChecked(btnNotify.isChecked());
                    if (btnNotify.isChecked()){
                        // If scheduling returns false, the item and the button both go back to
                        // unchecked.
                        boolean result=OnAirScheduleJob.scheduleJob(item, -1, -1L);
                        if (!result) { item.setChecked(false); btnNotify.setChecked(false); }
                    }
                    else{
                        // Unchecking cancels the reminder by the item's id.
                        OnAirScheduleJob.cancelJobByIdprogram(item.getId());
                    }
                }
            });
            // Runs after the listener is set and restores the button from the item on every bind,
            // since a holder may last have shown another item.
            btnNotify.setChecked(item.isChecked());
        }

        public void recycled(){
            if (imgProgram!=null){
                // Stops an unfinished image load from reaching a row that will be rebound to
                // another item.
                Glide.with(itemView).clear(imgProgram);
            }
        }
    }
}
