/*
 * Renders list entries typed IA_PURCHASE_COINS as tappable cards that show a ball count and a logo
 * chosen from the entry's type string. isForViewType selects the delegate, onCreateViewHolder
 * inflates the coin card layout, and onBindViewHolder casts the entry to IaPurchaseItemBalls and
 * calls populate. populate sets the count, loads a local drawable through Glide and installs a
 * click listener. That listener forwards the item to the OnClickItem passed to the constructor,
 * and recycled clears the Glide load when the row is recycled.
 */
package ru.zenrovik.android.adapterdelegates.iaPurchases;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.IaPurchaseItemBalls;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class PurchaseCoins extends AdapterDelegate<List<BaseObject>> {
    private OnClickItem itemsClickListener;

    public PurchaseCoins(Context context, OnClickItem onClickItem) {
        this.itemsClickListener = onClickItem;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The cast in onBindViewHolder assumes that every entry with this type is an
        // IaPurchaseItemBalls.
        return items.get(position).getObjectType() == ObjectTypes.IA_PURCHASE_COINS;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_ia_purchase_coin, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        vh.populate((IaPurchaseItemBalls) items.get(position));
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtBallsCount;
        private AdjustableImageView imgLogo;

        public ViewHolder(View view) {
            super(view);
            txtBallsCount = view.findViewById(R.id.txtBallsCount);
            imgLogo = view.findViewById(R.id.imgLogo);
        }

        public void populate(IaPurchaseItemBalls item) {
            // The count is converted with String.valueOf, so a value of 5 is displayed as "5".
            txtBallsCount.setText(String.valueOf(item.getCount_balls()));
            // Clearing first cancels a load still running from the item previously bound to this
            // reused holder, so that result cannot land over the new logo.
            Glide.with(itemView).clear(imgLogo);
            // Loads a drawable resource id, not a URL; thumbnail(0.3f) first shows a copy at 30%
            // of the target size while the full image decodes.
            Glide.with(itemView.getContext())
                    .load(getResByObject(item.getType()))
                    .thumbnail(0.3f)
                    .into(imgLogo);
            // Each bind replaces the previous listener, so a tap reports the item currently bound,
            // with 0 for both extra arguments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the delegate be built without a listener, in which case
                    // taps do nothing.
                    if (itemsClickListener != null) itemsClickListener.onItemClick(item, 0, 0);
                }
            });
        }

        //Получаем ресурс в зависимости от типа
        private int getResByObject(String objType) {
            // Maps the type string to a card drawable; for example "vip" gives a_cards_vip. Any
            // string not listed falls to a_cards_coin, and a null type throws NullPointerException
            // because a String switch calls hashCode.
            switch (objType) {
                case "match_shop":
                    return R.drawable.a_cards_shop;
                case "subscribe":
                    return R.drawable.a_cards_streams;
                case "tickets":
                    return R.drawable.a_cards_ticket;
                case "vip":
                    return R.drawable.a_cards_vip;
                case "tvprograms":
                    return R.drawable.a_cards_tvprogram;
                default:
                    return R.drawable.a_cards_coin;
            }
        }


        public void recycled() {
            // The null check covers a layout that has no imgLogo id, for which findViewById
            // returned null.
            if (imgLogo != null) Glide.with(itemView).clear(imgLogo);
        }
    }
}
