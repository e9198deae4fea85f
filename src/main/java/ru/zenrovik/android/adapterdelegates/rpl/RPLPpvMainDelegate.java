/*
 * Renders schedule-purchase entries as a card with a title, a start date and time, an optional age
 * label and a rounded program image, and passes taps to a click callback. The adapter asks
 * isForViewType whether a position belongs here. onCreateViewHolder then inflates the row and
 * onBindViewHolder casts the entry to OnAirScheduleEx and fills the holder. onViewRecycled cancels
 * the holder's image load. The inflater is created on the first view creation and reused for every
 * later row.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirScheduleEx;
import ru.zenrovik.android.utils.DateUtilsEx;

public class RPLPpvMainDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "RPLPpvMainDelegate";
    /**
     * Stays null until the first onCreateViewHolder, then holds the inflater taken from that
     * parent's context.
     */
    private LayoutInflater inflater;

    /**
     * May be null; taps on a row then do nothing.
     */
    private OnClickItem itemsClick;

    public RPLPpvMainDelegate(Context context, OnClickItem click) {
        itemsClick = click;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only SCHEDULE_PURCHASE entries; binding casts each claimed entry to
        // OnAirScheduleEx, so any other class carrying this type would throw ClassCastException
        // there.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_PURCHASE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // The parent is passed so layout params come from it, and attachToRoot is false because
        // RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_main_ppv, parent, false));
    }

    /**
     * Payloads are ignored, so every bind, partial or not, refills the whole row.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((OnAirScheduleEx) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The holder's own cleanup runs after the base call and stops any image request still
        // aimed at this row.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtDate;
        private TextView txtPg;
        private ImageView imgProgram;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            imgProgram = (ImageView) itemView.findViewById(R.id.imgProgram);
            txtPg = (TextView) itemView.findViewById(R.id.txtPg);
        }

        public void populate(final OnAirScheduleEx item) {
            // The age label is hidden when it is null, empty or contains the text "null" anywhere,
            // so a value such as "null+" hides it and "16+" shows it.
            if (TextUtils.isEmpty(item.getPg()) || item.getPg() != null && item.getPg().contains("null")) {
                txtPg.setVisibility(View.GONE);
            } else {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            }

            // The start value goes through DateUtilsEx twice: first to milliseconds, then to text
            // in day.month.year, hour:minute form.
            final long date = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            final String dateText = DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", date);
            txtDate.setText(dateText);
            txtTitle.setText(item.getTitle());
            // Corner radius in pixels from a dimension resource, used by both image branches.
            final int radius = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.image_corner);

            // Cancels the previous request on this reused view so an earlier row's image cannot
            // land after the new one starts.
            Glide.with(itemView.getContext()).clear(imgProgram);
            // With no image object or an empty URL, the bundled picture is loaded with rounded
            // corners only. Otherwise the URL is center-cropped and then rounded, in that order,
            // and the bundled picture is shown on error.
            if (item.getImage() == null || TextUtils.isEmpty(item.getImage().getUrl())) {
                Glide.with(itemView.getContext()).asBitmap().load(R.drawable.stream_image)
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new RoundedCorners(radius))
                                .error(R.drawable.stream_image))
                        .into(imgProgram);
            } else {
                Glide.with(itemView.getContext())
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(), new RoundedCorners(radius))
                                .error(R.drawable.stream_image))
                        .into(imgProgram);
            }

            // The listener is replaced on every bind so that the captured item always matches the
            // row now shown; it passes the fixed arguments 18 and 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 18, 0);
                    }
                }
            });
        }

        /**
         * Called from onViewRecycled; the null check covers a layout that lacks the image view.
         */
        public void recycled() {
            if (imgProgram != null) {
                Glide.with(itemView).clear(imgProgram);
            }
        }
    }
}
