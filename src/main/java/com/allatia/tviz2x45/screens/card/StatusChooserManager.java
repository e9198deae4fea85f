/*
 * Builds and runs a full-screen overlay on a card screen where the user picks a status: one for
 * either of the two teams, or an optional third one. The constructor inflates the overlay into the
 * given container straight away, and showStatusChooser makes it visible and fills it from the
 * card's teams and statuses. A pick can come from three places: a drag listener's drop callback, a
 * tap on a team area (which animates the team button first), or the third button. Every path ends
 * in userStatusChoiseSelected, which plays the exit animation, posts the status id to the server
 * and asks the fragment to reload the card user info. The isShown flag tracks visibility across
 * show, hide and the exit slide.
 */
package com.allatia.tviz2x45.screens.card;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.StatusFull;
import com.allatia.tviz2x45.utils.SoundUtils;
import com.allatia.tviz2x45.utils.StatusChoiceDragListener;

import java.util.HashMap;
import java.util.Map;

public class StatusChooserManager {
    /**
     * Root of the inflated overlay; every findViewById in this class searches under it.
     */
    private View statusChooser;
    /**
     * True from showStatusChooser until hideStatusChooser runs or the delayed exit slide finishes.
     */
    private boolean isShown = false;
    private FullCard mFullCard;
    private CardFragment mFragment;
    /**
     * Inflates with attachToRoot false and then adds the view by hand, replacing its layout params
     * with FrameLayout MATCH_PARENT ones so the overlay covers the whole container.
     */
    public StatusChooserManager(FullCard mFullCard, ViewGroup v, CardFragment fragment) {
        this.mFullCard = mFullCard;
        statusChooser = LayoutInflater.from(fragment.getContext()).inflate(R.layout.status_overlay, v, false);
        statusChooser.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        v.addView(statusChooser);
        mFragment = fragment;

    }

    private Resources getResources(){
        return mFragment.getResources();
    }

    private Context getContext(){
        return mFragment.getContext();
    }

