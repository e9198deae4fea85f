/*
 * Renders the description row of a match-bonus shop, whose text arrives as HTML. Rows of type
 * MATCH_BONUS_SHOP_INFO_ITEM are inflated from the shop-info layout and bound by parsing
 * MbShopInfo's text with Html.fromHtml into one TextView. It reads the same MbShopInfo model as
 * MBonusShopHeaderDelegate, but selects a different object type.
 */
package ru.zenrovik.android.adapterdelegates.mbonus;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.mbonus.MbShopInfo;

/**
 * Описание магазина матчбонус
 */

public class MBonusShopInfoDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public MBonusShopInfoDelegate(Context context, OnClickItem itemsClickListener) {
        super();
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The header and info delegates both bind MbShopInfo, so only the object type decides
        // which of the two renders a row.
        return items.get(position).getObjectType() == ObjectTypes.MATCH_BONUS_SHOP_INFO_ITEM;
    }
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchbonus_shop_info, parent, false));
    }

    /**
     * The row is cast to MbShopInfo, which holds for rows typed MATCH_BONUS_SHOP_INFO_ITEM as long
     * as they are built from that class.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((MbShopInfo) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView text;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }

        public void populate(final MbShopInfo object) {
            // Html.fromHtml turns markup such as bold or paragraph tags into styled spans instead
            // of showing the tags literally.
            text.setText(Html.fromHtml(object.getText()));

        }

        public void recycled() {
                // не нужно
        }

    }
}
