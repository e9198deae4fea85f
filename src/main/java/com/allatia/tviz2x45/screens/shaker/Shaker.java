/*
 * Shows a full-screen dialog that counts down a delay, runs a timed shaking phase and then
 * broadcasts the average shake level. A one-second timer stream first counts down the delay. On
 * the first shaking tick it turns on the reaction manager's listening and blocks cancelling, then
 * counts the shaking time down. The sensor callback records each reported level and updates a
 * ten-step progress image. When both counters are exhausted the stream completes: listening stops,
 * cancelling is allowed again and the mean level is broadcast. Sensor registration follows
 * onResume and onPause.
 */
package com.allatia.tviz2x45.screens.shaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.allatia.tviz2x45.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Shaker extends RxDialogFragment {
    @Bind(R.id.shakerTitle)
    ImageView title;
    @Bind(R.id.shakerProgress)
    ImageView progress;
    @Bind(R.id.timer)
    TextView timer;
    @Bind(R.id.beforeTitle)
    View beforeTitle;
    @Bind(R.id.shakingBg)
    View shakingBg;

    /**
     * Written on the main thread in doOnNext but read by takeUntil before the ticks move to the
     * main thread, hence volatile.
     */
    private volatile int shackingTime;
    /**
     * Kept equal to the initial shaking time so the first shaking tick can be recognised.
     */
    private int startShackingTime;
    private volatile int shakeDelay;

    private ShakeReactionManager shakeReactionManager;

    public static final String SHAKER_INTENT_ACTION_REACTION = "shaker_intent_action_reaction";
    public static final String SHAKER_ARG_REACTION = "shaker_arg_reaction";
    private static final String ARG_SHAKING_TIME = "arg_shaking_time";
    private static final String ARG_SHAKE_DELAY = "arg_shake_delay";

    /**
     * Both times count one-second ticks; the dialog is shown at once under the tag "shaker".
     */
    public static Shaker show(FragmentManager fm, int shakingTime, int delay) {
        final Shaker f = new Shaker();
        final Bundle bundle = new Bundle();
        bundle.putInt(ARG_SHAKING_TIME, shakingTime);
        bundle.putInt(ARG_SHAKE_DELAY, delay);
        f.setArguments(bundle);
        f.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ShakeTheme);
        f.show(fm, "shaker");

        return f;
    }

    /**
     * Index 0 is never looked up, because a level of 0 clears the image; indexes 1 to 10 select
     * the progress drawables.
     */
    private final int[] PROGRESSES = new int[]{
            -1,
            R.drawable.ic_shaker_progress_1,
            R.drawable.ic_shaker_progress_2,
            R.drawable.ic_shaker_progress_3,
            R.drawable.ic_shaker_progress_4,
            R.drawable.ic_shaker_progress_5,
            R.drawable.ic_shaker_progress_6,
            R.drawable.ic_shaker_progress_7,
            R.drawable.ic_shaker_progress_8,
            R.drawable.ic_shaker_progress_9,
            R.drawable.ic_shaker_progress_10,
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shaker_layout, container, false);
        ButterKnife.bind(this, rootView);

        shakeDelay = getArguments().getInt(ARG_SHAKE_DELAY, 0);
        shackingTime = getArguments().getInt(ARG_SHAKING_TIME, 0);
        startShackingTime = shackingTime;

        // With nothing to count, the dialog is dismissed and no timer or manager is created, so
        // shakeReactionManager stays null.
        if (shackingTime + shakeDelay <= 0)
            getDialog().onBackPressed();
        else {
            title.setImageResource(R.drawable.ic_shaker_ready);
            Observable.interval(1, TimeUnit.SECONDS)
                    .takeUntil(ping -> shakeDelay <= 0 && shackingTime <= 0).compose(bindToLifecycle())
                    .onBackpressureDrop().subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ping -> {
                        // The delay phase runs while shakeDelay is 0 or more, so a delay of 3
                        // shows 03, 02, 01 and 00.
                        if (shakeDelay >= 0) {
                            beforeTitle.setVisibility(View.VISIBLE);
                            if (getActivity() != null) {
                                timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.design_red));
                                timer.setText((getSeconds(shakeDelay)));
                            }

                            shakeDelay--;
                        } else {
                            if (shackingTime >= 0) {
                                // True only on the first shaking tick, before the first decrement.
                                if (startShackingTime == shackingTime) {
                                    shakeReactionManager.startShakeListener();
                                    shakingBg.setVisibility(View.VISIBLE);
                                    // The dialog cannot be cancelled while shaking is being
                                    // measured.
                                    setCancelable(false);
                                }
                                // The shake image alternates each second with the parity of the
                                // remaining time.
                                title.setImageResource(shackingTime % 2 == 0 ? R.drawable.ic_shaker_shake : R.drawable.ic_shaker_shake_red);
                                beforeTitle.setVisibility(View.INVISIBLE);
                                if (getActivity() != null) {
                                    timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_primary_inverce));
                                    timer.setText("" + shackingTime);
                                }
                                shackingTime--;
                            }
                        }
                    })
                    .doOnCompleted(() -> {
                        title.setImageResource(R.drawable.ic_shaker_thanks);
                        shakeReactionManager.stopShakeListenre();
                        shakingBg.setVisibility(View.GONE);
                        setCancelable(true);
                        sendReaction();
                    })
                    .subscribe();

            // Ticks reach doOnNext on the main thread only after this method returns, so the
            // manager is set before any tick uses it.
            shakeReactionManager = new ShakeReactionManager(getActivity(), (i, isShaking) -> {
                if (isShaking) {
                    // Levels are only recorded while listening is on, and each is in the range
                    // 0..100.
                    reactEvents.add(i);
                    updateProgress(i);
                }
            });


            // A tap closes the dialog only once the shaking time has reached 0 or below.
            rootView.setOnClickListener(v -> {
                if (shackingTime <= 0)
                    getDialog().onBackPressed();
            });

            // The call applies setCanceledOnTouchOutside(true) through the override below.
            getDialog();

        }
        return rootView;
    }

    @Override
    public Dialog getDialog() {
        Dialog dialog = super.getDialog();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Pads a single character to two: 5 gives "05" and 12 stays "12".
     */
    private String getSeconds(int seconds) {
        StringBuilder builder = new StringBuilder();
        builder.append(seconds);
        if (builder.length() == 1)
            builder.insert(0, 0);
        return builder.toString();
    }

    /**
     * The last progress index shown, so unchanged levels post nothing.
     */
    int lastValue = -1;

    private void updateProgress(float i) {
        // Maps a level of 0..100 to an index: 34 gives round(3.4) = 3, 35 gives 4 and 100 gives
        // 10.
        int value = Math.round(i / 10);

        if (value >= PROGRESSES.length)
            value = PROGRESSES.length - 1;

        if (value != lastValue) {
            lastValue = value;
            int finalValue = value;

            // The image change is queued on the progress view's message queue.
            progress.post(() -> {
                if (finalValue == 0)
                    progress.setImageBitmap(null);
                else
                    progress.setImageResource(PROGRESSES[finalValue]);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when the dialog was dismissed during creation.
        if (shakeReactionManager != null)
            shakeReactionManager.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shakeReactionManager != null)
            shakeReactionManager.stop();
    }

    /**
     * Collects every level reported while listening; it is never cleared.
     */
    private ArrayList<Float> reactEvents = new ArrayList<>();

    //Наивны алгоритм подсчета результата - выясняется средняя реакция
    public int getReaction() {
        // An empty list gives −1; otherwise the sum divided by the count is truncated, so 40 and
        // 55 give 47.
        float out = 0;
        int size = reactEvents.size();
        for (int i = 0; i < size; i++) {
            out += reactEvents.get(i);
        }

        return size == 0 ? -1 : (int) (out / size);
    }

    private void sendReaction() {
        if (getActivity() != null) {
            Intent intent = new Intent(SHAKER_INTENT_ACTION_REACTION);
            // The receiver reads the level under SHAKER_ARG_REACTION; it is −1 if no shake was
            // recorded.
            intent.putExtra(SHAKER_ARG_REACTION, getReaction());
            getActivity().sendBroadcast(intent);
        }
    }
}
