/*
 * Draws a row for a game that has not started, as one delegate of an AdapterDelegates adapter over
 * a List<BaseObject>. The adapter calls isForViewType to claim positions whose object type is
 * GAME_BEFORE. onCreateViewHolder inflates the row, and onBindViewHolder casts the entry to
 * SecondScreenGame and hands it to the holder. The holder then fills in the start time, team
 * names, logos and the tap handler. Holders are reused across positions, so each bind sets every
 * view it touches, and onViewRecycled cancels pending Glide loads so a late image cannot land in a
 * row that now shows another game.
 */
package ru.zenrovik.android.adapterdelegates.match_center;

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
import ru.zenrovik.android.widgets.LinearLayoutAdditionalEx;

public class MatchCenterBeforeDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Taken once from the constructor's context and reused for every row this delegate creates.
     */
    private LayoutInflater inflater;

    /**
     * Receives row taps. It may be null, in which case the click listener ignores taps.
     */
    private OnClickItem itemsClick;

    public MatchCenterBeforeDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only GAME_BEFORE entries are claimed. Other delegates registered with the same adapter
        // handle the other object types.
        return items.get(position).getObjectType() == ObjectTypes.GAME_BEFORE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchcenter_game_before, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast relies on every GAME_BEFORE entry being a SecondScreenGame. Any other class
        // with that type throws ClassCastException here.
        SecondScreenGame item = (SecondScreenGame) items.get(position);
        viewHolder.populate(item, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Runs when RecyclerView puts the row back in its pool, so the logo requests started in
        // populate are cancelled before the holder is bound again.
        viewHolder.recycled();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does no findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTime;

        ImageView imgLogoHome;
        TextView txtHome;

        TextView txtAway;
        ImageView imgLogoAway;

        TextView txtHomeInfo;

        TextView txtAwayInfo;

        ImageView imgSmart;

        LinearLayoutAdditionalEx main;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTime = itemView.findViewById(R.id.txtTime);
            imgLogoHome = itemView.findViewById(R.id.imgLogoHome);
            txtHome = itemView.findViewById(R.id.txtHome);
            txtAway = itemView.findViewById(R.id.txtAway);
            imgLogoAway = itemView.findViewById(R.id.imgLogoAway);
            txtHomeInfo = itemView.findViewById(R.id.txtHomeInfo);
            txtAwayInfo = itemView.findViewById(R.id.txtAwayInfo);
            imgSmart = itemView.findViewById(R.id.imgSmart);
            main = itemView.findViewById(R.id.main);
        }

        /**
         * The item and position are final because the click listener created below captures them.
         * A tap reports the values from the most recent bind.
         */
        public void populate(final SecondScreenGame item, final int position){
            Log.d("GAME", "now = " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getDate()));

            // imgSmart is visible only when getPpv() is non-null and not hidden. Both branches set
            // visibility, so a reused row never keeps the badge from an earlier game.
            if ((item.getPpv()!=null) && !item.getPpv().isHidden()){
                imgSmart.setVisibility(View.VISIBLE);
            } else {
                imgSmart.setVisibility(View.GONE);
            }

            // Date-only games show the literal "TBA". Any other game shows its date formatted
            // through DateUtilsEx with the pattern "HH:mm".
            if (item.isDate_only()){
                txtTime.setText("TBA");
            } else {
                txtTime.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getDate()));
            }

            // Switching on a String needs getStatus() to be non-null. A null status throws
            // NullPointerException before the names and logos are set.
            switch (item.getStatus()){

            }

            // When the team object is missing, the team code is shown instead of the title.
            txtHome.setText(item.getHome_team()!=null ? item.getHome_team().getTitle() : item.getHome_code());
            txtAway.setText(item.getAway_team()!=null ? item.getAway_team().getTitle() : item.getAway_code());

            // Clearing both targets first cancels any request still loading a logo for the game
            // this holder showed before.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);

            // A home team with a logo loads its URL, falling back to ic_fc_logo_holder if the load
            // fails. A missing team or logo loads that drawable directly. thumbnail(0.3f) first
            // shows a copy at 30% of the target size.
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

            // Same rule for the away side, except that a missing team or logo falls back to
            // placeholder_flag rather than ic_fc_logo_holder.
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

            // The listener is replaced on every bind and reports button code 0 along with the
            // bound item and position.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, position);
                    }
                }
            });
        }

        /**
         * Only clears image loads. The checks allow this to be called before the views were found.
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
