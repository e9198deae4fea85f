/*
 * Shows bonuses of type DAILY_BONUS_ACCEPTED in rows inflated from item_list_dailybonus_accepted,
 * as one delegate of an adapter-delegates RecyclerView adapter. Binding puts the bonus description
 * into the row and picks a drawable whose name is built from the bonus number. A tap anywhere on
 * the row reports the bonus to the OnClickItem listener.
 */
package ru.zenrovik.android.adapterdelegates.dailyBonus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.DailyBonus;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class DailyBonusAcceptedAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "MenuRowAdapterDelegate";

    private OnClickItem itemsClick;
    /**
     * Context given to the constructor; it is used to look up drawables by name during binding.
     */
    private Context context;
    private LayoutInflater inflater;

    public DailyBonusAcceptedAdapterDelegate(Context context, OnClickItem fragment) {
        itemsClick = fragment;
        this.context = context;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The item must be a DailyBonus whenever this matches, because onBindViewHolder casts it.
        return items.get(position).getObjectType() == ObjectTypes.DAILY_BONUS_ACCEPTED;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Created once from the first parent's context and reused for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ViewHolder(inflater.inflate(R.layout.item_list_dailybonus_accepted, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((ViewHolder) holder).populate((DailyBonus) items.get(position));
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    //region VIEW_HOLDER
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtDescription;
        private ImageView imgLogo;

        public ViewHolder(View v) {
            super(v);
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            txtDescription = (TextView) v.findViewById(R.id.txtDescription);
            imgLogo = (ImageView) v.findViewById(R.id.imgLogo);
        }

        public void populate(final DailyBonus item) {

            txtDescription.setText(item.getDescription());
            // Builds the drawable name from the bonus number: number 3 gives bonus_03 and number
            // 12 gives bonus_012. getIdentifier returns 0 when no drawable has that name.
            int res = context.getResources().getIdentifier("bonus_0" + item.getNumber(), "drawable", context.getPackageName());
            // When no drawable matches, imgLogo is left with the image it already had.
            if (res > 0)
                imgLogo.setImageResource(res);

            // The listener is set again on every bind, so a tap reports the item bound last, with
            // button code 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        /**
         * Cancels any Glide request on the logo before the holder is reused.
         */
        public void recycled() {
            if (imgLogo != null)
                Glide.with(imgLogo).clear(imgLogo);
        }
    }
//endregion
}
