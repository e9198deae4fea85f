/*
 * Renders one FullCard as a match card with a title, a Glide-loaded background and one of three
 * states. Views are bound once in the constructor. init runs for each item and picks the running
 * state (ball animation plays), the ended state (three-place podium) or the upcoming state (start
 * time). Holders are reused, so every branch of init sets the visibility of the animation, the
 * time and the podium views rather than relying on earlier values.
 */
package com.allatia.tviz2x45.screens.second_screen.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.utils.DateUtils;

public class SupermatchViewHolder extends ViewHolderBase<FullCard> {

    @Bind(R.id.title_match_screen)
    TextView matchTitle;
    @Bind(R.id.timeTextView)
    TextView time;
    @Bind(R.id.ball_animation_image)
    ImageView animation;

    @Bind(R.id.bgFormulaImage)
    ImageView background;

    @Bind(R.id.afterEnd)
    LinearLayout afterEndLayout;

    @Bind(R.id.matchCard)
    CardView cardView;

    @Bind(R.id.firstPlace)
    TextView firstPlace;
    @Bind(R.id.secondPlace)
    TextView secondPlace;
    @Bind(R.id.threadPlace)
    TextView threadPlace;

    public SupermatchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Before Lollipop, CardView pads its content away from its rounded corners. Turning that
        // off lets the content reach the card's edges.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            cardView.setPreventCornerOverlap(false);
    }

    @Override
    public void init(FullCard item) {
        // With tournament "Cup" and round "Final" the title reads "Cup - Final". If either is
        // missing, the title is cleared so a reused holder does not show the previous card's
        // title.
        if (item.getTournament() != null && item.getRound() != null)
            matchTitle.setText(item.getTournament().getName() + " - " + item.getRound().getName());
        else matchTitle.setText("");
        Glide.with(itemView.getContext()).load(item.getBackground()).into(background);

        // isCurrentCard is checked before isEndCard, so a card flagged as both shows the running
        // animation.
        if (item.isCurrentCard()) {
            animation.setVisibility(View.VISIBLE);
            afterEndLayout.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            // The animation view's background must be an AnimationDrawable, or this cast throws.
            AnimationDrawable ballAnim = (AnimationDrawable) animation.getBackground();
            ballAnim.start();
        } else {
            animation.setVisibility(View.GONE);
            // The animation is stopped even though it is hidden, because a reused holder may still
            // be playing it from a current card.
            AnimationDrawable ballAnim = (AnimationDrawable) animation.getBackground();
            ballAnim.stop();
            if (item.isEndCard()){
                time.setVisibility(View.GONE);
                afterEndLayout.setVisibility(View.VISIBLE);
                // The podium is filled only when there are exactly three ranks. Otherwise the
                // three place views are cleared.
                if (item.ranks != null && item.ranks.size() == 3) {
                    // The format string takes the place number and the rank's name, for example 1
                    // and the name of ranks.get(0).
                    firstPlace.setText(firstPlace.getResources().getString(R.string.supermatch_winner_title, 1, item.ranks.get(0).name));
                    secondPlace.setText(secondPlace.getResources().getString(R.string.supermatch_winner_title, 2, item.ranks.get(1).name));
                    threadPlace.setText(threadPlace.getResources().getString(R.string.supermatch_winner_title, 3, item.ranks.get(2).name));
                } else {
                    firstPlace.setText("");
                    secondPlace.setText("");
                    threadPlace.setText("");
                }
            } else {
                time.setVisibility(View.VISIBLE);
                // Upcoming cards show their start as "HH:mm" through
                // DateUtils.getRightSatelliteDay.
                time.setText(DateUtils.getRightSatelliteDay("HH:mm", item.getStart()));
                afterEndLayout.setVisibility(View.GONE);
            }
        }
        // Stores the card id on the row view so the card can be identified from the view.
        itemView.setTag(item.getId());
    }
}
