/*
 * Binds USER_STAT_MY items to the item_list_game_rating_my layout, showing rank, user name and
 * points, with the like icon hidden. The inflater is fetched lazily from the parent on the first
 * onCreateViewHolder and cached. onBindViewHolder casts the item to UserStat and hands it to the
 * holder's populate. The holder looks up its four views once and rewrites every one of them on
 * each bind.
 */
package ru.zenrovik.android.adapterdelegates.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.UserStat;
import ru.zenrovik.android.utils.UtilsMethods;

public class StatsMonthRateMyDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "StatsRateDelegate";
    /**
     * Null until the first holder is created, then reused for every later row.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    /**
     * The Context argument is not kept. The inflater comes from the parent view instead.
     */
    public StatsMonthRateMyDelegate(Context context, OnClickItem itemsClick)
    {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only USER_STAT_MY items, which lets onBindViewHolder cast to UserStat.
        return items.get(position).getObjectType()==ObjectTypes.USER_STAT_MY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Fetched on first use only. Later calls reuse the cached inflater.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_rating_my, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate((UserStat)items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The base delegate's handling runs first, then the holder's hook.
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtName;
        private TextView txtRate;
        private TextView txtNum;
        private ImageView imgLike;

        public ViewHolder(View item) {
            super(item);

            txtName = item.findViewById(R.id.txtName);
            txtRate = item.findViewById(R.id.txtRate);
            txtNum = item.findViewById(R.id.txtNum);
            imgLike = item.findViewById(R.id.imgLike);

        }

        public void populate(final UserStat item) {

            // Rank is shown with String.valueOf, while points use numFormat. For a rank of 1200,
            // the text is exactly "1200" with no formatting.
            txtNum.setText(String.valueOf(item.getRank()));
            // Requires a non-null user, because getUser() is dereferenced without a check.
            txtName.setText(item.getUser().getUsername());
            txtRate.setText(UtilsMethods.numFormat(item.getPoints()));
            // Hidden on every bind, so this row never shows a vote icon.
            imgLike.setVisibility(View.GONE);

        }

        /**
         * Hook called from onViewRecycled. It has no body.
         */
        public void recycled() {

        }
    }
}
