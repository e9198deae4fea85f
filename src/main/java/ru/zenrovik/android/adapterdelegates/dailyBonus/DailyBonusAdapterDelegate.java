/*
 * Shows bonuses of type DAILY_BONUS that can still be claimed, in rows inflated from
 * item_list_dailybonus, as one delegate of an adapter-delegates RecyclerView adapter. Binding
 * fills the title and a numbered logo and shows the get button. Tapping that button reports the
 * bonus to the OnClickItem listener and swaps the button for a progress wheel. The next bind of
 * the holder brings the button back.
 */
package ru.zenrovik.android.adapterdelegates.dailyBonus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.DailyBonus;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class DailyBonusAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "DailyBonusAdapterDelegate";

    private OnClickItem itemsClick;
    /**
     * Context from the constructor, used to find logo drawables by name.
     */
    private Context context;
    private LayoutInflater inflater;

    public DailyBonusAdapterDelegate(Context context, OnClickItem fragment) {
        itemsClick = fragment;
        this.context = context;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The item must be a DailyBonus whenever this matches, because onBindViewHolder casts it.
        return items.get(position).getObjectType() == ObjectTypes.DAILY_BONUS;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Created only once, from the first parent's context.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ViewHolder(inflater.inflate(R.layout.item_list_dailybonus, parent, false));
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
        private AppCompatButton btnGet;
        private ProgressWheel progress;

        public ViewHolder(View v) {
            super(v);
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            txtDescription = (TextView) v.findViewById(R.id.txtDescription);
            imgLogo = (ImageView) v.findViewById(R.id.imgLogo);
            btnGet = (AppCompatButton) v.findViewById(R.id.btnGet);
            progress = (ProgressWheel) v.findViewById(R.id.progress);
        }

        /**
         * Undoes the button-to-progress swap a previous click may have left on this reused holder,
         * so every bind starts with the button shown.
         */
        public void populate(final DailyBonus item) {
            progress.setVisibility(View.GONE);
            btnGet.setVisibility(View.VISIBLE);
            // Here the description goes into the title view, not into txtDescription.
            txtTitle.setText(item.getDescription());
            // The drawable name is bonus_0 followed by the number, so number 5 gives bonus_05. A
            // result of 0 means no drawable was found, and the logo is then left unchanged.
            int res = context.getResources().getIdentifier("bonus_0" + item.getNumber(), "drawable", context.getPackageName());
            if (res > 0)
                imgLogo.setImageResource(res);

            btnGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the click does nothing and the button stays visible.
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, 0);
                        // Shows progress only after the listener has been notified. The row stays
                        // in this state until populate runs again for this holder.
                        progress.setVisibility(View.VISIBLE);
                        btnGet.setVisibility(View.GONE);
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
