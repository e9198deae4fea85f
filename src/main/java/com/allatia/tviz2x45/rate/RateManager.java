/*
 * Decides when to ask the user to rate the app and keeps that state in shared preferences. Each
 * card id is asked at most once. The open-app card is the exception: it counts app starts inside a
 * three-day window, asks on the fifth start, then pauses for three days. Rating stops all further
 * asks for good. Declining or cancelling stops them only until a new RateManager is built. The
 * notification helper is told the rate dialog is hidden, either directly when nothing is shown or
 * from the dialog's dismiss listener.
 */
package com.allatia.tviz2x45.rate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.notifications.ShowType;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RateManager{
    public static final int RATE_FOR_SHARE = 0;
    public static final int RATE_FOR_OPEN_APP = 1;
    public static final int RATE_FOR_GET_POINTS = 2;

    /**
     * Ids of cards whose ask is used up, stored as a JSON list.
     */
    private ArrayList<Integer> shownCards;
    private int rateOptions;
    private int startCount;
    private long firstStartMillis;

    /**
     * Values of rateOptions: NOT_INIT allows asking, NOT_ASK blocks for good, and LATER blocks for
     * this instance only.
     */
    private static final int NOT_INIT = 0;
    private static final int NOT_ASK = 1;
    private static final int LATER = 2;

    private static final String PREFS_NAME = "jhdgvsghrtnzdf";
    private static final String RATE_CARDS = "pjnhsdfgbfd";
    private static final String RATE_OPTIONS = "xkjdsdvfs";
    private static final String RATE_MILLIS = "cktsjdjlfr";
    private static final String RATE_START_COUNTS = "ljdsdrjkvvd";

    /**
     * 3*24*60*60*1000 = 259,200,000 ms, or three days, which still fits in int before widening to
     * long.
     */
    private static final long MAX_DAYS_COUNT_DELAY = 3 * 24 * 60 * 60 * 1000;
    private static final int MAX_SESIONS_COUNT = 5;

    public RateManager(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);

        rateOptions = prefs.getInt(RATE_OPTIONS, NOT_INIT);
        // A saved LATER is dropped here, so declining blocks asks only until the next instance.
        if(rateOptions == LATER){
            rateOptions = NOT_INIT;
        }

        Gson gson = new Gson();

        String json = prefs.getString(RATE_CARDS, "[]");
        Type listyType = new TypeToken<ArrayList<Integer>>(){}.getType();

        shownCards = gson.fromJson(json, listyType);

        // A missing timestamp defaults to now and starts a fresh window.
        firstStartMillis = prefs.getLong(RATE_MILLIS, System.currentTimeMillis());
        // Example: stored at day 0 and read on day 4 gives 0 + 3 < 4, so the count restarts. A
        // future timestamp set by the cooldown fails this test until it is more than three days
        // past.
        if(firstStartMillis + MAX_DAYS_COUNT_DELAY < System.currentTimeMillis()){
            firstStartMillis  = System.currentTimeMillis();
            startCount = 0;
        } else {
            startCount = prefs.getInt(RATE_START_COUNTS, 0);
        }
    }

    /**
     * True means skip the ask; unauthorised users are only asked for the share and open-app cards.
     */
    public boolean isRateDialogShown(int idCard){
        return rateOptions == NOT_ASK ||
                rateOptions == LATER ||
                (!TvizApplication.socialController.isAuthorised() && !(idCard == RATE_FOR_SHARE || idCard == RATE_FOR_OPEN_APP)) ||
                shownCards.contains(idCard);
    }

    public void processRateDialog(final Activity context, int idCard){
        if(isRateDialogShown(idCard)){
            TvizApplication.notificationHelper.onNotificationHidden(ShowType.rateDialog);
        } else {
            // Repeats the constructor's window check so a long-lived instance also resets its
            // count.
            if(firstStartMillis + MAX_DAYS_COUNT_DELAY < System.currentTimeMillis()){
                firstStartMillis  = System.currentTimeMillis();
                startCount = 0;
            }

            if(idCard != RATE_FOR_OPEN_APP){
                shownCards.add(idCard);
            } else {
                // A future timestamp means the cooldown set below is still running.
                if(firstStartMillis > System.currentTimeMillis()){
                    TvizApplication.notificationHelper.onNotificationHidden(ShowType.rateDialog);
                    return;
                }

                startCount++;

                // Example: the fifth call raises startCount from 4 to 5 and falls through to show
                // the dialog.
                if(startCount < MAX_SESIONS_COUNT){
                    saveChoise(context);
                    TvizApplication.notificationHelper.onNotificationHidden(ShowType.rateDialog);

                    return;
                } else {
                    // Moving the window start three days ahead makes starts count again only from
                    // then, and the count resets three days after that.
                    firstStartMillis = System.currentTimeMillis() + MAX_DAYS_COUNT_DELAY;
                    startCount = 0;
                    saveChoise(context);
                    // Added after saving, so it reaches preferences only through a later
                    // saveChoise in the dialog callbacks.
                    shownCards.add(idCard);
                }
            }

            showRateDialog(context, idCard);
        }
    }

    private void showRateDialog(final Activity context, int idCard){
        new MaterialDialog.Builder(context)
            .title("Оцените наше приложение")
            .positiveText("Оценить")
            .negativeText("Отменить")
            .autoDismiss(true)
            .callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                    rateOptions = LATER;
                    saveChoise(context);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    rateOptions = NOT_ASK;
                    saveChoise(context);

                    //start market intent
                    UtilsMethods.openMarket(context);
                }
            })
            .cancelListener(dialog -> {
                // Cancelling by back press or an outside touch counts the same as declining.
                rateOptions = LATER;
                saveChoise(context);
            }).dismissListener(dialog -> TvizApplication.notificationHelper.onNotificationHidden(ShowType.rateDialog)).show();
    }

    /**
     * Writes all four fields together; apply commits them asynchronously.
     */
    private void saveChoise(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putInt(RATE_OPTIONS, rateOptions);

        Gson gson = new Gson();
        String json = gson.toJson(shownCards);
        editor.putString(RATE_CARDS, json);

        editor.putLong(RATE_MILLIS, firstStartMillis);
        editor.putInt(RATE_START_COUNTS, startCount);

        editor.apply();
    }
}
