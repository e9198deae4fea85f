/*
 * Displays schedule rows of type SCHEDULE_NOW_PURCHASE within a RecyclerView adapter made of
 * delegates. isForViewType selects these items, onCreateViewHolder inflates the now-purchase
 * layout, and onBindViewHolder casts each item to OnAirSchedule for the ViewHolder to fill. The
 * holder sets the rating, start time, a purchase label, title, channel and a circular image, and
 * sends row clicks to the shared OnClickItem. Recycling clears the image view's Glide request.
 */
package ru.zenrovik.android.adapterdelegates.ppv;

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

public class PpvNowPurchaseAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ScheduleNowPurchaseAdapterDelegate";

    /**
     * Obtained from the first parent's context on demand and reused for each later row.
     */
    private LayoutInflater inflater;

    /**
     * A null callback makes row clicks do nothing.
     */
    private OnClickItem itemsClick;


    public PpvNowPurchaseAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only items of this type get bound, and binding casts them to OnAirSchedule, so any other
        // class with this type fails with ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_NOW_PURCHASE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so RecyclerView attaches the row while the parent provides its
        // layout params.
        return new PpvNowPurchaseAdapterDelegate.ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_now_purchase, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((PpvNowPurchaseAdapterDelegate.ViewHolder)holder).populate((OnAirSchedule)items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Releases the image request so it cannot finish into the view after it has moved to
        // another position.
        super.onViewRecycled(holder);
        ((PpvNowPurchaseAdapterDelegate.ViewHolder)holder).recycled();
    }

    /**
     * Finds the six child views a single time per row; populate assumes each id exists in the
     * layout.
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
            // Shown only when the rating is non-empty and has no "null" substring, so "null" or
            // "null+" hides it.
            if (!TextUtils.isEmpty(item.getPg()) && (item.getPg() != null && !item.getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            } else {
                txtPg.setVisibility(View.GONE);
            }
            // Times are converted by DateUtilsEx, and only the start appears on screen, as
            // day.month.year, hour:minute.
            long dateStart = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long dateEnd = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
            String txtStart = DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", dateStart);
            String txtEnd = DateUtilsEx.getCorrectedDate("HH:mm", dateEnd);
            txtDate.setText(txtStart);
            // Either a PPV offer or a product list sets the same label, checked in that order.
            // Otherwise the text is emptied so a reused row does not keep an old label.
            if (item.getPpv_offer() != null) {
                txtPrice.setText("Купить");
            } else if (item.getProducts() != null) {
                txtPrice.setText("Купить");
            } else {
                txtPrice.setText("");
            }
            // No subtitle, null or empty, gives just the title; otherwise the title and subtitle
            // go on two lines.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                txtDescription.setText(item.getTitle());
            } else {
                txtDescription.setText(item.getTitle() + "\n" + item.getSubtitle());
            }

            if (item.getChannel() != null) {
                txtChannel.setText(item.getChannel().getTitle());
            } else {
                // Explicitly cleared so a recycled view does not show the prior channel.
                txtChannel.setText("");
            }

            // Stops any load still running for this view's previous item before the new request.
            Glide.with(itemView.getContext()).clear(imgProgram);
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl())) {
                // Requests a bitmap with a 30% thumbnail, disk caching of both source and
                // transformed data, and the placeholder on error.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            } else {
                // Lacking a URL, the placeholder bitmap gets the same circle crop, so the row's
                // image shape is unchanged.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.stream_image_crop)
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(imgProgram.getContext()))
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            }
            // Rebound each time so the click passes the current item along with the fixed values
            // 18 and 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "2222");
                        itemsClick.onItemClick(item, 18, 0);
                    }
                }
            });
        }

        public void recycled() {
            if (imgProgram != null) {
                Glide.with(itemView.getContext()).clear(imgProgram);
            }
        }
    }
}
