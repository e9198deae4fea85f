/*
 * Renders each price-category row of a shared List<BaseObject> as a coloured price chip in an
 * AdapterDelegates-based RecyclerView adapter. isForViewType claims rows whose object type is
 * PRICE_CATEGORY, and onCreateViewHolder inflates one chip per holder. onBindViewHolder casts the
 * row to PriceCategory and hands it to ViewHolder.populate. populate picks a colour from the
 * category id, draws a filled or an outlined background depending on the checked flag, and
 * forwards taps to the OnClickItem listener with the adapter position.
 */
package ru.zenrovik.android.adapterdelegates.tickets;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tickets.PriceCategory;
import ru.zenrovik.android.utils.UtilsMethods;

public class ArenaPricesAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * May be null, in which case taps on a chip are ignored.
     */
    private OnClickItem clickItem;
    private LayoutInflater inflater;

    /**
     * The inflater comes from the constructor's context, not from the RecyclerView parent, so
     * every chip is inflated with that context.
     */
    public ArenaPricesAdapterDelegate(Context context, OnClickItem clickItem) {
        this.clickItem = clickItem;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.PRICE_CATEGORY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the view itself. Passing parent
        // still lets the root layout params resolve.
        return new ViewHolder(inflater.inflate(R.layout.item_list_ticket_price, parent, false));
    }

    /**
     * The cast assumes isForViewType matched only PRICE_CATEGORY rows, so the item is a
     * PriceCategory.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((PriceCategory) items.get(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtPrice = itemView.findViewById(R.id.txtPrice);
        }

        public void populate(PriceCategory item, int position) {

            txtPrice.setText(UtilsMethods.numFormat(item.getPrice()) + " " + UtilsMethods.getRuble());

            // Ids 1 to 10 each map to their own arena_price colour. Any other id leaves 0, a fully
            // transparent ARGB value, so both the tint and the unchecked text colour become
            // transparent.
            int color = 0;
            switch (item.getId()) {
                case 1:
                    color = ContextCompat.getColor(txtPrice.getContext(), R.color.arena_price_1);
                    break;

                case 2:
                    color = ContextCompat.getColor(txtPrice.getContext(), R.color.arena_price_2);
                    break;

                case 3:
                    color = ContextCompat.getColor(txtPrice.getContext(), R.color.arena_price_3);
                    break;

                case 4:
                    color = ContextCompat.getColor(txtPrice.getContext(), R.color.arena_price_4);
                    break;

                case 5:
                    color = ContextCompat.getColor(txtPrice.getContext(), R.color.arena_price_5);
                    break;

                case 6:
                    color = ContextCompat.getColor(txtPrice.getContext(), R.color.arena_price_6);
                    break;

                case 7:
                    color = ContextCompat.getColor(txtPrice.getContext(), R.color.arena_price_7);
                    break;

                case 8:
                    color = ContextCompat.getColor(txtPrice.getContext(), R.color.arena_price_8);
                    break;

                case 9:
                    color = ContextCompat.getColor(txtPrice.getContext(), R.color.arena_price_9);
                    break;

                case 10:
                    color = ContextCompat.getColor(txtPrice.getContext(), R.color.arena_price_10);
                    break;
            }

            // From Lollipop on, the drawable is set by resource and tinted afterwards. Older
            // versions receive a drawable already tinted by UtilsMethods.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Checked chips get the filled background with white text. Unchecked chips keep
                // the outline and use the category colour for the text.
                if (item.isChecked()) {
                    txtPrice.setBackgroundResource(R.drawable.background_arena_price_fill);
                    txtPrice.setTextColor(ContextCompat.getColor(txtPrice.getContext(), R.color.colorWhite));
                } else {
                    txtPrice.setBackgroundResource(R.drawable.background_arena_price);
                    txtPrice.setTextColor(color);
                }

                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other chips loaded from the same resource.
                DrawableCompat.setTint(txtPrice.getBackground().mutate(), color);
            } else {
                if (item.isChecked()) {
                    txtPrice.setBackground(UtilsMethods.getTintedDrawableRes(txtPrice.getContext(), R.drawable.background_arena_price_fill, color));
                    txtPrice.setTextColor(ContextCompat.getColor(txtPrice.getContext(), R.color.colorWhite));
                } else {
                    txtPrice.setBackground(UtilsMethods.getTintedDrawableRes(txtPrice.getContext(), R.drawable.background_arena_price, color));
                    txtPrice.setTextColor(color);
                }
            }

            // A new listener is set on every bind so it captures the current item. The third
            // argument is the position as it was at bind time, and the second is always 0.
            txtPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        clickItem.onItemClick(item, 0, position);
                    }
                }
            });
        }

    }
}
