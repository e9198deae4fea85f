/*
 * Shows bonuses of type DAILY_BONUS_DISABLE in rows inflated from item_list_dailybonus_disable, as
 * one delegate of an adapter-delegates RecyclerView adapter. Binding fills the title and a
 * numbered logo and turns off the row's enabled state. The OnClickItem listener is stored, but no
 * view in this file passes clicks to it.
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

public class DailyBonusDisableAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "MenuRowAdapterDelegate";

    /**
     * Context from the constructor, used to find logo drawables by name.
     */
    private Context context;
    private OnClickItem itemsClick;
    private LayoutInflater inflater;

    public DailyBonusDisableAdapterDelegate(Context context, OnClickItem fragment) {
        this.context = context;
        itemsClick = fragment;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The item must be a DailyBonus whenever this matches, because onBindViewHolder casts it.
        return items.get(position).getObjectType() == ObjectTypes.DAILY_BONUS_DISABLE;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Created once from the first parent's context and reused for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ViewHolder(inflater.inflate(R.layout.item_list_dailybonus_disable, parent, false));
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
        private ImageView imgLogo;

        public ViewHolder(View v) {
            super(v);
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            imgLogo = (ImageView) v.findViewById(R.id.imgLogo);
        }

        public void populate(final DailyBonus item) {
            txtTitle.setText(item.getDescription());
            // Looks up a drawable named bonus_0 plus the number; for example, number 7 gives
            // bonus_07. When the lookup returns 0, the logo keeps its previous image.
            int res = context.getResources().getIdentifier("bonus_0" + item.getNumber(), "drawable", context.getPackageName());
            if (res > 0)
                imgLogo.setImageResource(res);
            // Nothing here enables the row again. Holders are created only by this delegate, and
            // each bind disables the row anew.
            itemView.setEnabled(false);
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
