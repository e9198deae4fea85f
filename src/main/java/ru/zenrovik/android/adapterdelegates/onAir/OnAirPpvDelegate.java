/*
 * Renders purchased pay-per-view broadcast rows from PurchasePPV items whose object type is PPV.
 * Every shown value comes from the item's schedule event: the rating, the start date and time, the
 * title with an optional subtitle, the channel name and a circle-cropped program image. A tap on
 * the row forwards the item to the OnClickItem given to the constructor, and recycling clears the
 * image load.
 */
package ru.zenrovik.android.adapterdelegates.onAir;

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

public class OnAirPpvDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * May be null, in which case taps are ignored.
     */
    private OnClickItem itemsClickListener;

    public OnAirPpvDelegate(Context context, final OnClickItem itemsClickListener) {

        this.itemsClickListener = itemsClickListener;
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // 1400: on-air PPV item type
        return items.get(position).getObjectType() == ObjectTypes.PPV;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        // A fresh LayoutInflater is taken from the parent for each holder; attachToRoot is false
        // because RecyclerView adds the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ViewHolder(inflater.inflate(R.layout.item_list_onair_ppv, parent, false));
    }

    /**
     * Payloads are ignored, so each bind fully repopulates the row from the PurchasePPV.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate((PurchasePPV) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private TextView txtChannel;
        private TextView txtDescription;
        private TextView txtPg;
        private ImageView imgProgram;

        public ViewHolder(View view) {

            super(view);

            txtDate = view.findViewById(R.id.txtDate);
            txtChannel = view.findViewById(R.id.txtChannel);
            txtDescription = view.findViewById(R.id.txtDescription);
            imgProgram = view.findViewById(R.id.imgProgram);
            txtPg = view.findViewById(R.id.txtPg);
        }

        public void populate(final PurchasePPV item) {

            // Same rating rule as the on-air row: shown only when non-empty and free of the text
            // "null", otherwise hidden with GONE.
            if (!TextUtils.isEmpty(item.getScheduleEvent().getPg()) && (item.getScheduleEvent().getPg() == null || !item.getScheduleEvent().getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getScheduleEvent().getPg());
            }
            else
                txtPg.setVisibility(View.GONE);

            long start = DateUtilsEx.getCorrectDateInMillis(item.getScheduleEvent().getDt_start());
            long end = DateUtilsEx.getCorrectDateInMillis(item.getScheduleEvent().getDt_finish());

            // Only the start is shown, with day, month and year before the time.
            String sStart = DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", start);
            String sFinish = DateUtilsEx.getCorrectedDate("HH:mm", end);

            txtDate.setText(sStart);
            // An empty subtitle leaves the title alone; otherwise the subtitle follows on a new
            // line.
            if (TextUtils.isEmpty(item.getScheduleEvent().getSubtitle()))
                txtDescription.setText(item.getScheduleEvent().getTitle());
            else
                txtDescription.setText(item.getScheduleEvent().getTitle() + "\n" + item.getScheduleEvent().getSubtitle());
            txtChannel.setText(item.getScheduleEvent().getChannel().getTitle());

            // Clearing first cancels a load still pending from the item this view showed before.
            Glide.with(itemView.getContext()).clear(imgProgram);
            // Shows a thumbnail at 0.3 of full size first, crops with CropCircleTransformation,
            // and caches both the source and the transformed result on disk.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getScheduleEvent().getImage().getUrl())
                    .thumbnail(0.3f)
                    .apply(new RequestOptions()
                            .transform(new CropCircleTransformation(imgProgram.getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imgProgram);

            // Reports the tap with 0 as both the button and the position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        /**
         * Called from onViewRecycled; cancels and frees the image request for this view.
         */
        public void recycled() {

            if (imgProgram != null)
                Glide.with(itemView.getContext())
                        .clear(imgProgram);
        }


    }
}
