/*
 * Supplies the row for CHANNEL items: a single logo image loaded by Glide from the channel's logo
 * URL. Binding casts the item to Channel and installs a click listener that reports the channel to
 * the shared OnClickItem and then asks the shared BaseAdapter to redraw the row. Both
 * collaborators come from the constructor, and when either is null its step is skipped.
 */
package ru.zenrovik.android.adapterdelegates.fwc2018;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Channel;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class FwcChannelDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public FwcChannelDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        // The inflater taken here is kept in a field, but row creation below inflates through the
        // parent's context instead.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claiming only CHANNEL items is what keeps the cast to Channel in binding valid.
        return items.get(position).getObjectType() == ObjectTypes.CHANNEL;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_channel, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Channel) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            imgLogo = (ImageView) itemView.findViewById(R.id.imgLogo);
        }

        public void populate(final Channel item, int position) {

            if (item.getLogo() != null) {
                // thumbnail(0.3f) first shows a copy at 30% of the target size while the full
                // bitmap loads.
                Glide.with(itemView.getContext()).asBitmap().load(item.getLogo().getUrl()).thumbnail(0.3f).into(imgLogo);
            } else {
                // Without a logo the request is cleared, so a reused holder does not keep the
                // previous channel's logo.
                Glide.with(itemView.getContext()).clear(imgLogo);
            }

            // The listener is replaced on every bind, so it always carries the item last bound to
            // this holder. A tap reports the channel with 0, 0, then redraws the row at its
            // current adapter position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                    // The position is read at tap time rather than taken from the bind, and
                    // NO_POSITION, which RecyclerView returns when the holder has no current
                    // position, skips the redraw.
                    int currentPosition = getAdapterPosition();
                    if (adapter != null && currentPosition != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(currentPosition);
                    }
                }
            });
        }

        public void recycled() {
        }
    }
}
