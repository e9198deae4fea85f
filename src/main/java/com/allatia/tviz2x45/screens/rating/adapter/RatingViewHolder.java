/*
 * Binds one rating row, showing the place, name and points as text, a medal image instead of the
 * number for the top three, and a team-colored marker. setup picks the medal and background only
 * when a FullCard is given. It shows the marker only when SportUtils.hasChooseComand returns false
 * for the card's sport alias. getShapeDrawable tints the ic_like bitmap with the home or away team
 * color, chosen by the user's status id.
 */
package com.allatia.tviz2x45.screens.rating.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.UserData;
import com.allatia.tviz2x45.screens.second_screen.SportUtils;

public class RatingViewHolder extends RecyclerView.ViewHolder {

    TextView userPlace;
    View color;
    TextView userName;
    TextView userPoints;
    ImageView imageView;

    public RatingViewHolder(View v) {
        super(v);

        userPlace = (TextView) v.findViewById(R.id.rating_user_place);
        color = v.findViewById(R.id.colorView);
        userName = (TextView) v.findViewById(R.id.rating_user_name);
        userPoints = (TextView) v.findViewById(R.id.rating_user_points);
        imageView = (ImageView) v.findViewById(R.id.rating_user_image);
    }

    //populate view by data from object
    public void setup(UserData item, FullCard card) {
        int place = item.getPlace();
        userPlace.setText(Integer.toString(place));
        userName.setText(item.getName());
        userPoints.setText(Integer.toString(item.getPoints()));

        if (card != null) {
            //3 лучших
            if (place < 4) {
                imageView.setVisibility(View.VISIBLE);
                switch (place) {
                    case 1: {
                        imageView.setImageResource(R.drawable.ic_fst_palce);
                        break;
                    }
                    case 2: {
                        imageView.setImageResource(R.drawable.ic_snd_palce);
                        break;
                    }
                    case 3: {
                        imageView.setImageResource(R.drawable.ic_trd_palce);
                        break;
                    }
                    default: {
                        throw new IllegalArgumentException("adapter failed");
                    }
                }
                userPlace.setVisibility(View.GONE);

                itemView.setBackgroundResource(R.color.color_white);
            } else {
                //просто позиция в рейтинге
                imageView.setVisibility(View.INVISIBLE);
                userPlace.setVisibility(View.VISIBLE);

                // Resource 0 clears the background, undoing the white set when this recycled
                // holder last showed a top-three row.
                itemView.setBackgroundResource(0);
            }
        }else {
            imageView.setVisibility(View.INVISIBLE);
            userPlace.setVisibility(View.VISIBLE);

            itemView.setBackgroundResource(0);
        }

        Drawable mShapeDrawable = null;
        // With no card, or when hasChooseComand is true for the sport alias, the drawable stays
        // null and the marker view is hidden below.
        if (card != null && !SportUtils.hasChooseComand(card.sport.alias)){
            //подсветка: цвет команды по статусу
            mShapeDrawable = getShapeDrawable(card, item.getStatusId(), itemView.getContext(), R.drawable.ic_like);
        }

        if (mShapeDrawable != null)
            color.setBackground(mShapeDrawable);
        else
            color.setVisibility(View.GONE);
    }

    @NonNull
    public static Drawable getShapeDrawable(FullCard card, int statusId, Context context, int pictureId){
        Drawable mShapeDrawable;
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), pictureId);
        mShapeDrawable = new BitmapDrawable(context.getResources(), bm);

        //подсветка: 1 - цвет домашней команды, 2 - цвет гостевой команды
        if (card != null && card.getHome_team() != null && card.getAway_team() != null) {
            switch (statusId) {
                case 1: {
                    int color = card.getHome_team().getColor();
                    mShapeDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    break;
                }
                case 2: {
                    int color = card.getAway_team().getColor();
                    mShapeDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return mShapeDrawable;
    }
}
