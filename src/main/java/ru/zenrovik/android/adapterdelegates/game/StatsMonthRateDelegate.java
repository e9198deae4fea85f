/*
 * Binds USER_STAT items to the rating row layout, showing rank, user name and points, with the
 * like icon always hidden. The inflater is fetched on the first onCreateViewHolder and cached for
 * all later rows. StatsRateDelegate claims the same object type and inflates the same layout, but
 * shows a vote icon. Which of the two applies depends on which one the host adapter registers.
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

public class StatsMonthRateDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "StatsRateDelegate";
    /**
     * Stays null until the first view holder is created, then is reused for every row this
     * delegate inflates.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    /**
     * The Context argument is not stored. The inflater is taken from the parent view when it is
     * first needed.
     */
    public StatsMonthRateDelegate(Context context, OnClickItem itemsClick)
    {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only USER_STAT items. The cast to UserStat in onBindViewHolder relies on this.
        return items.get(position).getObjectType()==ObjectTypes.USER_STAT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Lazy lookup: the first call fetches the system inflater from the parent's context, and
        // every later call skips this branch.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_rating, parent, false));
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

            // Rank and points both go through UtilsMethods.numFormat, so they share one number
            // format.
            txtNum.setText(UtilsMethods.numFormat(item.getRank()));
            // A missing user shows an empty name instead of throwing. Setting "" also clears a
            // name left over from the holder's previous binding.
            if (item.getUser()!=null) txtName.setText(item.getUser().getUsername());
            else txtName.setText("");
            txtRate.setText(UtilsMethods.numFormat(item.getPoints()));
            // Hidden on every bind, because this row type never shows a vote.
            imgLike.setVisibility(View.GONE);

        }

        /**
         * Hook called from onViewRecycled. It has no body, so the holder keeps nothing that needs
         * releasing.
         */
        public void recycled() {

        }
    }
}
