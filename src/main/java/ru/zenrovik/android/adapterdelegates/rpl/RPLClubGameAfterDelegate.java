/*
 * Renders one finished or cancelled match: the two team names and logos, a score view, a
 * tour-and-date line and an optional penalty note. It handles items typed GAME_AFTER and binds
 * them as SecondScreenGame. The match status picks the label and whether the score view or the
 * hidden-stat icon shows. The goal counts then set the score, the winner flags and a dimming rule
 * that leaves only the winner at full opacity. A click on the row passes the item and its bound
 * position to the shared OnClickItem.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.text.TextUtils;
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

public class RPLClubGameAfterDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClick;
    private LayoutInflater inflater;

    public RPLClubGameAfterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The cast in onBindViewHolder relies on every GAME_AFTER-tagged item being a
        // SecondScreenGame.
        return items.get(position).getObjectType() == ObjectTypes.GAME_AFTER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_game_after_m, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.populate((SecondScreenGame) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder pvh = (ViewHolder) holder;
        pvh.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtHome, txtAway, txtTour, txtAdditionalTime, txtPenalty;
        MatchStatView txtGameState;
        ImageView imgLogoHome, imgLogoAway, hiddenStat;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgLogoHome = (ImageView) itemView.findViewById(R.id.imgLogoHome);
            txtHome = (TextView) itemView.findViewById(R.id.txtHome);
            txtGameState = (MatchStatView) itemView.findViewById(R.id.txtGameState);
            txtAway = (TextView) itemView.findViewById(R.id.txtAway);
            imgLogoAway = (ImageView) itemView.findViewById(R.id.imgLogoAway);
            txtTour = (TextView) itemView.findViewById(R.id.txtTour);
            txtAdditionalTime = (TextView) itemView.findViewById(R.id.txtAdditionalTime);
            txtPenalty = (TextView) itemView.findViewById(R.id.txtPenalty);
            hiddenStat = (ImageView) itemView.findViewById(R.id.hiddenStat);
        }

        public void populate(SecondScreenGame item, int position) {
            DateUtilsEx.getDateText(DateUtilsEx.getCorrectDateInMillis(item.getDate()),
                    itemView.getContext());

            // The penalty note needs both a penalty winner and a non-empty comment; otherwise it
            // is blanked and GONE, so a reused row takes no space for it.
            if (item.getPenalty_winner() != null && !TextUtils.isEmpty(item.getPenalty_comment())) {
                txtPenalty.setText(item.getPenalty_comment());
                txtPenalty.setVisibility(View.VISIBLE);
            } else {
                txtPenalty.setText("");
                txtPenalty.setVisibility(View.GONE);
            }

            // Every status except "cancel" is shown as a finished match
            switch (item.getStatus()) {
                // The end branch and the default branch set the same views: the hidden-stat icon
                // and the score view exclude each other, and the icon shows when isHiddenStat is
                // true. A null status throws NullPointerException, since Java's switch on a String
                // dereferences it.
                case "end":
                    txtAdditionalTime.setText("ЗАВЕРШЕН");
                    hiddenStat.setVisibility(item.isHiddenStat() ? View.VISIBLE : View.GONE);
                    txtGameState.setVisibility(!item.isHiddenStat() ? View.VISIBLE : View.GONE);
                    break;
                case "failure_to_appear":
                // failure_to_appear has no body of its own and falls into the default branch.
                default:
                    txtAdditionalTime.setText("ЗАВЕРШЕН");
                    hiddenStat.setVisibility(item.isHiddenStat() ? View.VISIBLE : View.GONE);
                    txtGameState.setVisibility(!item.isHiddenStat() ? View.VISIBLE : View.GONE);
                    break;
                // A cancelled match shows its kickoff time in the score view, or "TBA" when only
                // the date is known. The hidden-stat icon is hidden and the score view is shown.
                case "cancel":
                    // Unlike the finished branches, a cancelled match always shows the score view
                    // and never the hidden-stat icon, whatever isHiddenStat holds.
                    txtAdditionalTime.setText("ОТМЕНЕН");
                    hiddenStat.setVisibility(View.GONE);
                    txtGameState.setVisibility(View.VISIBLE);
                    if (item.isDate_only()) {
                        txtGameState.setTime("TBA");
                    } else {
                        txtGameState.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getDate()));
                    }
                    break;
            }

            // Goals are written even for a cancelled match; the view receives them as strings.
            txtGameState.setHome(String.valueOf(item.getHome_goals()));
            txtGameState.setAway(String.valueOf(item.getAway_goals()));

            txtGameState.setPlayNow(false);
            // Example: 2-1 sets homeWin true and draw false; 1-1 sets draw true and homeWin false;
            // 0-2 leaves both false.
            txtGameState.setHomeWin(item.getHome_goals() > item.getAway_goals());
            txtGameState.setDraw(item.getHome_goals() == item.getAway_goals());
            txtGameState.setDiffStatColor(true);

            // The team title is used when the team object is present; otherwise the raw team code
            // stands in.
            txtHome.setText(item.getHome_team() != null ? item.getHome_team().getTitle() : item.getHome_code());
            txtAway.setText(item.getAway_team() != null ? item.getAway_team().getTitle() : item.getAway_code());
            // Both names are reset to full opacity so a reused row drops the dimming of an earlier
            // match before it is applied again below.
            txtHome.setAlpha(1f);
            txtAway.setAlpha(1f);

            // The tour line joins the tour name and the match date formatted as day.month.year.
            txtTour.setText(item.getTour_name() + " | " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getDate()));

            // The winner stays at full opacity and the loser drops to 0.7, while a draw dims both.
            // Example: 3-1 leaves home at 1.0 and away at 0.7; 2-2 sets both to 0.7.
            if (item.getHome_goals() != item.getAway_goals()) {
                if (item.getHome_goals() > item.getAway_goals()) {
                    txtHome.setAlpha(1f);
                } else {
                    txtHome.setAlpha(0.7f);
                }
                if (item.getAway_goals() > item.getHome_goals()) {
                    txtAway.setAlpha(1f);
                } else {
                    txtAway.setAlpha(0.7f);
                }
            } else {
                txtHome.setAlpha(0.7f);
                txtAway.setAlpha(0.7f);
            }

            if (item.getPenalty_winner() != null && !TextUtils.isEmpty(item.getPenalty_comment())) {
                txtPenalty.setText(item.getPenalty_comment());
                txtPenalty.setVisibility(View.VISIBLE);
            }

            // Both logos are cleared before new loads so a reused row never flashes the previous
            // match's crests.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);
            // The URL load needs both the team and its logo; the club placeholder covers a missing
            // team, a missing logo and a failed load alike.
            if (item.getHome_team() != null && item.getHome_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .into(imgLogoHome);
            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogoHome);
            }
            // The away logo follows the same rules as the home logo.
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

            // The listener is replaced on each bind and reports the item with 0 and the position
            // captured at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, position);
                    }
                }
            });
        }

        public void recycled() {
            // Both logo requests are cleared so their bitmaps can be released while the holder
            // waits for reuse.
            if (itemView.getContext() != null) {
                if (imgLogoHome != null)
                    Glide.with(itemView.getContext()).clear(imgLogoHome);
                if (imgLogoAway != null)
                    Glide.with(itemView.getContext()).clear(imgLogoAway);
            }
        }
    }
}
