/*
 * Renders prize entries in a RecyclerView list of BaseObject items, using the AdapterDelegates
 * library. isForViewType claims the positions whose object type is PRIZE. onCreateViewHolder
 * inflates the prize row, and onBindViewHolder casts the item to Prize and hands it to the
 * holder's populate. onViewRecycled cancels the holder's image load. The click listener given to
 * the constructor is shared by every row and receives the bound Prize when a row is tapped.
 */
package ru.zenrovik.android.adapterdelegates.prizes;

import android.content.Context;
import android.util.Log;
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
import ru.zenrovik.android.models.V2.Prize;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class PrizeAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "PrizeAdapterDelegate";
    /**
     * May be null: populate checks it on each click, so a delegate built without a listener shows
     * rows that ignore taps.
     */
    private OnClickItem itemsClick;
    /**
     * Created on the first onCreateViewHolder from that parent's context, then reused for every
     * later row.
     */
    private LayoutInflater inflater;

    public PrizeAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.PRIZE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_prize, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast relies on isForViewType having let only PRIZE-typed items reach this delegate;
        // a PRIZE-typed object of another class would throw ClassCastException here.
        Prize prize = (Prize) items.get(position);
        viewHolder.populate(prize);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdjustableImageView imgLogo;
        private TextView txtCaption;

        public ViewHolder(View itemView) {
            super(itemView);

            txtCaption = itemView.findViewById(R.id.txtCaption);

            imgLogo = itemView.findViewById(R.id.imgLogo);
        }

        public void populate(final Prize item) {
            txtCaption.setText(item.getText());

            imgLogo.setImageSize(item.getImage().getWidth(), item.getImage().getHeight());
            // Aspect-ratio sizing is switched on only when both image dimensions are positive:
            // 300x200 enables it, while 300x0 or 0x0 turns it off.
            imgLogo.setUseAspectRatio(item.getImage().getWidth() > 0 && item.getImage().getHeight() > 0);
            // Cancels any load still bound to this reused view before the new one starts, so an
            // image for an earlier prize cannot land after this one.
            Glide.with(itemView.getContext()).clear(imgLogo);
            // Loaded as a bitmap, with a 30%-size thumbnail of the same URL shown until the full
            // image arrives.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getImage().getUrl())
                    .thumbnail(0.3f)
                    .into(imgLogo);
            // Set on every bind, replacing the previous item's listener, so a tap reports the
            // prize now shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "2222");
                        itemsClick.onItemClick(item, 0,0);
                    }
                }
            });
        }

        /**
         * Called from onViewRecycled to drop the image request and free its bitmap while the row
         * waits in the pool.
         */
        public void recycled() {
            if (imgLogo != null) {
                Glide.with(itemView.getContext()).clear(imgLogo);
            }
        }
    }
}
