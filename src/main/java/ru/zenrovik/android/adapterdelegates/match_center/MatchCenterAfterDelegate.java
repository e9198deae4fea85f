/*
 * Binds list entries typed GAME_AFTER to a match card that shows both teams, their scores and
 * logos, a status-dependent time or statistics area, and penalty information. The adapter selects
 * the delegate via isForViewType, holders are inflated with the inflater obtained in the
 * constructor, and onBindViewHolder casts the entry to SecondScreenGame and calls populate with
 * its position. populate works in a fixed order: scores and status-driven visibility first, then
 * emphasis from the goals, then a penalty override, then logos and click listeners. Taps on the
 * card and on the hidden-statistics icon both go to the OnClickItem, and ButtonsConst.MORE marks
 * the icon.
 */
package ru.zenrovik.android.adapterdelegates.match_center;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.LinearLayoutAdditionalEx;

public class MatchCenterAfterDelegate extends AdapterDelegate<List<BaseObject>> {
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public MatchCenterAfterDelegate(Context context, OnClickItem onClickItem) {
        itemsClick = onClickItem;
        // The inflater is taken from the constructor's context once and reused for every holder
        // this delegate creates.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The cast in onBindViewHolder requires every entry with this type to be a
        // SecondScreenGame.
        return items.get(position).getObjectType() == ObjectTypes.GAME_AFTER;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchcenter_game_after, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;

        // The position passed here is captured by the click listeners and is what they report.
        vh.populate((SecondScreenGame) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogoHome, imgLogoAway, imgSmart, hiddenStat;
        TextView txtHome, txtAway;
        LinearLayoutAdditionalEx main;
        TextView txtHomeScore, txtAwayScore;
        TextView txtTime;
        TextView txtHomeInfo;
        TextView txtAwayInfo;
        View stat;

        public ViewHolder(View itemView) {
            super(itemView);
            imgLogoHome = itemView.findViewById(R.id.imgLogoHome);
            txtHome = itemView.findViewById(R.id.txtHome);
            txtAway = itemView.findViewById(R.id.txtAway);
            imgLogoAway = itemView.findViewById(R.id.imgLogoAway);

            txtHomeScore = itemView.findViewById(R.id.txtHomeScore);
            txtHomeInfo = itemView.findViewById(R.id.txtHomeInfo);

            txtAwayScore = itemView.findViewById(R.id.txtAwayScore);
            txtAwayInfo = itemView.findViewById(R.id.txtAwayInfo);
            imgSmart = itemView.findViewById(R.id.imgSmart);
            main = itemView.findViewById(R.id.main);
            hiddenStat = itemView.findViewById(R.id.hiddenStat);
            stat = itemView.findViewById(R.id.stat);
            txtTime = itemView.findViewById(R.id.txtTime);
        }

        public void populate(SecondScreenGame item, int position) {
            // Writes the game date formatted as dd.MM.yyyy to the debug log under the tag GAME; it
            // does not touch any view.
            Log.d("GAME", "now = " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getDate()));
            // The smart icon is shown only when a ppv object exists and is not hidden; a null ppv
            // hides it.
            imgSmart.setVisibility(item.getPpv() != null && !item.getPpv().isHidden() ? View.VISIBLE : View.GONE);
            txtHomeScore.setText(String.valueOf(item.getHome_goals()));
            txtAwayScore.setText(String.valueOf(item.getAway_goals()));
            // Setting both maximum and progress to 100 shows the custom layout's progress as
            // complete.
            main.setMaxProgress(100);
            main.setProgress(100);
            /**Если матч не начался и не идет*/
            switch (item.getStatus()) {
                case "end":
                case "stop":
                case "failure_to_appear":
                    //Если прячут статистику показываем
                    txtTime.setVisibility(View.GONE);
                    // hiddenStat and stat are mutually exclusive: when isHiddenStat is true the
                    // icon shows and the statistics area is gone, and the reverse when it is
                    // false.
                    hiddenStat.setVisibility(item.isHiddenStat() ? View.VISIBLE : View.GONE);
                    stat.setVisibility(item.isHiddenStat() ? View.GONE : View.VISIBLE);
                    break;

                case "cancel":
                    txtTime.setVisibility(View.VISIBLE);
                    hiddenStat.setVisibility(View.GONE);
                    stat.setVisibility(View.GONE);
                    // For a cancelled game the date is shown as hours and minutes, for example
                    // 19:30, in place of the statistics.
                    txtTime.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getDate()));
                    break;
            }

            // Falls back to the team code when the team object is absent, for both sides.
            txtHome.setText(item.getHome_team() != null ? item.getHome_team().getTitle() : item.getHome_code());
            txtAway.setText(item.getAway_team() != null ? item.getAway_team().getTitle() : item.getAway_code());
            // Sets all four alphas to full before the comparison; the branches below then
            // overwrite them.
            txtHome.setAlpha(1);
            txtAway.setAlpha(1);
            txtHomeScore.setAlpha(1);
            txtAwayScore.setAlpha(1);

