/*
 * Renders list entries typed IA_PURCHASE_ITEM as tappable cards that show a title and a logo
 * chosen from the entry's type string. isForViewType selects the delegate, onCreateViewHolder
 * inflates the purchase card layout, and onBindViewHolder casts the entry to PurchaseItem and
 * calls populate. populate writes the title, loads a local drawable through Glide and sets a click
 * listener that forwards the item to the OnClickItem given at construction. recycled clears the
 * image load when the row is recycled.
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
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.PurchaseItem;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class PurchaseDelegate extends AdapterDelegate<List<BaseObject>> {
    private OnClickItem itemsClickListener;

    public PurchaseDelegate(Context context, OnClickItem onClickItem) {
        this.itemsClickListener = onClickItem;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The cast in onBindViewHolder requires every entry with this type to be a PurchaseItem.
        return items.get(position).getObjectType() == ObjectTypes.IA_PURCHASE_ITEM;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_ia_purchase_other, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        vh.populate((PurchaseItem) items.get(position));
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private AdjustableImageView imgLogo;

        public ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            imgLogo = view.findViewById(R.id.imgLogo);
        }

        public void populate(PurchaseItem item) {
            txtTitle.setText(item.getTitle());
            // Cancels any load still pending from the previous item bound to this reused holder
            // before starting the new one, so an old image cannot replace the current one.
            Glide.with(itemView).clear(imgLogo);
            // The source is a drawable resource id from getResByObject; thumbnail(0.3f) shows a
            // copy at 30% size first.
            Glide.with(itemView.getContext())
                    .load(getResByObject(item.getType()))
                    .thumbnail(0.3f)
                    .into(imgLogo);
            // A new listener is set on every bind, replacing the old one, so taps always report
            // the item bound last, with 0 for both extra arguments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps are ignored rather than failing.
                    if (itemsClickListener != null) itemsClickListener.onItemClick(item, 0, 0);
                }
            });
        }

        //Получаем ресурс в зависимости от типа
        private int getResByObject(String objType) {
            // Same mapping as the coin cards plus "mbonus", which gives a_cards_mbonus; for
            // example "tickets" gives a_cards_ticket. Unlisted strings fall to a_cards_coin, and a
            // null type throws NullPointerException.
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
                case "mbonus":
                    return R.drawable.a_cards_mbonus;
                default:
                    return R.drawable.a_cards_coin;
            }
        }


        public void recycled() {
            // The null check covers a layout lacking imgLogo, for which findViewById returned
            // null.
            if (imgLogo != null) Glide.with(itemView).clear(imgLogo);
        }
    }
}
