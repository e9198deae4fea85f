/*
 * Binds a formula-style card whose views are injected by ButterKnife, then shows one of three
 * states. A current card runs a frame animation and shows stage and location. An ended card
 * switches to the winner layout. An upcoming card shows stage and location, the start time, and a
 * laps and distance line. The branches set visibilities again because a holder may have shown a
 * card in another state, and the card id is stored as the item view's tag.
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

public class FormulaViewHolder extends ViewHolderBase<FullCard> {

    @Bind(R.id.matchCard)
    CardView cardView;
    @Bind(R.id.title_match_screen)
    TextView matchTitle;
    @Bind(R.id.ball_animation_image)
    ImageView animation;
    @Bind(R.id.bgFormulaImage)
    ImageView background;
    @Bind(R.id.titleTextView)
    TextView title;
    @Bind(R.id.timeTextView)
    TextView time;
    @Bind(R.id.descriptionTextView)
    TextView description;
    @Bind(R.id.beforeEnd)
    LinearLayout beforeEndLayout;
    @Bind(R.id.afterEnd)
    LinearLayout afterEndLayout;
    @Bind(R.id.endTitle)
    TextView endTitle;
    @Bind(R.id.endDescription)
    TextView endDescription;
    @Bind(R.id.endTime)
    TextView endTime;

    public FormulaViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        // Before Lollipop, CardView adds padding so content does not overlap its rounded corners;
        // turning that off here removes the extra padding on older devices.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cardView.setPreventCornerOverlap(false);
        }
    }

    @Override
    public void init(FullCard item) {
        // Both tournament and round are required for the title; otherwise it is cleared, so a
        // reused view does not keep the previous card's text.
        if (item.getTournament() != null && item.getRound() != null) {
            matchTitle.setText(item.getTournament().getName() + " - " + item.getRound().getName());
        } else {
            matchTitle.setText("");
        }
        Glide.with(itemView.getContext()).load(item.getBackground()).into(background);
        if (item.isCurrentCard()) {
            animation.setVisibility(View.VISIBLE);
            beforeEndLayout.setVisibility(View.VISIBLE);
            afterEndLayout.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setText(item.stage + " " + item.location);
            // The animation view's background must be an AnimationDrawable, or this cast throws.
            AnimationDrawable anim = (AnimationDrawable) animation.getBackground();
            anim.start();
        } else {
            animation.setVisibility(View.GONE);
            // Stopping is needed because this holder may have started the animation while it
            // showed a current card.
            AnimationDrawable anim = (AnimationDrawable) animation.getBackground();
            anim.stop();
            if (item.isEndCard()) {
                beforeEndLayout.setVisibility(View.GONE);
                afterEndLayout.setVisibility(View.VISIBLE);
                // An ended card must carry a non-null winner, which is not checked here.
                endTitle.setText(item.winner.rank + ". " + item.winner.name);
                endDescription.setText(item.winner.team);
                endTime.setText(item.winner.time);
            } else {
                time.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                title.setText(item.stage + " " + item.location);
                // The start time is shown as hours and minutes, formatted by DateUtils.
                time.setText(DateUtils.getRightSatelliteDay("HH:mm", item.getStart()));
                // For example, 58 laps and a distance of 305 km give "Кругов: 58 (305 km)".
                description.setText("Кругов: " + item.lapsCount + " (" + item.distance + ")");
                beforeEndLayout.setVisibility(View.VISIBLE);
                afterEndLayout.setVisibility(View.GONE);
            }
        }
        // The card id is stored as the item view's tag.
        itemView.setTag(item.getId());
    }
}
