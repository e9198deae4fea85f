/*
 * Renders finished football games as rows in a RecyclerView whose adapter is built from adapter
 * delegates. The host adapter asks isForViewType about each position, and items whose object type
 * is GAME_AFTER get a row inflated from item_list_football_ended. On every bind, the ViewHolder's
 * populate fills in the kickoff time and date, the score, the team names, the group name, both
 * team logos through Glide, and an optional quotes block with home, draw and away values. It also
 * attaches tap listeners that forward to the OnClickItem given to the constructor. When
 * RecyclerView recycles a row, onViewRecycled calls recycled to cancel that row's logo loads.
 */
package ru.zenrovik.android.adapterdelegates.secondScreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import ru.zenrovik.android.models.game.Game;
import ru.zenrovik.android.utils.DateUtilsEx;

public class FootballAfterAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
	
	private LayoutInflater inflater;
    /**
     * Receives taps on the row and on the quotes block. It may be null, in which case taps do
     * nothing, because every listener checks it before calling.
     */
    private OnClickItem itemsClick;

    /**
     * Constructor
     *
     * @param context An activity context
     */

    public FootballAfterAdapterDelegate(Context context, OnClickItem onClickItem) {
        this.itemsClick = onClickItem;
        // The inflater is fetched once here and reused for every row this delegate creates.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Precondition: every item reporting GAME_AFTER must be a Game, because onBindViewHolder
        // casts it without a check.
        return items.get(position).getObjectType() == ObjectTypes.GAME_AFTER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false: the parent supplies the layout params, and RecyclerView attaches
        // the view itself later.
        return new ViewHolder(inflater.inflate(R.layout.item_list_football_ended, parent, false));
    }

    /**
     * Payloads are ignored, so even a partial change notification rebinds the whole row through
     * populate.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Game) items.get(position), position);
    }
    
    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The holder's Glide requests are cleared here, so no image load keeps running into a row
        // that has left the screen.
        super.onViewRecycled(viewHolder);
        ((ViewHolder) viewHolder).recycled();

    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTime;
        TextView txtDate;
        TextView txtArena;
        
        ImageView imgLogoHome;
        TextView txtHome;
        TextView txtGameState;
        TextView txtAway;
        ImageView imgLogoAway;

        LinearLayout fonbetLayout;
        TextView fhome;
        TextView fdraw;
        TextView faway;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each view is looked up once when the holder is created, so populate does not search
            // the layout on every bind.
            txtTime = itemView.findViewById(R.id.txtTime);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtArena = itemView.findViewById(R.id.txtArena);
            
            imgLogoHome = itemView.findViewById(R.id.imgLogoHome);
            txtHome = itemView.findViewById(R.id.txtHome);
            txtGameState = itemView.findViewById(R.id.txtGameState);
            txtAway = itemView.findViewById(R.id.txtAway);
            imgLogoAway = itemView.findViewById(R.id.imgLogoAway);

            fonbetLayout = itemView.findViewById(R.id.fonbetLayout);
            fhome = itemView.findViewById(R.id.fhome);
            fdraw = itemView.findViewById(R.id.fdraw);
            faway = itemView.findViewById(R.id.faway);
        }

        /**
         * The lint check is suppressed for the score String.format call, which uses the device's
         * default locale.
         */
        @SuppressLint("DefaultLocale")
        public void populate(Game item, int position) {
            // getDateText yields a label for the match day, or an empty string when there is none.
            // A non-empty label L makes the date line "L, " followed by the dd.MM.yyyy date; an
            // empty one leaves only the formatted date.
            String day = DateUtilsEx.getDateText(DateUtilsEx.getCorrectDateInMillis(item.getMatch().getDate()), itemView.getContext());
            if (TextUtils.isEmpty(day)) day = "";
            else day += ", ";

            // The time and the date are both formatted from the same raw match date string, using
            // the patterns given.
            txtTime.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getMatch().getDate()));
            txtDate.setText(day + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getMatch().getDate()));
            // Example: 2 home goals and 1 away goal show as "2 : 1".
            txtGameState.setText(String.format("%d : %d", item.getMatch().getHome_goals(), item.getMatch().getAway_goals()));

            // When the team object is missing, the raw team code is shown in place of the title.
            txtHome.setText(item.getMatch().getHome_team() != null ? item.getMatch().getHome_team().getTitle() : item.getMatch().getHome_code());
            txtAway.setText(item.getMatch().getAway_team() != null ? item.getMatch().getAway_team().getTitle() : item.getMatch().getAway_code());
            // Arena text is set only when a tournament is present. Otherwise the field is
            // cleared, so it does not keep what an earlier bind of this holder put there.
            if (item.getMatch() != null && item.getMatch().getTournament() != null) {
                txtArena.setText(item.getMatch().getFull_group_name());
            } else {
                txtArena.setText("");
            }

            // Any earlier request on both logo views is cancelled first. Otherwise a slow load
            // started for the item this holder showed before could finish into it after the new
            // item is bound.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);
            // With a logo, the image is loaded from its URL as a bitmap. thumbnail(0.3f) shows a
            // version at 30% of full size first, and the error option falls back to the
            // placeholder flag if the load fails. Without a team or logo, the placeholder drawable
            // is loaded directly.
            if (item.getMatch().getHome_team() != null && item.getMatch().getHome_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getMatch().getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.placeholder_flag))
                        .into(imgLogoHome);
            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.placeholder_flag)
                        .thumbnail(0.3f)
                        .into(imgLogoHome);
            }
            // Same steps as the home logo, applied to the away side.
            if (item.getMatch().getAway_team() != null && item.getMatch().getAway_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getMatch().getAway_team().getLogo().getUrl())
                        .apply(new RequestOptions().error(R.drawable.placeholder_flag))
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.placeholder_flag)
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            }

            // Precondition: when the quotes holder is non-null, its getQuotes() must be non-null
            // too, since it is read without a check.
            if (item.getFonbet() != null) {
                fonbetLayout.setVisibility(View.VISIBLE);
                fhome.setText(String.valueOf(item.getFonbet().getQuotes().getHome()));
                // The draw value gets an "X " prefix, so a draw quote of 3.4 shows as "X 3.4". The
                // home and away values are shown as plain numbers.
                fdraw.setText("X " + item.getFonbet().getQuotes().getDraw());
                faway.setText(String.valueOf(item.getFonbet().getQuotes().getAway()));
                // A tap on the quotes block reports ButtonsConst.GOTO, together with the item and
                // the position captured at bind time.
                fonbetLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null) itemsClick.onItemClick(item, ButtonsConst.GOTO, position);
                    }
                });
            } else {
                // The old texts and listener stay on the hidden block, but a GONE view is neither
                // drawn nor given taps.
                fonbetLayout.setVisibility(View.GONE);
            }
            
            // A tap elsewhere on the row reports action 0 with the same item and bind-time
            // position. Each bind replaces the previous listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) itemsClick.onItemClick(item, 0, position);
                }
            });
            
        }

        /**
         * Clears both Glide targets, which stops their requests and lets their loaded bitmaps be
         * released. The checks skip any step whose context or view is null.
         */
        public void recycled() {
            if (itemView.getContext() != null) {
                if (imgLogoHome != null)
                    Glide.with(itemView.getContext()).clear(imgLogoHome);
                if (imgLogoAway != null)
                    Glide.with(itemView.getContext()).clear(imgLogoAway);
                
            }

        }
    }

}
