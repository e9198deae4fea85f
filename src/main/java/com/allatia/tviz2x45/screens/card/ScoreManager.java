/*
 * Shows awarded points as an animated badge over the card: the score container slides up, the text
 * and icon drop in, the badge holds, and then it fades and slides away. Calls that arrive while a
 * badge is showing are queued, and each out-animation starts the next queued value after a
 * one-second pause. isAddPointsPlaying and userPoints are the state shared between addPoints and
 * this animation chain. addPoints moves the first animation onto the UI thread through the
 * fragment's activity.
 */
package com.allatia.tviz2x45.screens.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.screens.base.ParentActivity;
import com.allatia.tviz2x45.utils.SoundUtils;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

public class ScoreManager {

    private CardFragment cardFragment;

    View scoreContainer;

    /**
     * Set when an in-animation starts and cleared only when an out-animation ends with nothing
     * queued.
     */
    boolean isAddPointsPlaying = false;
    /**
     * A priority queue, so poll returns the smallest pending value first rather than the oldest.
     */
    Queue<Integer> userPoints = new PriorityBlockingQueue<Integer>();

    private Context getContext() {
        return scoreContainer.getContext();
    }

    public ScoreManager(View v, CardFragment fragment) {
        this.cardFragment = fragment;
        this.scoreContainer = v;
    }

    public void addPoints(int point, final int webContainerHeight) {
        if (!isAddPointsPlaying) {
            // The flag is set inside playScoreInAnim, so it changes only once this runnable runs
            // on the UI thread.
            cardFragment.getActivity().runOnUiThread(() -> playScoreInAnim(point, webContainerHeight));
        } else {
            userPoints.add(point);
        }
    }

    void playScoreInAnim(int point, final int webContainerHeight) {
        isAddPointsPlaying = true;

        final TextView scoreTextView = (TextView) scoreContainer.findViewById(R.id.scoreTextView);
        final View icon = scoreContainer.findViewById(R.id.icon);

        scoreTextView.setText(point + "");

        AnimatorSet scoreAnimIn = new AnimatorSet();

        // The container starts webContainerHeight / 1.5 below its resting place; for a height of
        // 600 that is 400 px, and it rises to 0 over 500 ms.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(scoreContainer, "translationY", webContainerHeight / 1.5f, 0);

        translateAnim.setDuration(500);
        translateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                scoreContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Holds the badge for 500 ms after it settles before the out-animation begins.
                scoreContainer.postDelayed(() -> playScoreOutAnim(webContainerHeight), 500);
            }
        });

        translateAnim.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.accelerate_decelerate));

        // The offset uses the text view's current laid-out height, so a view that has not been
        // measured yet starts at 0 and does not move.
        ObjectAnimator scoreTranslateAnim = ObjectAnimator.ofFloat(scoreTextView, "translationY",
                -scoreTextView.getHeight() * 2.f, 0);
        scoreTranslateAnim.setDuration(300);
        scoreTranslateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Alpha is reset here because the previous out-animation faded the text to 0.
                scoreTextView.setAlpha(1.f);
                scoreTextView.setVisibility(View.VISIBLE);
            }
        });

        scoreTranslateAnim.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.anticipate_overshoot));

        ObjectAnimator iconTranslateAnim = ObjectAnimator.ofFloat(icon, "translationY",
                icon.getHeight() * 2.f, 0);
        iconTranslateAnim.setDuration(300);
        iconTranslateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                icon.setVisibility(View.VISIBLE);
            }
        });

        iconTranslateAnim.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.accelerate_decelerate));

        // Each before() is relative to translateAnim, so the text and icon start together once the
        // container slide has finished.
        scoreAnimIn.play(translateAnim).before(scoreTranslateAnim).before(iconTranslateAnim);
        scoreAnimIn.start();

        // The sound plays only while the hosting activity exists and reports itself as shown; the
        // activity is cast to ParentActivity.
        if (cardFragment.getActivity() != null && ((ParentActivity) cardFragment.getActivity()).isActivityShowed) {
            SoundUtils.playSound(getContext(),R.raw.bally);
        }

    }

    void playScoreOutAnim(final int webContainerHeight) {
        final TextView scoreTextView = (TextView) scoreContainer.findViewById(R.id.scoreTextView);
        final View icon = scoreContainer.findViewById(R.id.icon);

        AnimatorSet scoreAnimOut = new AnimatorSet();
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(scoreContainer, "translationY",
                0, webContainerHeight / 1.5f);
        translateAnim.setDuration(500);
		translateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scoreContainer.setVisibility(View.INVISIBLE);
                 // The icon is hidden explicitly because nothing in the out-animation moves or
                 // fades it.
                 icon.setVisibility(View.INVISIBLE);
                // Keeps the busy flag set while a queued point is pending, so the chain continues
                // until the queue is empty, and clears it then.
                if (!userPoints.isEmpty()) {
                    int point = userPoints.poll();
                    scoreContainer.postDelayed(() -> playScoreInAnim(point, webContainerHeight), 1000);
                } else {
                    // Clearing the flag lets the next addPoints call start an animation directly
                    // instead of queueing.
                    isAddPointsPlaying = false;
                }
            }
        });
        translateAnim.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.accelerate_decelerate));

        AnimatorSet scoreTranslateAnim = new AnimatorSet();

        ObjectAnimator scoreTranslateAnim1 = ObjectAnimator.ofFloat(scoreTextView, "alpha", 1.f, 0.f);
        // A duration set on an AnimatorSet applies to every child, so both the fade and the slide
        // run for 250 ms.
        scoreTranslateAnim.setDuration(250);
        scoreTranslateAnim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scoreTextView.setVisibility(View.INVISIBLE);
            }
        });

        ObjectAnimator scoreTranslateAnim2 = ObjectAnimator.ofFloat(scoreTextView, "translationY",
                0, scoreTextView.getHeight());
        scoreTranslateAnim2.setDuration(300);

        // The set's interpolator is likewise applied to both children.
        scoreTranslateAnim.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.decelerate_quad));

        scoreTranslateAnim.playTogether(scoreTranslateAnim1, scoreTranslateAnim2);

        // The text fades out first, and only then does the container slide back down by the same
        // webContainerHeight / 1.5 distance.
        scoreAnimOut.play(scoreTranslateAnim).before(translateAnim);
        scoreAnimOut.start();
    }

}
