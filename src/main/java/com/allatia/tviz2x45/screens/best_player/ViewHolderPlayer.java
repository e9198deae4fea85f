/*
 * Binds one poll row: player picture, team logo, name, position, vote count and place, plus a star
 * button for choosing. The display type decides which of these views are visible. The adapter sets
 * the type at creation and may reset it on each bind. init then fills the views from a PlayerItem,
 * and in place and score modes it shows the winner marks only for winning items.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.player.PlayerItem;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;

public class ViewHolderPlayer extends ViewHolderBase<PlayerItem>{
    /**
     * Display modes: choosing with a star, final places with points, or points only.
     */
    public static final int TYPE_SELECT = 0;
    public static final int TYPE_PLACE = 1;
    public static final int TYPE_SCORE = 2;

    TextView place;
    ImageView picture;
    ImageView firstPlaceBorder;
    ImageView team;
    TextView title;
    View winner;
    TextView description;
    TextView points;
    ImageView choice;
    private int type;
    public ViewHolderPlayer(View v, int type, View.OnClickListener choiceOnClickListener) {
        super(v);
        this.type = type;
        place = (TextView) v.findViewById(R.id.placeTextView);
        picture = (ImageView) v.findViewById(R.id.pictureImageView);
        firstPlaceBorder = (ImageView) v.findViewById(R.id.firstPlaceBorder);
        team = (ImageView) v.findViewById(R.id.teamImageView);
        title = (TextView) v.findViewById(R.id.titleTextView);
        winner = v.findViewById(R.id.winner);
        description = (TextView) v.findViewById(R.id.badge_description);
        points = (TextView) v.findViewById(R.id.pointsTextView);
        choice = (ImageView) v.findViewById(R.id.choiceImageView);
        // The adapter shares this listener across rows; it finds the tapped player through the tag
        // set in init.
        choice.setOnClickListener(choiceOnClickListener);
        setType(type);
    }

    /**
     * Sets visibility only; text and images come from init, which runs after this and can override
     * the winner marks.
     */
    public void setType(final int type){
        this.type = type;
        switch (type){
            case TYPE_SELECT:
                choice.setVisibility(View.VISIBLE);
                place.setVisibility(View.GONE);
                points.setVisibility(View.GONE);
                firstPlaceBorder.setVisibility(View.GONE);
                winner.setVisibility(View.GONE);
                break;
            case TYPE_PLACE:
                choice.setVisibility(View.GONE);
                place.setVisibility(View.VISIBLE);
                points.setVisibility(View.VISIBLE);
                // Turned on here, but init hides these two again for items that did not win.
                firstPlaceBorder.setVisibility(View.VISIBLE);
                winner.setVisibility(View.VISIBLE);
                break;
            case TYPE_SCORE:
                choice.setVisibility(View.GONE);
                place.setVisibility(View.GONE);
                points.setVisibility(View.VISIBLE);
                firstPlaceBorder.setVisibility(View.GONE);
                winner.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void init(PlayerItem item) {
        // A null entity is skipped; a missing image or position clears its view.
        if(item.entity!=null) {
            if(item.entity.image!=null){
                Glide.with(picture.getContext()).load(item.entity.image).into(picture);
            }else{
                // Clearing the load keeps a recycled row from showing the previous player's
                // picture.
                Glide.clear(picture);
            }
            if(item.entity.team!=null && item.entity.team.image!=null){
                Glide.with(team.getContext()).load(item.entity.team.image).into(team);
            }else{
                Glide.clear(team);
            }

            title.setText(item.entity.name);
            if(item.entity.position!=null) {
                description.setText(item.entity.position.name);
            }else{
                description.setText("");
            }
        }
        // The click listener reads this tag to learn which player was tapped.
        choice.setTag(item);
        // Numbers are turned into strings first, because setText with a bare int would treat it as
        // a resource id.
        points.setText( item.votes+"");
        place.setText(item.place+"");
        switch (type){
            case TYPE_SELECT:
                // A filled star marks the row the adapter flagged as selected.
                choice.setImageResource(item.isSelected?R.drawable.ic_star_yellow:R.drawable.ic_star);
                break;
            case TYPE_PLACE:
            case TYPE_SCORE:
                // Winner marks follow isWin in both modes, so in score mode a winning row still
                // shows them even though setType hid them.
                if(item.isWin){
                    firstPlaceBorder.setVisibility(View.VISIBLE);
                    winner.setVisibility(View.VISIBLE);
                }else{
                    firstPlaceBorder.setVisibility(View.GONE);
                    winner.setVisibility(View.GONE);
                }
                break;
        }
    }
}
