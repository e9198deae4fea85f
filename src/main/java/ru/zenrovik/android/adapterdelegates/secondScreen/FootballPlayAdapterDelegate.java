/*
 * Renders football games in progress: items of type GAME_PLAY get a row from
 * item_list_football_play. On each bind, populate fills that row with the kickoff time and date,
 * the group name, a status line, the current score, team names, team logos and an optional quotes
 * block. Before filling the views, populate converts the start and end timestamps to milliseconds,
 * compares the start with the current time, and writes these numbers to the debug log under the
 * tag GAME. Taps on the row and on the quotes block go to the OnClickItem given to the
 * constructor, and recycling a row cancels its logo loads through recycled.
 */
package ru.zenrovik.android.adapterdelegates.secondScreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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

import java.util.Calendar;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.Game;
import ru.zenrovik.android.utils.DateUtilsEx;

public class FootballPlayAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
	
	private LayoutInflater inflater;
    /**
     * Tap callback for the row and the quotes block. It may be null; every listener checks it
     * before calling.
     */
    private OnClickItem itemsClick;

    /**
     * Constructor
     *
     * @param context An activity context
     */

    public FootballPlayAdapterDelegate(Context context, OnClickItem onClickItem) {
        this.itemsClick = onClickItem;
        // The inflater is obtained once from the context and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Precondition: every item reporting GAME_PLAY must be a Game, because onBindViewHolder
        // casts it without a check.
        return items.get(position).getObjectType() == ObjectTypes.GAME_PLAY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_football_play, parent, false));
    }

    /**
     * Payloads are ignored, so every notification rebinds the full row.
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
        // The holder's logo requests are cleared on recycle, so loads stop for rows that are off
        // screen.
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
        /**
         * This view exists in the in-progress layout and shows the match status name.
         */
        TextView txtAdditionalTime;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so each bind only sets their content.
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
            txtAdditionalTime = itemView.findViewById(R.id.txtAdditionalTime);
        }

        /**
         * The lint check is suppressed for the score String.format call, which uses the default
         * locale.
         */
        @SuppressLint("DefaultLocale")
        public void populate(Game item, int position) {
            // The start time is converted without a guard, so started_at is expected to be present
            // and convertible here. en starts at 0, which stands for no end time.
            long st = DateUtilsEx.getCorrectDateInMillis(item.getStarted_at());
            long en = 0;
            // en is replaced only when ended_at is non-empty and converts without throwing.
            // Otherwise it stays 0, and a conversion failure is printed instead of aborting the
            // bind.
            if (item.getEnded_at() != null && !TextUtils.isEmpty(item.getEnded_at())) {
                try {
                    en = DateUtilsEx.getCorrectDateInMillis(item.getEnded_at());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Calendar now = Calendar.getInstance();
            long tt = now.getTimeInMillis();
            // running is true once the start time has been reached. Example: st 1000 with tt 1500
            // gives true, and with tt 900 gives false.
            boolean running = st <= tt;
            // With no end time, en is 0, so the "l2 - l1" line logs the negative of st (st 1000
            // logs -1000).
            Log.d("GAME", "now = " + tt);
            Log.d("GAME", "l1 = " + st);
            Log.d("GAME", "l2 = " + en);
            Log.d("GAME", "l2 - l1 = " + (en - st));
            Log.d("GAME", "now - l1 = " + (tt - st));

            // A non-empty day label L makes the date line "L, " followed by the dd.MM.yyyy date.
            // An empty label leaves only the formatted date.
            String day = DateUtilsEx.getDateText(DateUtilsEx.getCorrectDateInMillis(item.getMatch().getDate()), itemView.getContext());
            if (TextUtils.isEmpty(day)) day = "";
            else day += ", ";

            txtTime.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getMatch().getDate()));
            txtDate.setText(day + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getMatch().getDate()));
            // Arena text is set only when a tournament is present. Otherwise the field is cleared.
            if (item.getMatch() != null && item.getMatch().getTournament() != null) {
                txtArena.setText(item.getMatch().getFull_group_name());
            } else {
                txtArena.setText("");
            }
            // The match's status name is shown exactly as the model returns it.
            txtAdditionalTime.setText(item.getMatch().getStatus_name());

            // Example: 1 home goal and 3 away goals show as "1 : 3".
            txtGameState.setText(String.format("%d : %d", item.getMatch().getHome_goals(), item.getMatch().getAway_goals()));

            // Without a team object, the raw team code is shown in place of the title.
            txtHome.setText(item.getMatch().getHome_team() != null ? item.getMatch().getHome_team().getTitle() : item.getMatch().getHome_code());
            txtAway.setText(item.getMatch().getAway_team() != null ? item.getMatch().getAway_team().getTitle() : item.getMatch().getAway_code());

            // Earlier logo requests are cancelled first, so an image meant for the item this
            // holder showed before cannot land after this bind.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);
            // A logo URL is loaded as a bitmap, with a 30% size thumbnail first and the
            // placeholder flag as the fallback on error. Without a team or logo, the placeholder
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

            // Same logic for the away logo.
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

            // Precondition: a non-null quotes holder must return non-null quotes, since
            // getQuotes() is read without a check.
            if (item.getFonbet() != null) {
                fonbetLayout.setVisibility(View.VISIBLE);
                fhome.setText(String.valueOf(item.getFonbet().getQuotes().getHome()));
                // The draw value is prefixed with "X ", so 2.9 shows as "X 2.9". The home and away
                // values appear as plain numbers.
                fdraw.setText("X " + item.getFonbet().getQuotes().getDraw());
                faway.setText(String.valueOf(item.getFonbet().getQuotes().getAway()));
                // A tap on the quotes block reports ButtonsConst.GOTO with the item and the
                // position captured at bind time.
                fonbetLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null) itemsClick.onItemClick(item, ButtonsConst.GOTO, position);
                    }
                });
            } else {
                // The hidden block keeps its old texts and listener, but as GONE it is neither
                // drawn nor given taps.
                fonbetLayout.setVisibility(View.GONE);
            }

            // A row tap reports action 0. Each bind replaces the previous listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) itemsClick.onItemClick(item, 0, position);
                }
            });
            
        }

        /**
         * Clears both logo targets in Glide, stopping their requests and freeing their bitmaps.
         * The checks skip any step whose context or view is null.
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
