/*
 * Draws a row for a game of type GAME_PLAY, with both scores, team names, logos and a stats area.
 * The stats area shows either a hiddenStat icon or a stat view. The adapter claims positions
 * through isForViewType, inflates item_list_matchcenter_game in onCreateViewHolder, and casts the
 * entry to SecondScreenGame in onBindViewHolder. The holder then resets every view it touches,
 * starts the logo loads and attaches the listeners. A row tap reports button code 0, and a tap on
 * the hiddenStat icon reports ButtonsConst.MORE. onViewRecycled cancels the logo requests so a
 * reused holder does not receive a late image.
 */
package ru.zenrovik.android.adapterdelegates.match_center;

import android.content.Context;
import android.graphics.Typeface;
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
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.LinearLayoutAdditionalEx;

public class MatchCenterLiveDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Taken once from the constructor's context and shared by every row this delegate inflates.
     */
    private LayoutInflater inflater;

    /**
     * Receives row and stats taps. It may be null, in which case both listeners ignore taps.
     */
    private OnClickItem itemsClick;

    public MatchCenterLiveDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only GAME_PLAY entries are claimed. Games of type GAME_BEFORE go to another delegate.
        return items.get(position).getObjectType() == ObjectTypes.GAME_PLAY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchcenter_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Relies on every GAME_PLAY entry being a SecondScreenGame. Any other class throws
        // ClassCastException.
        SecondScreenGame item = (SecondScreenGame) items.get(position);
        viewHolder.populate(item, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Cancels the logo loads before the holder goes back to the pool.
        viewHolder.recycled();
    }

    /**
     * Caches the row's child views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgLogoHome;

        TextView txtHome;

        TextView txtAway;

        ImageView imgLogoAway;

        TextView txtHomeScore;

        TextView txtHomeInfo;

        TextView txtAwayScore;

        TextView txtAwayInfo;

        ImageView imgSmart;

        LinearLayoutAdditionalEx main;

        ImageView hiddenStat;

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
        }

        /**
         * Applies bold or normal style on top of the view's current typeface, keeping its family.
         */
        private void setBold(TextView textView, boolean isBold) {
            textView.setTypeface(textView.getTypeface(), isBold ? Typeface.BOLD : Typeface.NORMAL);
        }

        /**
         * item and position are final because both listeners created below capture them.
         */
        public void populate(final SecondScreenGame item, final int position){
            Log.d("GAME", "now = " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getDate()));

            main.setMaxProgress(1);
            main.setProgress(1);

            // imgSmart is visible only when getPpv() is non-null and not hidden. Both outcomes are
            // set, so a reused row never keeps the badge.
            imgSmart.setVisibility((item.getPpv() != null && !item.getPpv().isHidden()) ? View.VISIBLE : View.GONE);

            // Scores are written with String.valueOf, so goal counts of 2 and 1 appear as "2" and
            // "1".
            txtHomeScore.setText(String.valueOf(item.getHome_goals()));
            txtAwayScore.setText(String.valueOf(item.getAway_goals()));

            // Both progress pairs set progress equal to its maximum. After this line, max and
            // progress are both 100.
            main.setMaxProgress(100);
            main.setProgress(100);

            // Exactly one of the two stats views is visible. A hidden-stat game shows the
            // hiddenStat icon, and any other game shows the stat view.
            hiddenStat.setVisibility(item.isHiddenStat() ? View.VISIBLE : View.GONE);
            stat.setVisibility(item.isHiddenStat() ? View.GONE : View.VISIBLE);

            // getStatus() must be non-null, because switching on a null String throws
            // NullPointerException. For end, stop and failure_to_appear, the visibility pair is
            // set again from the same flag. Other statuses keep the values set just above.
            switch (item.getStatus()){
                case "end":
                case "stop":
                case "failure_to_appear":
                    hiddenStat.setVisibility(item.isHiddenStat() ? View.VISIBLE : View.GONE);
                    stat.setVisibility(item.isHiddenStat() ? View.GONE : View.VISIBLE);
                    break;
                default:break;
            }

            // When the team object is missing, the team code is shown instead of the title. The
            // same holds for the away side.
            txtHome.setText(item.getHome_team()!=null ? item.getHome_team().getTitle() : item.getHome_code());

            txtAway.setText(item.getAway_team()!=null ? item.getAway_team().getTitle() : item.getAway_code());

            // Restores full opacity and hides the info lines on every bind, so a reused row does
            // not keep these settings from the game it showed before.
            txtHome.setAlpha(1.0f);
            txtAway.setAlpha(1.0f);
            txtHomeScore.setAlpha(1.0f);
            txtAwayScore.setAlpha(1.0f);
            txtHomeInfo.setVisibility(View.GONE);
            txtAwayInfo.setVisibility(View.GONE);

            // Clearing both targets cancels requests still loading logos for the previous game in
            // this holder.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);

            // The home logo loads from its URL, with ic_fc_logo_holder shown if the load fails. It
            // falls back to that drawable directly when the team or logo is missing.
            // thumbnail(0.3f) first shows a copy at 30% of the target size.
            if (item.getHome_team()!=null && item.getHome_team().getLogo() != null) {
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

            // The away side follows the same rule, but falls back to placeholder_flag when the
            // team or logo is missing.
            if (item.getAway_team()!=null && item.getAway_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getAway_team().getLogo().getUrl())
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.placeholder_flag)
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            }

            // Replaced on every bind. Reports button code 0 together with the bound item and
            // position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, position);
                    }
                }
            });

            // Reads the visibility set above, so this must stay after the switch. The MORE
            // listener is attached only while the icon is shown.
            if (hiddenStat.getVisibility()==View.VISIBLE) {
                hiddenStat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null) {
                            itemsClick.onItemClick(item, ButtonsConst.MORE, position);
                        }
                    }
                });
            }

        }

        /**
         * Only clears the two logo loads. The checks tolerate views that were never found.
         */
        public void recycled() {
            if (itemView.getContext() != null){
                if (imgLogoHome!=null) {
                    Glide.with(itemView.getContext()).clear(imgLogoHome);
                }

                if (imgLogoAway!=null) {
                    Glide.with(itemView.getContext()).clear(imgLogoAway);
                }
            }
        }

    }
}
