/*
 * Draws the header row of a match-bonus shop page: shop name, a cashback percentage line and the
 * shop logo. Rows of type MATCH_BONUS_SHOP_HEADER_ITEM are claimed, inflated from the shop-header
 * layout, cast to MbShopInfo and bound by populate. The logo is fetched through Glide, and the
 * image request is cleared when the holder is recycled so a reused view does not receive an old
 * image.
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
import ru.zenrovik.android.models.mbonus.MbShopInfo;
import ru.zenrovik.android.widgets.AdjustableImageView;

/**
 * Шапка магазина матчбонус
 */

public class MBonusShopHeaderDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public MBonusShopHeaderDelegate(Context context, OnClickItem itemsClickListener) {
        super();
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.MATCH_BONUS_SHOP_HEADER_ITEM;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params take effect.
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchbonus_shop_header, parent, false));
    }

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

        private TextView txtName;
        private TextView txtCashPercent;
        private AdjustableImageView imgLogo;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtCashPercent = itemView.findViewById(R.id.txtCashPercent);
            imgLogo = itemView.findViewById(R.id.imgLogo);
        }

        public void populate(final MbShopInfo object) {
            // The percentage is concatenated as-is, so a value of 5 shows as "Кэшбэк 5%".
            txtCashPercent.setText("Кэшбэк " + object.getCashback_percent() + "%");
            txtName.setText(object.getName());

            // Glide runs only when a logo object is present.
            if (object.getLogo() != null) {
                // Clearing first cancels any request still pending for this view from an earlier
                // bind, so it cannot finish after the new one.
                Glide.with(itemView).clear(imgLogo);
                // thumbnail(0.3f) shows a 30%-size version of the same image until the full one
                // loads.
                Glide.with(itemView.getContext())
                        .load(object.getLogo().getUrl())
                        .thumbnail(0.3f)
                        .into(imgLogo);

            }

        }

        public void recycled() {
            // Releases the logo request and bitmap so a recycled view starts empty.
            if (imgLogo != null) Glide.with(itemView).clear(imgLogo);
        }

    }
}
