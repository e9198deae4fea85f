/*
 * Adapter delegate that draws list entries of type GAME_PLAY as a match row. isForViewType picks
 * those entries, onCreateViewHolder inflates the row, onBindViewHolder casts the entry to
 * SecondScreenGame and passes it to ViewHolder.populate, and onViewRecycled calls
 * ViewHolder.recycled to stop logo loads. Each bind sets the same fixed status label, turns on the
 * score widget's play-now mode, dims the names for a draw or for the losing side, and can show a
 * hidden-stat icon in place of the score. Taps go to the shared OnClickItem callback.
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

public class RPLScheduleGameDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * May be null, and taps are then ignored.
     */
    private OnClickItem itemsClick;
    private LayoutInflater inflater;


    public RPLScheduleGameDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the object type is checked, so any GAME_PLAY entry must be a SecondScreenGame, or
        // the cast in onBindViewHolder throws ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.GAME_PLAY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself, but passing parent still
        // gives the root view its layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;

        // Payloads are ignored, so every bind, partial or not, redraws the whole row.
        SecondScreenGame item = (SecondScreenGame) items.get(position);
        vh.populate(item, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Clearing the logo requests here means a late image from the old binding cannot land in a
        // view that is now idle or reused.
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgLogoHome;
        TextView txtHome;
        MatchStatView txtGameState;
        TextView txtAway;
        ImageView imgLogoAway;
        TextView txtAdditionalTime;
        TextView txtPenalty;
        ImageView hiddenStat;



        public ViewHolder(View itemView) {
            super(itemView);

            imgLogoHome = itemView.findViewById(R.id.imgLogoHome);
            txtHome = itemView.findViewById(R.id.txtHome);
            txtGameState = itemView.findViewById(R.id.txtGameState);
            txtAway = itemView.findViewById(R.id.txtAway);
            imgLogoAway = itemView.findViewById(R.id.imgLogoAway);
            txtAdditionalTime = itemView.findViewById(R.id.txtAdditionalTime);
            txtPenalty = itemView.findViewById(R.id.txtPenalty);
            hiddenStat = itemView.findViewById(R.id.hiddenStat);

        }

        public void populate(final SecondScreenGame item, final int position) {


            // The formatted date is only used for the debug log line.
            String now = DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getDate());
            Log.d("GAME", "now = " + now);


            DateUtilsEx.getDateText(DateUtilsEx.getCorrectDateInMillis(item.getDate()), itemView.getContext());
            // The same text is written on every bind, whatever the game's date or state.
            txtAdditionalTime.setText("ИДЕТ");
            txtGameState.setPlayNow(true);

            txtGameState.setHome(String.valueOf(item.getHome_goals()));
            txtGameState.setAway(String.valueOf(item.getAway_goals()));
            // Worked cases: 2-1 gives homeWin true and draw false; 1-1 gives draw true and homeWin
            // false; 0-2 leaves both false.
            txtGameState.setHomeWin(item.getHome_goals() > item.getAway_goals());
            txtGameState.setDraw(item.getHome_goals() == item.getAway_goals());
            txtGameState.setDiffStatColor(true);


            // When the team object is null, the raw team code is shown in its place.
            txtHome.setText((item.getHome_team() != null) ? item.getHome_team().getTitle() : item.getHome_code());
            txtAway.setText((item.getAway_team() != null) ? item.getAway_team().getTitle() : item.getAway_code());

            txtHome.setAlpha(1f);
            txtAway.setAlpha(1f);

            // The two views are always set to opposite states, so only the icon or only the score
            // is visible.
            hiddenStat.setVisibility(item.isHiddenStat() ? View.VISIBLE : View.GONE);
            txtGameState.setVisibility(item.isHiddenStat() ? View.GONE : View.VISIBLE);

            // Worked cases: at 3-1 home is 1.0 and away is 0.7; at 1-2 the reverse; at 1-1 both
            // are 0.7, so no score leaves both names at full opacity.
            if (item.getHome_goals() != item.getAway_goals()) {

                txtHome.setAlpha(item.getHome_goals() > item.getAway_goals() ? 1.0f : 0.7f);
                txtAway.setAlpha(item.getAway_goals() > item.getHome_goals() ? 1.0f : 0.7f);

            } else {

                txtHome.setAlpha(0.7f);
                txtAway.setAlpha(0.7f);

            }

            // Both image views are cleared before the new loads, so a reused row never shows the
            // previous game's logos while new ones load.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);
            // A thumbnail of 0.3 shows a 30% size version first, and the error option falls back
            // to the placeholder if the URL fails.
            if (item.getHome_team() != null && item.getHome_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .into(imgLogoHome);
            } else {
                // The placeholder also goes through Glide, so the same request handling owns the
                // view in both branches.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogoHome);
            }
            if (item.getAway_team() != null && item.getAway_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getAway_team().getLogo().getUrl())
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            }


            // TextUtils.isEmpty is true for both null and "", so the penalty line is hidden in
            // either case.
            if (!TextUtils.isEmpty(item.getPenalty_comment())) {
                txtPenalty.setText(item.getPenalty_comment());
                txtPenalty.setVisibility(View.VISIBLE);
            } else {
                txtPenalty.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind and keeps the item and the position from this
            // bind; the middle argument is always 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) itemsClick.onItemClick(item, 0, position);
                }
            });

        }

        public void recycled() {
            // Guards against a missing context or views before asking Glide to clear.
            if (itemView.getContext() != null) {
                if (imgLogoHome != null) Glide.with(itemView.getContext()).clear(imgLogoHome);
                if (imgLogoAway != null) Glide.with(itemView.getContext()).clear(imgLogoAway);
            }
        }

    }
}
