/*
 * Binds upcoming-match rows (GAME_BEFORE entries, cast to SecondScreenGame): team names, logos,
 * the kickoff time or "TBA", a fixed not-started label and an optional penalty comment. It shares
 * the flow of the finished-match delegate but has no score, status switch or alpha logic. The
 * inflater comes from the constructor's context. Recycling cancels both logo loads, and taps pass
 * the item and its bound position to the callback.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.matchStat.MatchStatView;

public class RPLScheduleGameBeforeDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    private OnClickItem itemsClick;

    public RPLScheduleGameBeforeDelegate(Context context, OnClickItem click) {
        itemsClick = click;
        // The inflater is taken once from the constructor's context and used for every row this
        // delegate creates.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only GAME_BEFORE entries; binding casts them to SecondScreenGame.
        return items.get(position).getObjectType() == ObjectTypes.GAME_BEFORE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The parent supplies layout params; attachToRoot is false because RecyclerView attaches
        // the row.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_game_before, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((SecondScreenGame) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Runs the holder's logo cleanup after the base call.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        MatchStatView txtGameState;
        TextView txtHome, txtAway, txtAdditionalTime, txtPenalty;
        ImageView imgLogoHome, imgLogoAway;


        public ViewHolder(View itemView) {
            super(itemView);
            imgLogoHome = (ImageView) itemView.findViewById(R.id.imgLogoHome);
            txtHome = (TextView) itemView.findViewById(R.id.txtHome);
            txtGameState = (MatchStatView) itemView.findViewById(R.id.txtGameState);
            txtAway = (TextView) itemView.findViewById(R.id.txtAway);
            imgLogoAway = (ImageView) itemView.findViewById(R.id.imgLogoAway);
            txtAdditionalTime = (TextView) itemView.findViewById(R.id.txtAdditionalTime);
            txtPenalty = (TextView) itemView.findViewById(R.id.txtPenalty);

        }

        public void populate(final SecondScreenGame item, final int position) {
            Log.d("GAME", "now = " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getDate()));
            // Every upcoming row is marked as not live.
            txtGameState.setPlayNow(false);
            // A date-only match shows "TBA"; otherwise the hour and minute come from
            // DateUtilsEx.getRightSatelliteDay.
            if (item.isDate_only()) {
                txtGameState.setTime("TBA");
            } else {
                txtGameState.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getDate()));
            }

            // The boolean setTime overload on the score widget is called with true after the time
            // text has been set.
            txtGameState.setTime(true);

            // The penalty line is shown only for a non-empty comment and hidden otherwise, which
            // resets it on reused rows.
            if (!TextUtils.isEmpty(item.getPenalty_comment())) {
                txtPenalty.setText(item.getPenalty_comment());
                txtPenalty.setVisibility(View.VISIBLE);
            } else {
                txtPenalty.setVisibility(View.GONE);
            }
            // Fixed label, the same for every upcoming match.
            txtAdditionalTime.setText("НЕ НАЧАЛСЯ");

            // The team title is used when the team object exists; otherwise the raw code string is
            // shown.
            txtHome.setText(item.getHome_team() != null ? item.getHome_team().getTitle() : item.getHome_code());
            txtAway.setText(item.getAway_team() != null ? item.getAway_team().getTitle() : item.getAway_code());

            // Cancels earlier logo requests on these reused views before new loads start.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);

            if (!TextUtils.isEmpty(item.getPenalty_comment())) {
                txtPenalty.setText(item.getPenalty_comment());
                txtPenalty.setVisibility(View.VISIBLE);
            }

            // The club placeholder serves both as the image for a missing team or logo and as the
            // error fallback for a URL load.
            if (item.getHome_team() == null || item.getHome_team().getLogo() == null) {
                Glide.with(itemView.getContext()).asBitmap().load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogoHome);
            } else {
                Glide.with(itemView.getContext()).asBitmap().load(item.getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .into(imgLogoHome);
            }

            // Same rule for the away side; unlike the finished-match row, it uses the club
            // placeholder here too.
            if (item.getAway_team() == null || item.getAway_team().getLogo() == null) {
                Glide.with(itemView.getContext()).asBitmap().load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            } else {
                Glide.with(itemView.getContext()).asBitmap().load(item.getAway_team().getLogo().getUrl())
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            }

            // The listener is replaced on each bind and passes 0 and the position captured at that
            // bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, position);
                    }
                }
            });
        }

        /**
         * Called from onViewRecycled; the checks cover a missing context or a layout without the
         * logo views.
         */
        public void recycled() {
            if (itemView.getContext() != null) {
                if (imgLogoHome != null) {
                    Glide.with(itemView.getContext()).clear(imgLogoHome);
                }
                if (imgLogoAway != null) {
                    Glide.with(itemView.getContext()).clear(imgLogoAway);
                }
            }
        }
    }
}
