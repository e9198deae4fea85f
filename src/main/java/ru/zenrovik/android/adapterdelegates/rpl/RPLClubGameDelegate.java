/*
 * Renders rows for games in progress, for items whose object type is GAME_PLAY, each cast to
 * SecondScreenGame. populate fills the score widget with both goal counts and the win or draw
 * flags, and sets the text alpha of both team names from the score. A hidden-stat flag decides
 * whether the score widget or the hiddenStat image is visible. The tour line, the Glide logo loads
 * and the click forwarding work as in the not-started row. On recycle, recycled cancels pending
 * logo loads so a reused row cannot show another game's logos.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.app.Activity;
import android.content.Context;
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

public class RPLClubGameDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Obtained once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater inflater;
    /**
     * May be null, in which case row clicks are ignored.
     */
    private OnClickItem itemsClick;

    public RPLClubGameDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only exact GAME_PLAY items are claimed, so other object types never reach the
        // SecondScreenGame cast below.
        return items.get(position).getObjectType() == ObjectTypes.GAME_PLAY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies the
        // layout params from the XML.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_game_m, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // Throws ClassCastException if a GAME_PLAY item is not a SecondScreenGame; payloads are
        // ignored, so every bind is a full rebind.
        final SecondScreenGame model = (SecondScreenGame) items.get(position);
        vh.populate(model, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }

    /**
     * Inner, not static, so the click listener reaches itemsClick; each view lookup is done once
     * per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shown in place of the score widget when the game's statistics are hidden.
         */
        ImageView hiddenStat;

        TextView txtTour;
        TextView txtAdditionalTime;

        ImageView imgLogoHome;
        TextView txtHome;

        MatchStatView txtGameState;

        ImageView imgLogoAway;
        TextView txtAway;

        public ViewHolder(View itemView) {
            super(itemView);

            imgLogoHome = itemView.findViewById(R.id.imgLogoHome);
            txtHome = itemView.findViewById(R.id.txtHome);

            txtGameState = itemView.findViewById(R.id.txtGameState);

            txtAway = itemView.findViewById(R.id.txtAway);
            imgLogoAway = itemView.findViewById(R.id.imgLogoAway);

            txtTour = itemView.findViewById(R.id.txtTour);
            txtAdditionalTime = itemView.findViewById(R.id.txtAdditionalTime);

            hiddenStat = itemView.findViewById(R.id.hiddenStat);
        }

        public void populate(SecondScreenGame item, final int position) {

            DateUtilsEx.getCorrectDateInMillis(item.getDate());

           txtAdditionalTime.setText("ИДЕТ");

            // Puts the score widget into its in-play mode; the not-started row passes false here.
            txtGameState.setPlayNow(true);

            txtGameState.setHome(String.valueOf(item.getHome_goals()));
            txtGameState.setAway(String.valueOf(item.getAway_goals()));
            // Worked cases: 2-1 gives homeWin true and draw false; 1-1 gives homeWin false and
            // draw true; 0-2 gives both false, which is how an away lead is expressed.
            txtGameState.setHomeWin(item.getHome_goals() > item.getAway_goals());
            txtGameState.setDraw(item.getHome_goals() == item.getAway_goals());
            txtGameState.setDiffStatColor(true);

            // The team title is used when the team object exists; otherwise the raw code string is
            // shown.
            txtHome.setText(item.getHome_team() != null ? item.getHome_team().getTitle() : item.getHome_code());
            txtAway.setText(item.getAway_team() != null ? item.getAway_team().getTitle() : item.getAway_code());

            // Для подсвечивания победителя
            txtHome.setAlpha(1f);
            txtAway.setAlpha(1f);
            // Worked cases: 3-1 leaves home at 1f and dims away to 0.70f; 0-2 dims home and keeps
            // away at 1f; any draw, including 0-0, dims both to 0.70f.
            if (item.getHome_goals() != item.getAway_goals()) {
                txtHome.setAlpha(item.getHome_goals() > item.getAway_goals() ? 1f : 0.70f);
                txtAway.setAlpha(item.getAway_goals() > item.getHome_goals() ? 1f : 0.70f);
            } else {
                txtHome.setAlpha(0.70f);
                txtAway.setAlpha(0.70f);
            }

            // Cancels logo requests still running from the game this reused holder showed before,
            // before new loads start.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);
            // The two lines always give opposite visibility, so exactly one of the hiddenStat
            // image and the score widget is visible.
            hiddenStat.setVisibility(item.isHiddenStat() ? View.VISIBLE : View.GONE);
            txtGameState.setVisibility(item.isHiddenStat() ? View.GONE : View.VISIBLE);

            // Produces the tour name, then " | ", then the game day formatted as dd.MM.yyyy.
            txtTour.setText(item.getTour_name() + " | " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy",item.getDate()));

            // With a logo, the URL is loaded as a bitmap behind a thumbnail at 0.3 of full size,
            // and the placeholder is shown if the load fails; with no team or logo, the
            // placeholder drawable is loaded directly.
            if (item.getHome_team() != null && item.getHome_team().getLogo() != null)
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .into(imgLogoHome);
            else Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(R.drawable.ic_fc_logo_holder)
                    .thumbnail(0.3f)
                    .into(imgLogoHome);

            if (item.getAway_team() != null && item.getAway_team().getLogo() != null)
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getAway_team().getLogo().getUrl())
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            else Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(R.drawable.ic_fc_logo_holder)
                    .thumbnail(0.3f)
                    .into(imgLogoAway);

            // The listener is recreated on every bind so it captures this bind's item and
            // position; the event code it reports is always 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) itemsClick.onItemClick(item, 0, position);
                }
            });
        }

        public void recycled() {
            // Returns before any Glide call when the row view has no context.
            if (itemView.getContext() == null) return;
            if (imgLogoHome != null)
                Glide.with(itemView.getContext()).clear(imgLogoHome);
            if (imgLogoAway != null)
                Glide.with(itemView.getContext()).clear(imgLogoAway);
        }
    }
}
