/*
 * Renders UserStat rows whose object type is USER_STAT_TOP in a RecyclerView driven by the
 * AdapterDelegates library. The delegate manager asks isForViewType for each position and, on a
 * match, calls onCreateViewHolder to inflate item_list_game_rating_top into a ViewHolder. It then
 * calls onBindViewHolder, which casts the item and hands it to populate to fill rank, user name,
 * points and a vote icon. onViewRecycled forwards to the holder's recycled hook.
 */
package ru.zenrovik.android.adapterdelegates.game;

import android.content.Context;
import android.text.TextUtils;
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

public class StatsRateTopDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "StatsRateTopDelegate";

    /**
     * Created lazily on the first onCreateViewHolder call from that parent's context, then reused
     * for every later holder this delegate creates.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;
    public StatsRateTopDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the type code is compared, so the cast in onBindViewHolder relies on every
        // USER_STAT_TOP item being a UserStat; a null entry at this position throws here.
        return items.get(position).getObjectType() == ObjectTypes.USER_STAT_TOP;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_rating_top, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        UserStat item = (UserStat) items.get(position);
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.populate(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private TextView txtRate;
        private TextView txtNum;
        private ImageView imgLike;
        public ViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtRate = (TextView) itemView.findViewById(R.id.txtRate);
            txtNum = (TextView) itemView.findViewById(R.id.txtNum);
            imgLike = (ImageView) itemView.findViewById(R.id.imgLike);
        }

        public void recycled() {
        }

        public void populate(final UserStat item) {
            // Rank and points both pass through UtilsMethods.numFormat, and getUser() must return
            // non-null or binding throws.
            txtNum.setText(UtilsMethods.numFormat(item.getRank()));
            txtName.setText(item.getUser().getUsername());
            txtRate.setText(UtilsMethods.numFormat(item.getPoints()));
            // Set on every bind because holders are reused, so a recycled row shows the icon
            // whatever was done to it before.
            imgLike.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats both null and "" as empty, which gives the gray icon. Only
            // the exact string "home" gives red, and any other value, such as "away" or "Home"
            // (the check is case-sensitive), gives blue.
            if(TextUtils.isEmpty(item.getVote())){
                imgLike.setImageResource(R.drawable.ic_like_gray);
            }else if("home".equals(item.getVote())){
                imgLike.setImageResource(R.drawable.ic_like_red);
            }else{
                imgLike.setImageResource(R.drawable.ic_like_blue);
            }
        }
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }
}
