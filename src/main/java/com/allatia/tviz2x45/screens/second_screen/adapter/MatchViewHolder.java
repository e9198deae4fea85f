/*
 * Fills a team-versus-team card: a title from tournament and round, both team names and logos,
 * then one of three states. A current card hides the score, runs the ball animation and shows the
 * agitation text, except for boxing. An ended card shows the home and away score; for boxing it
 * shows the result text in the winner title and hides the score. An upcoming card shows the start
 * time in light gray in the score slot. The winner title is cleared in every state except ended
 * boxing, and the card id is stored as the item view's tag.
 */
package com.allatia.tviz2x45.screens.second_screen.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.screens.second_screen.SportUtils;
import com.allatia.tviz2x45.utils.DateUtils;

public class MatchViewHolder extends ViewHolderBase<FullCard> {
    /**
     * All views are looked up by id in the constructor; winnerTitle may be missing from the
     * layout, which is why setWinnerTitle checks it for null.
     */
    CardView matchCard;
    TextView matchTitle;
    ImageView ballAnimation;
    ImageView leftTeamLogo;
    ImageView rightTeamLogo;
    TextView leftTeamTitle;
    TextView rightTeamTitle;
    TextView scoreTitle;
    TextView agitationTitle;
    TextView winnerTitle;

    public MatchViewHolder(View v) {
        super(v);
        matchCard = (CardView) v.findViewById(R.id.matchCard);
        matchTitle = (TextView) v.findViewById(R.id.title_match_screen);
        leftTeamLogo = (ImageView) v.findViewById(R.id.left_team_logo);
        rightTeamLogo = (ImageView) v.findViewById(R.id.right_team_logo);
        leftTeamTitle = (TextView) v.findViewById(R.id.left_team_title);
        rightTeamTitle = (TextView) v.findViewById(R.id.right_team_title);
        scoreTitle = (TextView) v.findViewById(R.id.score_title);
        ballAnimation = (ImageView) v.findViewById(R.id.ball_animation_image);
        agitationTitle = (TextView) v.findViewById(R.id.agitation);
        winnerTitle = (TextView) v.findViewById(R.id.winnerTitle);
    }

    @Override
    public void init(FullCard item) {
        if (item.getTournament() != null && item.getRound() != null) {
            matchTitle.setText(item.getTournament().getName() + " - " + item.getRound().getName());
        } else {
            matchTitle.setText("");
        }
        // Home and away teams must be non-null; unlike tournament and round, they are not checked.
        leftTeamTitle.setText(item.getHome_team().getName());
        rightTeamTitle.setText(item.getAway_team().getName());
        Glide.with(itemView.getContext()).load(item.getHome_team().getImage()).into(leftTeamLogo);
        Glide.with(itemView.getContext()).load(item.getAway_team().getImage()).into(rightTeamLogo);
        if (item.isCurrentCard()) {
            scoreTitle.setVisibility(View.GONE);
            ballAnimation.setVisibility(View.VISIBLE);
            // For boxing the agitation text is INVISIBLE rather than GONE, so it still takes its
            // space in the layout.
            if(TextUtils.equals(item.sport.alias, SportUtils.BOXING))
                agitationTitle.setVisibility(View.INVISIBLE);
            else
                agitationTitle.setVisibility(View.VISIBLE);
            // The ball view's background must be an AnimationDrawable, or this cast throws.
            AnimationDrawable anim = (AnimationDrawable) ballAnimation.getBackground();
            anim.start();
            setWinnerTitle(null);
        } else {
            scoreTitle.setVisibility(View.VISIBLE);
            ballAnimation.setVisibility(View.GONE);
            agitationTitle.setVisibility(View.INVISIBLE);
            AnimationDrawable anim = (AnimationDrawable) ballAnimation.getBackground();
            // Stops an animation that may have been started while this holder showed a current
            // card.
            anim.stop();
            if (item.isEndCard()) {
                if (TextUtils.equals(SportUtils.BOXING, item.sport.alias)) {
                    setWinnerTitle(item.resultText);
                    scoreTitle.setVisibility(View.GONE);
                } else {
                    setWinnerTitle(null);
                    // The colour is set again in each branch that shows the score, because a
                    // reused holder may still carry the other colour.
                    scoreTitle.setTextColor(scoreTitle.getResources().getColor(R.color.text_color_black));
                    // For example, home and away scores of 2 and 1 show as "2 : 1".
                    scoreTitle.setText(item.getHome_team_score() + " : " + item.getAway_team_score());
                }
            } else {
                setWinnerTitle(null);
                scoreTitle.setTextColor(scoreTitle.getResources().getColor(R.color.text_color_light_gray));
                // Before the end, the score slot shows the start time as hours and minutes.
                scoreTitle.setText(DateUtils.getRightSatelliteDay("HH:mm", item.getStart()));
            }
        }
        itemView.setTag(item.getId());
    }

    /**
     * A null title clears the text, and a layout without the winner view is skipped without error.
     */
    private void setWinnerTitle(String title) {
        if(winnerTitle != null)
            winnerTitle.setText(title);
    }
}
