/*
 * Renders one kind of broadcast-schedule row in a RecyclerView built from adapter delegates. The
 * delegate claims list positions whose item type is SCHEDULE_DISABLED_PURCHASE, inflates the row
 * layout and passes the item, cast to OnAirSchedule, to its inner ViewHolder. The holder fills in
 * the age rating, start time, purchase label, title, channel and a circle-cropped image. It also
 * sets a click that forwards the item to the shared OnClickItem callback. When a row is recycled,
 * the Glide request on its image view is cleared.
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
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class PpvDisabledPurchaseAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = PpvDisabledPurchaseAdapterDelegate.class.getSimpleName();

    /**
     * Created lazily from the first parent's context in onCreateViewHolder, then reused for every
     * later row.
     */
    private LayoutInflater inflater;

    /**
     * May be null, in which case a click on the row does nothing.
     */
    private OnClickItem itemsClick;


    public PpvDisabledPurchaseAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only matching items reach onBindViewHolder, which casts them to OnAirSchedule. An item
        // of this type that is not an OnAirSchedule would therefore fail there with
        // ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_DISABLED_PURCHASE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        return new PpvDisabledPurchaseAdapterDelegate.ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_purchase, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((PpvDisabledPurchaseAdapterDelegate.ViewHolder)holder).populate((OnAirSchedule)items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Clearing the Glide target on recycle stops a pending load from landing in a view that
        // now shows another row.
        super.onViewRecycled(holder);
        ((PpvDisabledPurchaseAdapterDelegate.ViewHolder)holder).recycled();
    }

    /**
     * Looks up the six child views once per inflated row. populate assumes the layout has all of
     * them, otherwise a missing view throws when it is set.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private TextView txtDescription;
        private ImageView imgProgram;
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
            // The rating shows only when it is non-empty and does not contain the text "null"
            // anywhere, so values such as "null" or "null+" hide the view.
            if (!TextUtils.isEmpty(item.getPg()) && (item.getPg() != null && !item.getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            } else {
                txtPg.setVisibility(View.GONE);
            }
            // Both times go through DateUtilsEx, and the row shows the start time in the pattern
            // day.month.year, hour:minute.
            long dateStart = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long dateEnd = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
            String txtStart = DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", dateStart);
            String txtEnd = DateUtilsEx.getCorrectedDate("HH:mm", dateEnd);
            txtDate.setText(txtStart);
            // Any of the three offer sources gives the same label, checked in this order. With
            // none of them, the text is cleared so a reused row drops an earlier label.
            if (item.getPpv_record_offer() != null) {
                txtPrice.setText("Купить");
            } else if (item.getPpv_offer() != null) {
                txtPrice.setText("Купить");
            } else if (item.getProducts() != null) {
                txtPrice.setText("Купить");
            } else {
                txtPrice.setText("");
            }
            // A null or empty subtitle gives the title alone; otherwise the title and subtitle
            // appear on two lines.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }

            if (item.getChannel() != null) {
                txtChannel.setText(item.getChannel().getTitle());
            } else {
                // Cleared explicitly so a recycled view does not keep another row's channel.
                txtChannel.setText("");
            }

            // Cancels any earlier request on this reused view before the new one starts, so an
            // older image cannot overwrite this row.
            Glide.with(itemView.getContext()).clear(imgProgram);
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl())) {
                // thumbnail(0.3f) first shows a version at 30% of full size. DiskCacheStrategy.ALL
                // caches both the source and the circle-cropped result on disk. The placeholder
                // drawable replaces a failed download.
                Glide.with(itemView.getContext())
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            } else {
                // Without a URL, the placeholder goes through the same circle crop so the image
                // has the same shape as a loaded picture.
                Glide.with(itemView.getContext())
                        .load(R.drawable.stream_image_crop)
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            }
            // Set again on each bind so a click reports the item bound last, with the fixed
            // arguments 24 and 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 24, 0);
                    }
                }
            });
        }

        public void recycled() {
            if (imgProgram != null) {
                Glide.with(itemView).clear(imgProgram);
            }
        }
    }
}
