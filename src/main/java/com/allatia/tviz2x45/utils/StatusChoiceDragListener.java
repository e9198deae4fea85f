/*
 * Drags a view downward and treats a release over a target as a status choice. The dragged view
 * carries two tags: its default tag is the drop-target View, and tag_arrow holds the arrow view,
 * whose id becomes the status id passed to DropListener.onDrop. A press starts the arrow blink-out
 * and a move shifts the view. A release either completes the choice with animateCompleteChoice or
 * restores the view and the arrow.
 */
package com.allatia.tviz2x45.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.allatia.tviz2x45.R;

/**
 * Touch listener that drags a view down onto its drop target
 */

public class StatusChoiceDragListener implements View.OnTouchListener {

    private int initialY;
    private float initialTouchY;

    int heightY;

    public interface DropListener {
        void onDrop(int statusId);
    }

    private DropListener dropListener;

    public StatusChoiceDragListener(View view, DropListener dropListener) {
        this.dropListener = dropListener;
        // Captured once here, so later layout changes to the view do not move the drag's starting
        // point.
        this.initialY = (int) view.getY();

        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        heightY = metrics.heightPixels;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialTouchY = event.getRawY();

                // starting arrow blink animation
                final Animator animatorArrow = AnimatorInflater.loadAnimator(v.getContext(), R.animator.blink_out_animator);
                animatorArrow.setTarget(v.getTag(R.id.tag_arrow));
                animatorArrow.start();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The new translation is the start plus the finger's travel. With initialY 0, a
                // press at raw Y 500 and a move to 620 give 120. A move to 450 gives -50, above
                // the start, so the move is ignored and the view stays where it was.
                int offset = initialY + (int) (event.getRawY() - initialTouchY);
                if (offset < initialY) {
                    return true;
                }

                v.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
                final Rect rect = new Rect();
                ((View) v.getTag()).getGlobalVisibleRect(rect);
                final int statusId = ((View) v.getTag(R.id.tag_arrow)).getId();
                // Uses screen coordinates for both the finger and the target's visible rect, so
                // the test holds whatever the two views' parents are.
                if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    animateCompleteChoice(v);

                    dropListener.onDrop(statusId);
                } else {
                    // go back to normal state
                    v.setTranslationY(initialY);

                    // stopping arrow animation
                    final Animator animatorArrowIn = AnimatorInflater.loadAnimator(v.getContext(), R.animator.blink_in_animator);
                    animatorArrowIn.setTarget(v.getTag(R.id.tag_arrow));
                    animatorArrowIn.start();
                }
                return true;
        }

        // Other actions, such as ACTION_CANCEL, are not consumed.
        return false;
    }

    /**
     * Plays the widget's blink-out and the target's white blink-in (the target is the default tag)
     * at the same time.
     */
    public static void animateCompleteChoice(final View dragWidget) {
        AnimatorSet mAnimatorSet = new AnimatorSet();

        Animator animatorWidget = AnimatorInflater.loadAnimator(dragWidget.getContext(), R.animator.blink_out_animator);
        Animator animatorLeft = AnimatorInflater.loadAnimator(dragWidget.getContext(), R.animator.blink_in_white_animator);
        animatorWidget.setTarget(dragWidget);
        animatorLeft.setTarget(dragWidget.getTag());
        mAnimatorSet.playTogether(animatorWidget, animatorLeft);
        mAnimatorSet.start();
    }

}
