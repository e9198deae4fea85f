/*
 * Renders a shop card in a bonus list. Items typed MATCH_BONUS_SHOP are cast to MbShop and shown
 * with their cashback percentage and, when present, a logo loaded through Glide. Taps on the whole
 * card and taps on the purchase view both go to the shared OnClickItem listener with the same item
 * but different second arguments, and the receiver tells the two apart by that value. Glide
 * requests on imgLogo are cleared before each new load and again when the holder is recycled.
 */
package ru.zenrovik.android.adapterdelegates.mbonus;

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
import ru.zenrovik.android.models.mbonus.MbShop;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class MBonusDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    /**
     * Only the listener is stored, and it may be null, because each click handler checks it before
     * calling.
     */
    public MBonusDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.MATCH_BONUS_SHOP;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        // Inflating from the parent's context gives the row the parent's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ViewHolder(inflater.inflate(R.layout.item_list_matchbonus, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        ((ViewHolder) holder).populate((MbShop) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtCashPercent;
        private AdjustableImageView imgLogo;
        private TextView txtPurchase;

        public ViewHolder(View view) {
            super(view);

            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtCashPercent = (TextView) view.findViewById(R.id.txtCashPercent);
            imgLogo = (AdjustableImageView) view.findViewById(R.id.imgLogo);
            txtPurchase = (TextView) view.findViewById(R.id.txtPurchase);


        }

        public void populate(final MbShop item) {

            // Example: a cashback_percent of 5 shows as "5%", because the value is concatenated as
            // it is, with no formatting.
            txtCashPercent.setText(item.getCashback_percent() + "%");

            // When the item has no logo, imgLogo is left untouched; clearing then happens only in
            // recycled().
            if (item.getLogo() != null) {
                // Clearing first cancels any load still running for a previous item, so a slow
                // earlier request cannot land in this row after the new one.
                Glide.with(itemView).clear(imgLogo);

                // thumbnail(0.3F) shows a copy at 30% of full size while the full image loads.
                Glide
                        .with(itemView.getContext())
                        .load(item.getLogo().getUrl())
                        .thumbnail(0.3F)
                        .into(imgLogo);
            }


            // Each bind sets a new anonymous listener that replaces the previous one, so a tap
            // reports the item bound last; the third argument is a literal 0, not the row's
            // position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MBonusDelegate.this.itemsClickListener != null) {
                        MBonusDelegate.this.itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });

            // The purchase view handles its own taps, so they do not also reach the card listener;
            // the 18 in the call is what separates this action from a card tap.
            txtPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MBonusDelegate.this.itemsClickListener != null) {
                        MBonusDelegate.this.itemsClickListener.onItemClick(item, 18, 0);
                    }
                }
            });


        }

        public void recycled() {

            // The null check keeps recycling from throwing if the layout has no view with this id.
            if (imgLogo != null) {
                Glide.with(itemView).clear(imgLogo);
            }
        }
    }
}
