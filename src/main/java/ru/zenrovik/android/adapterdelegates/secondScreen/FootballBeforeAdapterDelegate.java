/*
 * Renders upcoming football games: items whose object type is GAME_BEFORE get a row from
 * item_list_football_before, and populate fills that row on every bind. It accepts a game without
 * a match: the text views are cleared and both logos fall back to the placeholder flag. Logo URLs
 * are loaded with a thumbnail but no error drawable. Taps on the row and on the quotes block go to
 * the OnClickItem supplied at construction, and onViewRecycled cancels the logo loads through
 * recycled.
 */
package ru.zenrovik.android.adapterdelegates.secondScreen;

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
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.Game;
import ru.zenrovik.android.utils.DateUtilsEx;

public class FootballBeforeAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
	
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

    public FootballBeforeAdapterDelegate(Context context, OnClickItem onClickItem) {
        this.itemsClick = onClickItem;
        // The inflater is obtained once and reused for every row this delegate creates.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Precondition: every item reporting GAME_BEFORE must be a Game, because onBindViewHolder
        // casts it without a check.
        return items.get(position).getObjectType() == ObjectTypes.GAME_BEFORE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, so RecyclerView attaches the row itself after the parent supplies
        // the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_football_before, parent, false));
    }

    /**
     * Payloads are ignored, so any change notification rebinds the whole row.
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
        // Clearing the holder's Glide requests on recycle stops logo loads for rows that are no
        // longer shown.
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
            
        }

        public void populate(Game item, int position) {
            // Text fields are filled only when a match is present. Without one they are cleared so
            // nothing from an earlier bind of this holder remains.
            if(item.getMatch() != null) {
                // A non-empty day label L produces a date line of "L, " plus the dd.MM.yyyy date.
                // An empty label leaves only the formatted date.
                String day = DateUtilsEx.getDateText(DateUtilsEx.getCorrectDateInMillis(item.getMatch().getDate()), itemView.getContext());
                if (TextUtils.isEmpty(day)) day = "";
                else day += ", ";

                txtTime.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getMatch().getDate()));
                txtDate.setText(day + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getMatch().getDate()));

                // Without a team object, the raw team code is shown in place of the title.
                txtHome.setText(item.getMatch().getHome_team() != null ? item.getMatch().getHome_team().getTitle() : item.getMatch().getHome_code());
                txtAway.setText(item.getMatch().getAway_team() != null ? item.getMatch().getAway_team().getTitle() : item.getMatch().getAway_code());
                if (item.getMatch().getTournament() != null) {
                    txtArena.setText(item.getMatch().getFull_group_name());
                } else {
                    txtArena.setText("");
                }
            } else {
                txtTime.setText("");
                txtDate.setText("");
                txtHome.setText("");
                txtAway.setText("");
                txtArena.setText("");
            }

            // Pending loads are cancelled before the new ones start, so an image requested for the
            // previous item cannot arrive after this bind.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);

            // The match is null-checked again here, because the logo code runs outside the text
            // branch above. A game without a match, team or logo gets the placeholder flag. No
            // error drawable is set for the URL load.
            if (item.getMatch() != null && item.getMatch().getHome_team() != null && item.getMatch().getHome_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getMatch().getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .into(imgLogoHome);
            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.placeholder_flag)
                        .thumbnail(0.3f)
                        .into(imgLogoHome);
            }

            // Same logic for the away logo.
            if (item.getMatch() != null && item.getMatch().getAway_team() != null && item.getMatch().getAway_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getMatch().getAway_team().getLogo().getUrl())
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
                // The draw value is prefixed with "X ", so 3.4 shows as "X 3.4". The home and away
                // values appear as plain numbers.
                fdraw.setText("X " + item.getFonbet().getQuotes().getDraw());
                faway.setText(String.valueOf(item.getFonbet().getQuotes().getAway()));
                // A tap on the quotes block reports ButtonsConst.GOTO with the item and the
                // position captured when this bind ran.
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

            // A tap anywhere else on the row reports action 0. A fresh listener replaces the old
            // one on each bind.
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
