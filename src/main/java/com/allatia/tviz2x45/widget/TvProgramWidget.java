/*
 * Home-screen widget showing five upcoming TV programs that moves on as programs start. Its state
 * lives in static fields: the downloaded list, the index of the first row shown, and download and
 * error flags. onUpdate finds that index, calls downloadData when the list is missing, too short
 * or has no current or future program, then redraws each widget through updateAppWidget; the
 * download callback runs onUpdate again. A repeating one-minute alarm and a one-shot alarm at the
 * next program start both arrive as update broadcasts in onReceive.
 */
package com.allatia.tviz2x45.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.WidgetProgram;
import com.allatia.tviz2x45.screens.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class TvProgramWidget extends AppWidgetProvider {

    private static final long UPDATE_TIME_MILLS = 60 * 1000; //каждые 60 секунд обновляем виджет
    /**
     * Distinct request codes keep the one-shot alarm (15), the stub tap (16) and the repeating
     * alarm (0) as separate PendingIntents although all wrap the same update intent; with equal
     * codes, cancelling one would cancel the others.
     */
    private static final int REQUEST_CODE_ALARM = 15;
    private static final int REQUEST_CODE_TAP = 16;
    /**
     * Five rows; this length drives the loop in updateAppWidget and how many items onUpdate
     * requires from the current position.
     */
    private static int[] timesIds = {R.id.firstProgramTimeTextView, R.id.secondProgramTimeTextView, R.id.thridProgramTimeTextView, R.id.foursProgramTimeTextView, R.id.fiftsProgramTimeTextView};
    private static int[] titlesIds = {R.id.firstProgramTitleTextView, R.id.secondProgramTitleTextView, R.id.thridProgramTitleTextView, R.id.foursProgramTitleTextView, R.id.fiftsProgramTitleTextView};

    /**
     * Static because a new provider object may handle each broadcast; these fields carry state
     * between broadcasts while the process lives.
     */
    private static boolean isDownloading = false;
    private static boolean isDownloadError = false;
    private static ArrayList<WidgetProgram> mItems = null;
    private static int currentItemPos = -1;

    /**
     * Downloading wins over an existing list; otherwise five rows or the empty stub are shown, and
     * tap actions are attached in every case.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.tv_program_widget);

        if ((mItems != null && mItems.size() > 0) || isDownloading) {

            if (isDownloading) {
                views.setViewVisibility(R.id.noItemsStub, View.GONE);
                views.setViewVisibility(R.id.content, View.GONE);
                views.setViewVisibility(R.id.downloadingTextView, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.noItemsStub, View.GONE);
                views.setViewVisibility(R.id.content, View.VISIBLE);
                views.setViewVisibility(R.id.downloadingTextView, View.GONE);

                //наполняем надпись
                for (int i = 0; i < titlesIds.length; i++) {
                    // Needs currentItemPos >= 0 and currentItemPos + 5 <= size, which onUpdate
                    // checks before keeping the list: with 12 items, position 7 shows items 7 to
                    // 11.
                    WidgetProgram widgetProgram = mItems.get(currentItemPos + i);
                    views.setTextViewText(timesIds[i], widgetProgram.getTime());
                    views.setTextViewText(titlesIds[i], widgetProgram.title);
                }
            }
        } else {
            views.setViewVisibility(R.id.noItemsStub, View.VISIBLE);
            views.setViewVisibility(R.id.content, View.GONE);
            views.setViewVisibility(R.id.downloadingTextView, View.GONE);
        }

        //теперь можно назначить intent на клик по виджету
        Intent openTvProgramIntent = new Intent(context, MainActivity.class);
        openTvProgramIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openTvProgramIntent.putExtra("extras_intent_to", R.id.tv_program_item);
        openTvProgramIntent.putExtra("extras_channel_id", 1);
        PendingIntent tvProgramPendingIntent = PendingIntent.getActivity(context, 500, openTvProgramIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.content, tvProgramPendingIntent);

        Intent updateIntent = new Intent(context, TvProgramWidget.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The stub tap sends an update broadcast, and onReceive clears isDownloadError on it, so
        // the tap retries a failed download.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_TAP, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.noItemsStub, alarmPendingIntent);

        // обновляем виджет
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        boolean screenOn;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (android.os.Build.VERSION.SDK_INT > 19) {
            screenOn = pm.isInteractive();
        } else if (android.os.Build.VERSION.SDK_INT < 20) {
            screenOn = pm.isScreenOn();
        } else {
            screenOn = pm.isInteractive();
        }
        // Screen off: only the repeating alarm is cancelled and nothing is redrawn; the one-shot
        // alarm stays, and unlocking restarts the repeating one.
        if (screenOn == false) {
            cancelAlarmManager(context);
            Log.e("onUpdate", "screenOff");
        } else {
            if (appWidgetIds != null && appWidgetIds.length >= 1) {


                // With no list, no download and no error, the else branch starts the first
                // download.
                if (mItems != null || isDownloading || isDownloadError) {
                    Calendar cal = Calendar.getInstance();

                    int tmpCurrentPos = currentItemPos;
                    boolean reloadStarted = false;
                    currentItemPos = -1;
                    //ищем текущую позицию элемента
                    if (mItems != null) {
                        for (int i = 0; i < mItems.size(); i++) {
                            WidgetProgram program = mItems.get(i);
                            // The first match wins, so an airing program at index 3 gives position
                            // 3 even if later items also lie in the future.
                            if (program.isCurrentProgram(cal) || (program.getTimeStart() > cal.getTimeInMillis())) {
                                currentItemPos = i;
                                //делаем проверку, есть ли для неё следующие
                                if (currentItemPos + timesIds.length > mItems.size()) {
                                    //перезагружаем все данные, т.к. следующих элементов нет
                                    mItems = null;
                                    // Cleared so the guard in downloadData lets the new request
                                    // start.
                                    isDownloading = false;
                                    currentItemPos = -1;
                                    downloadData(context);
                                    reloadStarted = true;
                                }
                                break;
                            }
                        }
                    }

                    // No position and no error: the programs have all passed or no list is loaded
                    // yet, and a download still in flight is restarted too. After an error nothing
                    // is requested here until onReceive clears the flag.
                    if (currentItemPos == -1 && (!isDownloadError) && !reloadStarted) {
                        //скорее всего данные просто устарели нужно перезалить
                        mItems = null;
                        isDownloading = false;
                        currentItemPos = -1;
                        downloadData(context);
                    } else {
                        // When the position moves, a one-shot alarm is scheduled from the current
                        // item's start time, or the next item's once the current one is airing.
                        if (tmpCurrentPos != currentItemPos) {
                            //текущая позиция изменилась, нужно руками задать обновление
                            setUpdateAlarmManager(context);
                        }
                    }


                } else {
                    downloadData(context);
                }
                // обновляем уже существующие виджеты
                for (int appWidgetId : appWidgetIds) {
                    updateAppWidget(context, appWidgetManager, appWidgetId);
                }
            }
        }
    }


    /**
     * The guard allows one request at a time; the callback stores the result and reruns onUpdate
     * for every widget of this provider.
     */
    private void downloadData(Context context) {
        if (!isDownloading) {
            isDownloading = true;
            isDownloadError = false;

            Api.get.getWidgetProgram((items) -> {

                isDownloading = false;
                // A null or empty result sets isDownloadError, which stops automatic reloads in
                // onUpdate.
                mItems = items;
                isDownloadError = mItems == null || mItems.size() < 1;
                ComponentName thisWidget = new ComponentName(context, TvProgramWidget.class);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                // Called directly rather than through onReceive, so isDownloadError stays set and
                // an empty result does not immediately request again.
                onUpdate(context, AppWidgetManager.getInstance(context), allWidgetIds);
            });
        }
    }


    /**
     * Runs when the first instance is added: clears shared state and arms the repeating alarm.
     */
    @Override
    public void onEnabled(Context context) {
        //обнуляем все данные
        this.mItems = null;
        this.isDownloading = false;
        this.currentItemPos = -1;
        this.isDownloadError = false;

        //установка автообновления виджета
        startAlarmManager(context);
    }

    @Override
    public void onDisabled(Context context) {
        //обнуляем все данные
        this.mItems = null;
        this.isDownloading = false;
        this.currentItemPos = -1;
        this.isDownloadError = false;
        cancelAlarmManager(context);
    }


    /**
     * Handles update broadcasts itself instead of through super, so onUpdate always gets every id
     * of this provider, not the ids in the intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        ComponentName thisWidget = new ComponentName(context, TvProgramWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            //наш интервал
            isDownloadError = false;
            onUpdate(context, AppWidgetManager.getInstance(context), allWidgetIds);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            //если включили телефон
            if (allWidgetIds != null && allWidgetIds.length != 0) {

                //указываем время следующего наступления
                startAlarmManager(context);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    /**
     * Schedules a one-shot wake-up alarm one second after the next program boundary so the rows
     * move on when a program starts.
     */
    private void setUpdateAlarmManager(Context context) {
        if (mItems != null && currentItemPos >= 0 && mItems.size() > currentItemPos) {
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent updateIntent = new Intent(context, TvProgramWidget.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_ALARM, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            //прибавляем 1 секунду
            long time = mItems.get(currentItemPos).getTimeStart() + 1000;
            // For example the current program started at 20:00 and it is 20:10: 20:00:01 has
            // passed, so the next start at 20:30 gives 20:30:01.
            if (time <= System.currentTimeMillis() && mItems.size() > currentItemPos + 1) {
                time = mItems.get(currentItemPos + 1).getTimeStart() + 1000;
            }
            // The exact call below uses the same PendingIntent, so it replaces this alarm rather
            // than adding a second one.
            alarmMgr.set(AlarmManager.RTC_WAKEUP, time, alarmPendingIntent);


            // schedule the alarmManager, which sends a pending intent to WidgetProvider,
            // which in turn updates widget
            // depending on SDK/Build, use the appropriate method to set the alarm
            if (Build.VERSION.SDK_INT < 23) {
                // set() is inexact from API 19, hence setExact; from API 23
                // setExactAndAllowWhileIdle also fires during Doze.
                if (Build.VERSION.SDK_INT >= 19) {
                    alarmMgr.setExact(
                            AlarmManager.RTC_WAKEUP, time, alarmPendingIntent);

                } else {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, time, alarmPendingIntent);
                }
            } else {
                // new methods available post SDK 23
                alarmMgr.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP, time, alarmPendingIntent);
            }


        }

    }

    private PendingIntent getAlarmManagerIntent(Context context) {
        Intent updateIntent = new Intent(context, TvProgramWidget.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        return PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Cancels only the code-0 repeating alarm; the one-shot alarm at code 15 is a different
     * PendingIntent and stays set.
     */
    private void cancelAlarmManager(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(getAlarmManagerIntent(context));
    }

    /**
     * Trigger time 0 is already past, so the first update fires at once and then repeats every
     * minute; RTC does not wake the device, and from API 19 repeating alarms are inexact.
     */
    private void startAlarmManager(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(getAlarmManagerIntent(context));
        alarmMgr.setRepeating(AlarmManager.RTC, 0, UPDATE_TIME_MILLS, getAlarmManagerIntent(context));
    }

}
