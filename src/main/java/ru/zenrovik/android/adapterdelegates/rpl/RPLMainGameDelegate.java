/*
 * Renders a game in progress. isForViewType claims GAME_PLAY items, onCreateViewHolder inflates
 * the live-game layout, and onBindViewHolder casts each item to SecondScreenGame for
 * ViewHolder.populate. populate marks the score widget as live, shows the current goals with win
 * and draw flags, and dims the name of any team that is not ahead. It also writes the tour and
 * date line and loads both logos through Glide, falling back to a placeholder. The row click goes
 * to the shared OnClickItem, and onViewRecycled clears both Glide targets so a reused row cannot
 * show a logo from another game.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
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

public class RPLMainGameDelegate extends AdapterDelegate<List<BaseObject>> {
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public RPLMainGameDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        // The inflater is taken once from the constructor's Context and reused for every holder.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only GAME_PLAY items are claimed, which is what makes the cast to SecondScreenGame in
        // onBindViewHolder hold.
        return items.get(position).getObjectType() == ObjectTypes.GAME_PLAY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_game_m, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((SecondScreenGame) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    /**
     * Looks up the row views once per holder; binding then only updates them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogoHome;
        TextView txtHome;
        MatchStatView txtGameState;
        TextView txtAway;
        ImageView imgLogoAway;
        TextView txtTour;
        TextView txtAdditionalTime;

        public ViewHolder(View itemView) {
            super(itemView);
            imgLogoHome = itemView.findViewById(R.id.imgLogoHome);
            txtHome = itemView.findViewById(R.id.txtHome);
            txtGameState = itemView.findViewById(R.id.txtGameState);
            txtAway = itemView.findViewById(R.id.txtAway);
            imgLogoAway = itemView.findViewById(R.id.imgLogoAway);
            txtTour = itemView.findViewById(R.id.txtTour);
            txtAdditionalTime = itemView.findViewById(R.id.txtAdditionalTime);
        }

        public void populate(SecondScreenGame item, int position) {


            // Debug log of the game date in day.month.year form.
            Log.d("GAME","now = " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy",item.getDate()));

            DateUtilsEx.getDateText(DateUtilsEx.getCorrectDateInMillis(item.getDate()), itemView.getContext());


            // A fixed status text for live rows, written on every bind so a recycled holder never
            // keeps the previous item's text.
            txtAdditionalTime.setText("ИДЕТ");

            // True marks the game as live; the finished and upcoming delegates pass false.
            txtGameState.setPlayNow(true);

            // Current goals are shown as decimal strings, for example 1 and 0 become "1" and "0".
            txtGameState.setHome(String.valueOf(item.getHome_goals()));
            txtGameState.setAway(String.valueOf(item.getAway_goals()));

            // Flags follow the current score: 1:0 gives homeWin true and draw false, 0:0 gives
            // homeWin false and draw true, and 0:1 leaves both false.
            txtGameState.setHomeWin(item.getHome_goals() > item.getAway_goals());
            txtGameState.setDraw(item.getHome_goals() == item.getAway_goals());


            txtGameState.setDiffStatColor(true);

            // If the team object is missing, the item's team code is shown instead of the title.
            txtHome.setText(item.getHome_team() != null ? item.getHome_team().getTitle() :  item.getHome_code());
            txtAway.setText(item.getAway_team() != null ? item.getAway_team().getTitle() :  item.getAway_code());



            txtHome.setAlpha(1.0f);
            txtAway.setAlpha(1.0f);

            // The side that is ahead keeps full opacity and the other drops to 0.7; while the
            // score is level, for example 1:1, both names are at 0.7.
            if (item.getHome_goals() != item.getAway_goals()) {
                txtHome.setAlpha(item.getHome_goals() > item.getAway_goals() ? 1.0f : 0.7f);

                txtAway.setAlpha(item.getAway_goals() > item.getHome_goals() ? 1.0f : 0.7f);
            } else {
                txtHome.setAlpha(0.7f);
                txtAway.setAlpha(0.7f);
            }

            // Clearing both image views before loading cancels requests left over from a previous
            // bind.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);

            // The tour line is the tour name, " | ", then the date formatted as dd.MM.yyyy.
            txtTour.setText(item.getTour_name() + " | " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy",item.getDate()));

            // The remote URL is used only when both the team and its logo exist; a failed load
            // shows the placeholder, and a 30 percent thumbnail appears first.
            if (item.getHome_team() != null && item.getHome_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .into(imgLogoHome);
            } else {
                // Without a team or logo, the placeholder is also loaded through Glide, so
                // recycled() clears it too.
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





            // A new listener replaces the old one on every bind, reporting the item, a fixed 0 and
            // the bind-time position; a null callback makes taps do nothing.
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
         * Called from onViewRecycled; the null checks cover layouts without these ids.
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
