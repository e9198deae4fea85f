/*
 * Binds list items of type SUBSCRIBTION to a row showing a channel's title, an access-until line
 * built from the expiry, and the channel logo loaded with Glide. The adapter-delegates manager
 * calls isForViewType to route a position here, then onCreateViewHolder and onBindViewHolder.
 * onViewRecycled clears the logo load when RecyclerView reuses the row. The only shared state is
 * the click listener given at construction, which every bound row reports to.
 */
package ru.zenrovik.android.adapterdelegates.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.SubscribeProfile;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class SubscribesDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * May be null: the row click handler below checks it, and taps are ignored when it is absent.
     */
    private OnClickItem itemsClickListener;


    public SubscribesDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the type tag is checked, so the cast to SubscribeProfile in onBindViewHolder holds
        // only if every SUBSCRIBTION item is a SubscribeProfile; otherwise binding throws
        // ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.SUBSCRIBTION;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params are resolved against it.
        return new ViewHolder(inflater.inflate(R.layout.item_list_purchase_subs_profile, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate(((SubscribeProfile) items.get(position)));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtProduct, txtDescription;
        private AdjustableImageView imgLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtProduct = (TextView) itemView.findViewById(R.id.txtProduct);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgLogo = (AdjustableImageView) itemView.findViewById(R.id.imgLogo);
        }

        public void populate(final SubscribeProfile item) {
            txtProduct.setText(item.getChannel().getTitle());
            // The expiry goes through DateUtilsEx.getRightSatelliteDay with the pattern dd.MM.yyyy
            // HH:mm and gets a fixed label in front.
            txtDescription.setText("Доступ до " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", item.getExpiredAt()));

            // Clearing first cancels any load still pending from an earlier binding of this reused
            // view, so an old logo cannot arrive after the new one. thumbnail(0.3f) shows a
            // 30%-size version while the full image loads.
            Glide.with(itemView.getContext()).clear(imgLogo);
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getChannel().getLogo().getUrl())
                    .thumbnail(0.3f)
                    .into(imgLogo);

            // The listener is replaced on each bind so the closure holds the current item. A tap
            // reports that item with 0 and 0 as the extra arguments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        public void recycled() {
            if (imgLogo != null) {
                // Releases the logo request and bitmap so a recycled row keeps nothing from its
                // old item.
                Glide.with(itemView.getContext()).clear(imgLogo);
            }
        }
    }
}
