/*
 * Renders an unread event row for list entries whose object type is EVENT_UNREAD, matching the
 * read row except for its layout, date spacing and icon state. Each bind resets the
 * CheckableImageView to unchecked, cancels any earlier Glide load, then loads the event type's
 * icon. A RequestListener marks the image checked only once the bitmap is ready, so a missing or
 * failed icon leaves it unchecked. Clicks pass the event to the OnClickItem with 0, 0.
 */
package ru.zenrovik.android.adapterdelegates.events;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Event;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CheckableImageView;

public class EventUnreadDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "EventUnreadDelegate";
    private LayoutInflater inflater;
    /**
     * May be null, in which case clicks on the row do nothing.
     */
    private OnClickItem itemsClick;

    public EventUnreadDelegate(Context contetx, OnClickItem onClickItem) {
        this.itemsClick = onClickItem;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> baseObjects, int position) {
        return baseObjects.get(position).getObjectType() == ObjectTypes.EVENT_UNREAD;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // Made once from the first parent's context and reused for later holders.
        if (inflater == null)
            inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ViewHolder(inflater.inflate(R.layout.item_list_event_unread, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> baseObjects, int i, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> list) {
        ((ViewHolder) viewHolder).populate((Event) baseObjects.get(i));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDescription, txtDate;
        private CheckableImageView imgLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtDate = itemView.findViewById(R.id.txtDate);
            imgLogo = itemView.findViewById(R.id.imgLogo);
        }

        /**
         * Maps an event type string to a bundled drawable, with the notification icon for any
         * other value; a null type throws, because a String switch calls hashCode on it.
         */
        public int getResourcesByType (String type) {
            switch (type) {
                case "matchmarket":
                case "paid_market":
                    return R.drawable.ic_evt_shop;
                case "apply_bonus":
                case "bonus":
                    return R.drawable.ic_evt_bonus;
                case "order_ticket":
                    return R.drawable.ic_evt_ticket;
                case "purchase_subscription":
                    return R.drawable.ic_evt_streams;
                default:
                    return R.drawable.ic_evt_notification;
            }
        }

        public void populate(Event item) {
            txtDescription.setText(item.getText());
            // This pattern has two spaces between date and time, where the read row uses one.
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getCreated_at()));
            // Must happen before the new load, or a holder reused from a row whose icon loaded
            // would stay checked even if this icon fails.
            imgLogo.setChecked(false);
            // Cancels the previous item's request so its bitmap, and its listener's setChecked,
            // cannot arrive in this row.
            Glide.with(itemView.getContext()).clear(imgLogo);

            // Without a type or icon the image stays cleared and unchecked.
            if (item.getType() != null && item.getType().getIcon() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getType().getIcon().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.ic_evt_notification)
                        )
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to show the error drawable.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Reached on a successful load, including one served from cache,
                                // and is what turns on the checked state.
                                imgLogo.setChecked(true);
                                // Returning false means Glide still puts the bitmap into imgLogo
                                // itself.
                                return false;
                            }
                        })
                        .into(imgLogo);
            }

            // Set again on every bind so a click reports the item now shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "2222");
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });

        }

        /**
         * Nothing to release here; a pending Glide load is cancelled at the next populate instead.
         */
        public void recycled() {
        }
    }
}
