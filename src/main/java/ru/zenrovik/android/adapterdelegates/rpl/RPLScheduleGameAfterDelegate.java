/*
 * Binds finished-match rows (GAME_AFTER entries, cast to SecondScreenGame): team names, logos, the
 * score in a MatchStatView, a status label, an optional penalty comment, and alpha emphasis on the
 * winner. The inflater is taken once from the constructor's context, not from the parent. Every
 * bind resets visibilities and alphas before it sets them, so a reused holder carries nothing over
 * from the previous match. Recycling cancels both logo loads. Taps pass the item and its bound
 * position to the callback.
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

public class RPLScheduleGameAfterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    private OnClickItem itemsClick;

    public RPLScheduleGameAfterDelegate(Context context, OnClickItem click) {
        itemsClick = click;
        // The inflater comes from the constructor's context, so every row created later is
        // inflated with it.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only GAME_AFTER entries; binding casts them to SecondScreenGame.
        return items.get(position).getObjectType() == ObjectTypes.GAME_AFTER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_game_after, parent, false));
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

        /**
         * Score widget; the delegate writes the goals, time and winner or draw flags into it.
         */
        MatchStatView txtGameState;
        TextView txtHome, txtAway, txtAdditionalTime, txtPenalty;
        /**
         * hiddenStat is shown instead of the score widget for some finished statuses when the
         * match has hidden statistics.
         */
        ImageView imgLogoHome, imgLogoAway, hiddenStat;

        public ViewHolder(View itemView) {
            super(itemView);
            imgLogoHome = (ImageView) itemView.findViewById(R.id.imgLogoHome);
            txtHome = (TextView) itemView.findViewById(R.id.txtHome);
            txtGameState = (MatchStatView) itemView.findViewById(R.id.txtGameState);
            txtAway = (TextView) itemView.findViewById(R.id.txtAway);
            imgLogoAway = (ImageView) itemView.findViewById(R.id.imgLogoAway);
            txtAdditionalTime = (TextView) itemView.findViewById(R.id.txtAdditionalTime);
            txtPenalty = (TextView) itemView.findViewById(R.id.txtPenalty);
            hiddenStat = (ImageView) itemView.findViewById(R.id.hiddenStat);

        }

        public void populate(final SecondScreenGame item, final int position) {
            Log.d("GAME", "now = " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getDate()));
            final long date = DateUtilsEx.getCorrectDateInMillis(item.getDate());
            DateUtilsEx.getDateText(date, itemView.getContext());

            txtPenalty.setVisibility(View.GONE);

            // The penalty line is shown only for a non-empty comment; it is hidden for null and
            // for empty.
            if (!TextUtils.isEmpty(item.getPenalty_comment())) {
                txtPenalty.setText(item.getPenalty_comment());
                txtPenalty.setVisibility(View.VISIBLE);
            } else {
                txtPenalty.setVisibility(View.GONE);
            }

            // Switching on a String throws NullPointerException for a null status. "end", "stop"
            // and "failure_to_appear" set the same label and show either the hidden-stat icon or
            // the score widget, depending on isHiddenStat. "cancel" sets a kickoff time instead.
            // Any other status changes only the label and keeps the score widget shown with the
            // hidden-stat icon gone.
            hiddenStat.setVisibility(View.GONE);
            txtGameState.setVisibility(View.VISIBLE);
            switch (item.getStatus()) {
                case "end":
                    txtAdditionalTime.setText("ЗАВЕРШЕН");
                    hiddenStat.setVisibility(item.isHiddenStat() ? View.VISIBLE : View.GONE);
                    txtGameState.setVisibility(item.isHiddenStat() ? View.GONE : View.VISIBLE);
                    break;
                case "stop":
                    txtAdditionalTime.setText("ЗАВЕРШЕН");
                    hiddenStat.setVisibility(item.isHiddenStat() ? View.VISIBLE : View.GONE);
                    txtGameState.setVisibility(item.isHiddenStat() ? View.GONE : View.VISIBLE);
                    break;
                case "cancel":
                    txtAdditionalTime.setText("ОТМЕНЕН");
                    // A cancelled match with only a date shows "TBA" in the score widget instead
                    // of a kickoff time.
                    if (item.isDate_only()) {
                        txtGameState.setTime("TBA");
                    } else {
                        txtGameState.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getDate()));
                    }
                    break;
                case "failure_to_appear":
                    txtAdditionalTime.setText("ЗАВЕРШЕН");
                    hiddenStat.setVisibility(item.isHiddenStat() ? View.VISIBLE : View.GONE);
                    txtGameState.setVisibility(item.isHiddenStat() ? View.GONE : View.VISIBLE);
                    break;
                default:
                    txtAdditionalTime.setText("ЗАВЕРШЕН");
                    break;
            }
            // Marks the widget as not live for every status.
            txtGameState.setPlayNow(false);

            // Goal counts go in as plain numeric strings, for example 2 becomes "2".
            txtGameState.setHome(String.valueOf(item.getHome_goals()));
            txtGameState.setAway(String.valueOf(item.getAway_goals()));

            // The team title is used when the team object exists; otherwise the raw code string is
            // shown.
            txtHome.setText(item.getHome_team() != null ? item.getHome_team().getTitle() : item.getHome_code());
            txtAway.setText(item.getAway_team() != null ? item.getAway_team().getTitle() : item.getAway_code());

            // Resets both alphas to full so that nothing from the previous bind survives before
            // the result rules apply.
            txtHome.setAlpha(1f);
            txtAway.setAlpha(1f);

            // Winner at 1.0, loser at 0.7; a draw dims both. For example, 2:1 gives home 1.0 and
            // away 0.7, and 0:0 gives 0.7 and 0.7.
            if (item.getHome_goals() != item.getAway_goals()) {
                txtHome.setAlpha(item.getHome_goals() > item.getAway_goals() ? 1f : .7f);
                txtAway.setAlpha(item.getAway_goals() > item.getHome_goals() ? 1f : .7f);
            } else {
                txtHome.setAlpha(.7f);
                txtAway.setAlpha(.7f);
            }

            // A penalty winner plus a comment overrides the goal result. For example, 1:1 with the
            // home side winning on penalties gives home 1.0, away 0.7 and no draw. This path reads
            // the home and away team ids, and a missing team object is treated as not the winner.
            if (item.getPenalty_winner() != null && !TextUtils.isEmpty(item.getPenalty_comment())) {

                // Winner ids are compared as primitive values through getId on the winner and team
                // objects.
                boolean homeWonOnPenalties = item.getHome_team() != null && item.getPenalty_winner().getId() == item.getHome_team().getId();
                txtGameState.setHomeWin(homeWonOnPenalties);

                txtHome.setAlpha(homeWonOnPenalties ? 1f : .7f);
                // Away emphasis is decided by its own id check, so a winner id that matches
                // neither team leaves both names at 0.7.
                txtAway.setAlpha(item.getAway_team() != null && item.getPenalty_winner().getId() == item.getAway_team().getId() ? 1f : .7f);

                txtGameState.setDraw(false);
                txtGameState.setDiffStatColor(true);
            } else {
                // Without a penalty result, homeWin needs strictly more home goals and draw needs
                // equal goals; for example, 1:2 sets both to false.
                txtGameState.setHomeWin(item.getHome_goals() > item.getAway_goals());
                txtGameState.setDraw(item.getHome_goals() == item.getAway_goals());
                txtGameState.setDiffStatColor(true);
            }

            // Cancels earlier logo requests on these reused views before new ones start.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);

            // A missing home team or logo shows the club placeholder; a logo URL falls back to the
            // same placeholder on error.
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

            // A missing away team or logo shows the flag placeholder, but a failed URL load falls
            // back to the club placeholder.
            if (item.getAway_team() == null || item.getAway_team().getLogo() == null) {
                Glide.with(itemView.getContext()).asBitmap().load(R.drawable.placeholder_flag)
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