            // Example: home 2, away 1 gives the home name and score alpha 1 in bold, and the away
            // ones alpha 0.7 in regular. A 1–1 draw takes the else branch and dims all four to
            // 0.7.
            if (item.getHome_goals() != item.getAway_goals()) {
                txtHomeScore.setAlpha(item.getHome_goals() > item.getAway_goals() ? 1 : 0.7f);
                txtHome.setAlpha(item.getHome_goals() > item.getAway_goals() ? 1 : 0.7f);
                txtAwayScore.setAlpha(item.getAway_goals() > item.getHome_goals() ? 1 : 0.7f);
                txtAway.setAlpha(item.getAway_goals() > item.getHome_goals() ? 1 : 0.7f);
                setBold(txtHome, item.getHome_goals() > item.getAway_goals());
                setBold(txtAway, item.getAway_goals() > item.getHome_goals());
                setBold(txtHomeScore, item.getHome_goals() > item.getAway_goals());
                setBold(txtAwayScore, item.getAway_goals() > item.getHome_goals());
            } else {
                txtHome.setAlpha(0.7f);
                txtAway.setAlpha(0.7f);
                txtHomeScore.setAlpha(0.7f);
                txtAwayScore.setAlpha(0.7f);
                setBold(txtHome, false);
                setBold(txtAway, false);
                setBold(txtHomeScore, false);
                setBold(txtAwayScore, false);
            }

            // Runs after the goal comparison and overrides it, so the penalty winner is
            // highlighted even on a level score. The condition requires both teams to be non-null,
            // because their ids are read below. The comment text appears only beside the winner.
            if (item.getPenalty_winner() != null && !TextUtils.isEmpty(item.getPenalty_comment())
                    && item.getHome_team() != null && item.getAway_team() != null) {
                // The winner is found by id; for example, with a 2–2 score and a penalty winner
                // whose id equals the home team's, the home side gets alpha 1 and bold while the
                // away side gets 0.7.
                txtHomeScore.setAlpha(item.getPenalty_winner().getId() == item.getHome_team().getId() ? 1 : 0.7f);
                txtAwayScore.setAlpha(item.getPenalty_winner().getId() == item.getAway_team().getId() ? 1 : 0.7f);
                txtHome.setAlpha(item.getPenalty_winner().getId() == item.getHome_team().getId() ? 1 : 0.7f);
                txtAway.setAlpha(item.getPenalty_winner().getId() == item.getAway_team().getId() ? 1 : 0.7f);
                setBold(txtHome, item.getPenalty_winner().getId() == item.getHome_team().getId());
                setBold(txtAway, item.getPenalty_winner().getId() == item.getAway_team().getId());
                setBold(txtHomeScore, item.getPenalty_winner().getId() == item.getHome_team().getId());
                setBold(txtAwayScore, item.getPenalty_winner().getId() == item.getAway_team().getId());

                txtHomeInfo.setVisibility(item.getPenalty_winner().getId() == item.getHome_team().getId() ? View.VISIBLE : View.GONE);
                txtAwayInfo.setVisibility(item.getPenalty_winner().getId() == item.getAway_team().getId() ? View.VISIBLE : View.GONE);
                txtHomeInfo.setText(item.getPenalty_comment());
                txtAwayInfo.setText(item.getPenalty_comment());
            } else {
                // Without complete penalty data both info lines are hidden, so a reused row never
                // keeps text from a previous match.
                txtHomeInfo.setVisibility(View.GONE);
                txtAwayInfo.setVisibility(View.GONE);
            }

            // Clears pending loads on both logo views first, so a late result from an earlier bind
            // cannot overwrite the new logos.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);
            // A team with a logo object loads its URL and shows ic_fc_logo_holder if that load
            // fails; without a team or logo, the holder drawable is loaded directly.
            if (item.getHome_team() != null && item.getHome_team().getLogo() != null) {
                Glide.with(itemView.getContext()).asBitmap().load(item.getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .into(imgLogoHome);
            } else {
                Glide.with(itemView.getContext()).asBitmap().load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogoHome);
            }

            if (item.getAway_team() != null && item.getAway_team().getLogo() != null) {
                Glide.with(itemView.getContext()).asBitmap().load(item.getAway_team().getLogo().getUrl())
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            } else {
                // The away side without a logo gets placeholder_flag, whereas the home side gets
                // ic_fc_logo_holder in the same case.
                Glide.with(itemView.getContext()).asBitmap().load(R.drawable.placeholder_flag)
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            }

            // Each bind replaces the card listener; it reports the item with 0 as the second
            // argument, together with the bound position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) itemsClick.onItemClick(item, 0, position);
                }
            });

            // The icon listener is set only while the icon is visible. A hidden icon is GONE and
            // receives no taps, so any listener left on it from an earlier bind is never
            // triggered.
            if (hiddenStat.getVisibility() == View.VISIBLE) {
                hiddenStat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null)
                            itemsClick.onItemClick(item, ButtonsConst.MORE, position);
                    }
                });
            }

        }

        private void setBold(TextView view, boolean isBold) {
            // Starts from the regular face of the current typeface, so only the style changes, not
            // the font family; a bold face passed with NORMAL would stay bold.
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL), isBold ? Typeface.BOLD : Typeface.NORMAL);
        }

        /**
         * Clears both logo loads when the holder is recycled, so rows that have left the screen
         * release their bitmaps and show no stale logo when reused.
         */
        public void recycled() {
            if (itemView.getContext() != null) {
                if (imgLogoHome != null) Glide.with(itemView.getContext()).clear(imgLogoHome);
                if (imgLogoAway != null) Glide.with(itemView.getContext()).clear(imgLogoAway);
            }
        }
    }
}