    /**
     * Links the views to each other through tags. Each team button's plain tag is its blink view,
     * and the blink view's plain tag points back to the button. The keyed tags give the button its
     * thanks text, its arrow view and the parent layout. playSelectAnimation follows these links
     * to find the button to move and the arrow whose id identifies the side.
     */
    private void prepareStatusOverlay() {
        final String leftImage = mFullCard.getHome_team().getImage();
        final String rightImage = mFullCard.getAway_team().getImage();

        final View thanksText = statusChooser.findViewById(R.id.thanks_text);
        final View parentOverlay = statusChooser.findViewById(R.id.parent_overlay_layout);

        View leftTeamBlinkView = statusChooser.findViewById(R.id.team_place_left);
        View rightTeamBlinkView = statusChooser.findViewById(R.id.team_place_right);

        View leftTeamButton = statusChooser.findViewById(R.id.left_team_button);
        leftTeamButton.setTag(leftTeamBlinkView);
        leftTeamBlinkView.setTag(leftTeamButton);
        leftTeamButton.setTag(R.id.tag_thanks, thanksText);
        leftTeamButton.setTag(R.id.tag_arrow, statusChooser.findViewById(R.id.arrows_left_team));
        leftTeamButton.setTag(R.id.tag_parent, parentOverlay);

        TextView leftTeamName = (TextView) statusChooser.findViewById(R.id.team_place_left_name);
        TextView rightTeamName = (TextView) statusChooser.findViewById(R.id.team_place_right_name);
        // The label is a fixed prefix and a line break, then the team name upper-cased with the
        // default locale and an exclamation mark.
        leftTeamName.setText("ЗА\n"+mFullCard.getHome_team().getName().toUpperCase()+"!");
        rightTeamName.setText("ЗА\n"+mFullCard.getAway_team().getName().toUpperCase()+"!");


        // A drop hands over a view id. userStatusChoiseSelected maps only the two arrow ids and
        // the third button's id; any other id sends status 0.
        final StatusChoiceDragListener.DropListener dropListener = id -> userStatusChoiseSelected(id);
        final View.OnClickListener onClickListener = view -> playSelectAnimation(view);

        leftTeamButton.setOnTouchListener(new StatusChoiceDragListener(leftTeamButton, dropListener));
        if (!TextUtils.isEmpty(leftImage))
            Glide.with(leftTeamButton.getContext()).load(leftImage).into((ImageView) leftTeamButton.findViewById(R.id.logo1));
        leftTeamBlinkView.setOnClickListener(onClickListener);


        View rightTeamButton = statusChooser.findViewById(R.id.right_team_button);
        rightTeamButton.setTag(rightTeamBlinkView);
        rightTeamBlinkView.setTag(rightTeamButton);
        rightTeamButton.setTag(R.id.tag_thanks, thanksText);
        rightTeamButton.setTag(R.id.tag_parent, parentOverlay);
        rightTeamButton.setTag(R.id.tag_arrow, statusChooser.findViewById(R.id.arrows_right_team));

        rightTeamButton.setOnTouchListener(new StatusChoiceDragListener(rightTeamButton, dropListener));
        if (!TextUtils.isEmpty(rightImage))
            Glide.with(rightTeamButton.getContext()).load(rightImage).into((ImageView) rightTeamButton.findViewById(R.id.logo2));
        rightTeamBlinkView.setOnClickListener(onClickListener);


        Button thirdAction = (Button) statusChooser.findViewById(R.id.fan_choice_btn);
        // The third button is shown only when there are more than two statuses and the third is
        // non-null. Its click passes its own id, fan_choice_btn, which the switch maps to index 2.
        if (mFullCard.getStatuses().size() > 2  && mFullCard.getStatuses().get(2) != null) {
          thirdAction.setText(mFullCard.getStatuses().get(2).header);
          thirdAction.setOnClickListener(view -> userStatusChoiseSelected(view.getId()));
        } else thirdAction.setVisibility(View.GONE);

        // One decoded bitmap backs both BitmapDrawables. Each drawable carries its own MULTIPLY
        // colour filter, so the same background is tinted with each team's colour.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_choice);
        View backgroundView1 = leftTeamBlinkView.findViewById(R.id.backgroundView);
        ImageView choiceImage1 = (ImageView) leftTeamBlinkView.findViewById(R.id.choice_image);
        // Custom status images load only when custom statuses are enabled. If loading fails, Glide
        // shows ic_choice instead.
        if (mFullCard.customStatusEnabled) {
            Glide.with(backgroundView1.getContext()).load(mFullCard.getHomeStatus().image).error(R.drawable.ic_choice).into(choiceImage1);

        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        bitmapDrawable.setColorFilter(mFullCard.getHome_team().getColor(), PorterDuff.Mode.MULTIPLY);
        backgroundView1.setBackground(bitmapDrawable);

        View backgroundView2 =  rightTeamBlinkView.findViewById(R.id.backgroundView);
        ImageView choiceImage2 = (ImageView) rightTeamBlinkView.findViewById(R.id.choice_image);
        if (mFullCard.customStatusEnabled) {
            Glide.with(backgroundView2.getContext()).load(mFullCard.getAwayStatus().image).error(R.drawable.ic_choice).into(choiceImage2);
        }


        backgroundView2.setBackgroundColor(mFullCard.getAway_team().getColor());
        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(getResources(), bitmap);
        bitmapDrawable2.setColorFilter(mFullCard.getAway_team().getColor(), PorterDuff.Mode.MULTIPLY);
        backgroundView2.setBackground(bitmapDrawable2);

        if (mFullCard.customStatusEnabled && !TextUtils.isEmpty(mFullCard.customStatus.text)) {
            TextView text = (TextView) statusChooser.findViewById(R.id.custom_status_text);
            text.setVisibility(View.VISIBLE);
            text.setText(mFullCard.customStatus.text);
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse. This block runs only when the custom status text is non-empty.
            text.setTextColor(Color.parseColor(mFullCard.customStatus.textColor));
            text.setBackgroundColor(Color.parseColor(mFullCard.customStatus.bgColor));
        }

    }

    /**
     * The exit animation is skipped if the activity is gone or finishing. The sound and the
     * request still go out either way.
     */
    final void userStatusChoiseSelected(int id) {
        if(mFragment.getActivity()!=null && !mFragment.getActivity().isFinishing()){
            playStatusChooserOutAnimation();
        }
        SoundUtils.playSound(statusChooser.getContext(), R.raw.vybor_roli);
        // Assumes a signed-in user, since the token is read from it without a null check.
        String token = TvizApplication.socialController.getSignedUser().getToken();
        AQuery aq = new AQuery(statusChooser);
        int statusId = 0;
        // Expects the statuses list to hold at least as many entries as the index read. A null
        // entry or an unknown id leaves statusId at 0. Example: tapping the left team leads to
        // arrowId arrows_left_team, which sends statuses[0].id.
        switch (id){
            case R.id.arrows_left_team:
                if(mFullCard.getStatuses().get(0)!=null)
                    statusId = mFullCard.getStatuses().get(0).id;
                break;
            case R.id.arrows_right_team:
                if(mFullCard.getStatuses().get(1)!=null)
                    statusId = mFullCard.getStatuses().get(1).id;
                break;
            case R.id.fan_choice_btn:
                if(mFullCard.getStatuses().get(2)!=null)
                    statusId = mFullCard.getStatuses().get(2).id;
                break;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("card_id", mFullCard.getId());
        params.put("status_id", statusId);
        params.put("token", token);
        NewGA.sendAction("Game", mFullCard.getTitle(), "SetRole-" + statusId);
        // AQuery sends the params map as a POST.
        aq.ajax(BuildConfig.local("https://app.example/api/v1/apps/1/users/me/statuses"),
                params, String.class, new AjaxCallback<String>() {
                    @Override
                    public void callback(String
                                                 url, String
                                                 object, AjaxStatus status) {
                        // The callback ignores the result and the status, so both refreshes run
                        // whether or not the request succeeded. The card id comes from the
                        // fragment's arguments, defaulting to 0.
                        Api.get.getCardById(mFullCard.getId(), null);
                        mFragment.getCardUserInfo(mFragment.getArguments().getInt("id_card", 0), false);
                    }
                });

    }

     /**
      * v is a team blink view. Its choice image is the destination, and its tag is the team
      * button, which acts as the moving cursor. The button slides vertically so its top lines up
      * with the image's top. Example: image top at 300 px and button top at 900 px give
      * translationY -600, moving the button up 600 px over 500 ms.
      */
     final void playSelectAnimation(View v) {
        final Rect destRect = new Rect();
        final Rect target = new Rect();
        View destination = v.findViewById(R.id.choice_image);
        destination.getGlobalVisibleRect(destRect);
        final View cursor = (View) v.getTag();
        final View arrow = (View) cursor.getTag(R.id.tag_arrow);
        // The arrow id is read before the animation starts, so the end action can report which
        // side was picked.
        final int arrowId = arrow.getId();
        cursor.getGlobalVisibleRect(target);
        arrow.animate().alpha(0).setDuration(100);
        cursor.animate().translationY(destRect.top - target.top).setDuration(500).withEndAction(() -> {
            userStatusChoiseSelected(arrowId);
            StatusChoiceDragListener.animateCompleteChoice(cursor);
        });
    }

    private void playStatusChooserOutAnimation(){
        // Waits 2000 ms, then slides the whole overlay up by its height plus the toolbar height
        // over 1000 ms, then hides it. The activity check is repeated because the activity may
        // finish during the wait.
        statusChooser.postDelayed(() -> {
            if(mFragment.getActivity()!=null && !mFragment.getActivity().isFinishing())
            statusChooser.animate().translationY(-(statusChooser.getHeight() + getResources().getDimensionPixelSize(R.dimen.toolbar_height))).setDuration(1000).withEndAction(() -> {
                isShown = false;
                statusChooser.setVisibility(View.GONE);
            });
        }, 2000);


        // Runs at once, before the delayed slide, and shows the thanks text in place of the
        // choices.
        AnimatorSet mChoiceAnimationSet = new AnimatorSet();
        final View thanks = statusChooser.findViewById(R.id.thanks_text);
        View parent = statusChooser.findViewById(R.id.parent_overlay_layout);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final int heightY = displayMetrics.heightPixels;
        // Example: with heightPixels 1920, the thanks text moves from -960 to 0 while the parent
        // layout drops from 0 to 1920, both over 500 ms. The integer division happens before the
        // conversion to float.
        ObjectAnimator animation = ObjectAnimator.ofFloat(thanks, "translationY", -heightY / 2, 0f);
        ObjectAnimator animationOutParent = ObjectAnimator.ofFloat(parent, "translationY", 0f, heightY);
        animation.setDuration(500);
        animationOutParent.setDuration(500);
        Animator animatorInThanks = AnimatorInflater.loadAnimator(getContext(), R.animator.blink_in_thanks_animator);
        Animator animatorOutParent = AnimatorInflater.loadAnimator(getContext(), R.animator.blink_out_animator);
        animatorInThanks.setTarget(thanks);
        animatorOutParent.setTarget(parent);
        // The inflated blink animators run alongside the two translations on the same views.
        mChoiceAnimationSet.playTogether(animation, animatorInThanks, animationOutParent, animatorOutParent);
        mChoiceAnimationSet.start();

    }

    /**
     * Animating alpha to 1 and translationY to 0 undoes both the hide fade and the exit slide.
     * prepareStatusOverlay runs on every show, so the listeners and the Glide loads are set up
     * again each time.
     */
    public void showStatusChooser(){
        if (statusChooser != null) {
            isShown = true;
            statusChooser.setVisibility(View.VISIBLE);
            statusChooser.animate().alpha(1).translationY(0).setDuration(1000);
            this.prepareStatusOverlay();
        }
    }

    public boolean isShown(){
        return isShown;
    }

    /**
     * Acts only on a visible overlay. isShown clears at once, while GONE is applied only at the
     * end of the 500 ms fade.
     */
    public void hideStatusChooser() {
        if (statusChooser != null && statusChooser.getVisibility() == View.VISIBLE) {
            isShown = false;
            statusChooser.animate().alpha(0).setDuration(500).withEndAction(() -> statusChooser.setVisibility(View.GONE));
        }
    }
}
