/*
 * Renders purchased pay-per-view events. Each item of object type PPV is cast to PurchasePPV, and
 * its schedule event supplies the age rating, start time, title and subtitle, channel name and a
 * circular cropped image loaded with Glide. Every bind first clears any Glide request on the image
 * view, and onViewRecycled clears it again, so a late load for an earlier item cannot land in a
 * reused row. Row taps go to the shared OnClickItem with 0 for both trailing arguments.
 */
package ru.zenrovik.android.adapterdelegates.profile;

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
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CropCircleTransformation;

/**
 * Items matched here must be PurchasePPV instances, because binding casts to PurchasePPV without
 * checking.
 */
public class ProfilePpvDelegate extends AdapterDelegate<List<BaseObject>> {
    private OnClickItem itemsClickListener;

    public ProfilePpvDelegate(Context context, OnClickItem itemsClickListener){
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.PPV;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row; the parent is still passed
        // so its layout params apply.
        return new ProfilePpvDelegate.ViewHolder(inflater.inflate(R.layout.item_list_profile_ppv, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((PurchasePPV) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtDate;
        private TextView txtChannel;
        private TextView txtDescription;
        private ImageView imgProgram;
        private TextView txtPg;

        public ViewHolder(View view){
            super(view);
            txtDate = view.findViewById(R.id.txtDate);
            txtChannel = view.findViewById(R.id.txtChannel);

            txtDescription = view.findViewById(R.id.txtDescription);
            imgProgram = view.findViewById(R.id.imgProgram);
            txtPg = view.findViewById(R.id.txtPg);

        }

        public void populate(final PurchasePPV item){
            // The rating shows only if it is non-empty and contains no text null. Example: "16+"
            // is shown, while null, an empty string or "null" hides the view, since
            // TextUtils.isEmpty treats null as empty. getScheduleEvent must be non-null here.
            if (!TextUtils.isEmpty(item.getScheduleEvent().getPg()) && !(item.getScheduleEvent().getPg()!=null && item.getScheduleEvent().getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getScheduleEvent().getPg());
            } else {
                txtPg.setVisibility(View.GONE);
            }

            long dateStart = DateUtilsEx.getCorrectDateInMillis(item.getScheduleEvent().getDt_start());
            long dateFinish = DateUtilsEx.getCorrectDateInMillis(item.getScheduleEvent().getDt_finish());

            // The start is shown as day, month and four-digit year, then the 24-hour time after a
            // comma.
            String datedd_MM_yyyyHour = DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", dateStart);
            String dateHour = DateUtilsEx.getCorrectedDate("HH:mm", dateFinish);

            txtDate.setText(datedd_MM_yyyyHour);

            // With an empty or null subtitle only the title is shown; otherwise the title and
            // subtitle appear on two lines.
            if (TextUtils.isEmpty(item.getScheduleEvent().getSubtitle())) {
                txtDescription.setText(item.getScheduleEvent().getTitle());
            } else {
                txtDescription.setText(item.getScheduleEvent().getTitle() + "\n" + item.getScheduleEvent().getSubtitle());
            }

            // With no channel the text is set empty rather than left over from the previous item
            // on a reused row.
            if (item.getScheduleEvent().getChannel() != null) {
                txtChannel.setText(item.getScheduleEvent().getChannel().getTitle());
            } else {
                txtChannel.setText("");
            }

            // Cancels any load still running for this view from an earlier bind before a new one
            // starts.
            Glide.with(itemView.getContext()).clear(imgProgram);

            // If the event, its image or the url is missing or empty, the else branch loads the
            // local drawable with the same circle crop.
            if (item.getScheduleEvent() != null && item.getScheduleEvent().getImage() != null && !TextUtils.isEmpty(item.getScheduleEvent().getImage().getUrl())) {
                // thumbnail(0.3f) shows a copy at 30 percent size while the full image loads, and
                // DiskCacheStrategy.ALL caches both the source and the transformed result on disk.
                Glide.with(itemView.getContext())
                        .load(item.getScheduleEvent().getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .error(R.drawable.stream_image_crop)
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imgProgram);
            } else {
                Glide.with(itemView.getContext())
                        .load(R.drawable.stream_image_crop)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            }

            // Replaced on every bind so the tap reports the purchase currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener!=null){
                        itemsClickListener.onItemClick(item,0,0);
                    }
                }
            });
        }

        public void recycled() {

            // imgProgram is checked because findViewById returns null when the layout lacks that
            // id. Clearing stops a pending load once the row leaves the screen.
            if(imgProgram!=null){
                Glide.with(itemView.getContext()).clear(imgProgram);
            }

        }
    }
}
