/*
 * Renders a finished game row in a list built with the AdapterDelegates library. isForViewType
 * claims GAME_AFTER items, onCreateViewHolder inflates the row layout, and onBindViewHolder casts
 * the item to SecondScreenGame and passes it to ViewHolder.populate. populate fills in the score
 * widget, team names, tour line and logos, dims the team that did not win, and routes a row click
 * to the shared OnClickItem. onViewRecycled clears pending Glide loads through
 * ViewHolder.recycled, so a reused row cannot receive a logo meant for an earlier game.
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

public class RPLMainGameAfterDelegate extends AdapterDelegate<List<BaseObject>> {
    private LayoutInflater inflater;
    /**
     * Callback for row clicks; it may be null, and the listener checks for that before calling it.
     */
    private OnClickItem itemsClick;

    public RPLMainGameAfterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        // The inflater is taken once from the constructor's Context and reused for every holder
        // this delegate creates.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only GAME_AFTER items are claimed, and onBindViewHolder relies on this when it casts the
        // item to SecondScreenGame; a GAME_AFTER item of another class would throw
        // ClassCastException there.
        return items.get(position).getObjectType() == ObjectTypes.GAME_AFTER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the layout params resolve against it.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_game_after_m, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((SecondScreenGame) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The base call runs first, then the Glide requests on both logos are cleared.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    /**
     * Looks up the row views once when the holder is created, so binding does no view lookups.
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

            DateUtilsEx.getCorrectDateInMillis(item.getDate());

            txtAdditionalTime.setText("ЗАВЕРШЕН");

            // Goals are shown as plain decimal strings; for example, 2 and 1 become "2" and "1".
            txtGameState.setHome(String.valueOf(item.getHome_goals()));
            txtGameState.setAway(String.valueOf(item.getAway_goals()));

            // False here marks the game as not in progress; the live-game delegate passes true.
            txtGameState.setPlayNow(false);

            // Flags are derived from the score: 2:1 gives homeWin true and draw false, 1:1 gives
            // homeWin false and draw true, and 0:2 leaves both false, which is the away-win case.
            txtGameState.setHomeWin(item.getHome_goals() > item.getAway_goals());
            txtGameState.setDraw(item.getHome_goals() == item.getAway_goals());


            txtGameState.setDiffStatColor(true);



            // If the team object is missing, the item's team code is shown instead of the title.
            txtHome.setText(item.getHome_team() != null ? item.getHome_team().getTitle() :  item.getHome_code());
            txtAway.setText(item.getAway_team() != null ? item.getAway_team().getTitle() :  item.getAway_code());



            txtHome.setAlpha(1.0f);
            txtAway.setAlpha(1.0f);

            // The tour line is the tour name, a " | " separator, then the date formatted as
            // dd.MM.yyyy.
            txtTour.setText(item.getTour_name() + " | " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy",item.getDate()));

            // The winner keeps full opacity and the loser drops to 0.7; for 3:1, home is 1.0 and
            // away 0.7, and on a draw both names are 0.7.
            if (item.getHome_goals() != item.getAway_goals()) {
                txtHome.setAlpha(item.getHome_goals() > item.getAway_goals() ? 1.0f : 0.7f);

                txtAway.setAlpha(item.getAway_goals() > item.getHome_goals() ? 1.0f : 0.7f);
            } else {
                txtHome.setAlpha(0.7f);
                txtAway.setAlpha(0.7f);
            }




            // Clearing both image views before loading cancels any request still running from a
            // previous bind of this holder.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);

            // The remote URL is used only when both the team and its logo exist; a failed load
            // shows the placeholder drawable, and thumbnail(0.3f) first shows the image at 30
            // percent of its size.
            if (item.getHome_team() != null && item.getHome_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .into(imgLogoHome);
            } else {
                // Without a team or logo, the placeholder is also loaded through Glide, so this
                // view is cleared the same way as a remote load.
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

            // A new listener replaces the old one on every bind; it reports the bound item, a
            // fixed 0 and the position captured at bind time.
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
         * Called from onViewRecycled; the null checks cover layouts without these ids, because
         * findViewById then returns null.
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
