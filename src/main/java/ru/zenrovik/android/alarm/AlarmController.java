/*
 * Keeps the list of reminder cards, stores it as Gson JSON in SharedPreferences and schedules each
 * card with AlarmManager as a broadcast of INTENT_ACTION_NEED_ALARM. init returns the single
 * instance, whose constructor loads the stored list into a static field once. The add methods
 * append a card only when no equal card exists and schedule it, then rewrite the stored JSON.
 * removeNotification drops the card, rewrites the list and cancels the alarm. Separate preference
 * files hold per-id sound and vibration toggles.
 */
package ru.zenrovik.android.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import ru.zenrovik.android.models.Program;

public class AlarmController {

    /**
     * The preference file and key under which the card list JSON is stored.
     */
    private final static String PREFS_NAME = "xefdbsdgnrg";
    private final static String PREFS_TITLE_IDS = "vmtiohrmgf";

    private final static String PREFS_SOUND_NAME = "sdfasdfa";
    private final static String PREFS_VIBRATION_NAME = "sawrhxvbn";

    /**
     * Later init calls return this instance and ignore their own context argument.
     */
    private static AlarmController alarmController = null;
    private Context mContext;
    /**
     * Loaded by checkIds only while null. After that, every method reads and changes this
     * in-memory list.
     */
    private static ArrayList<AlarmCard> mCards;

    /**
     * Marks program cards and also works as a switch case in addAlarmReceiver, giving a one-minute
     * lead.
     */
    public final static int PROGRAM_ID = 60000;

    public static final String INTENT_ACTION_NEED_ALARM = "local.ALARM";
    public static final String INTENT_DATA_ID_EVENT = "id_event";
    public static final String INTENT_DATA_FULLCARD_JSON = "fullcard_json";
    public static final String INTENT_DATA_TITLE = "title";

    private static final String TAG = "AlarmController";

    private AlarmController(Context context) {
        mContext = context;
        checkIds(mContext);
    }

//  Singleton
    public static AlarmController init(Context context) {
        if (alarmController == null) alarmController = new AlarmController(context);
        return alarmController;
    }

//  Настройки
    public void saveSoundSetting(int idCard) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFS_SOUND_NAME, Context.MODE_PRIVATE).edit();
        // Each call flips the stored value. Because the default is true, the first call stores
        // false.
        editor.putBoolean(String.valueOf(idCard), !getSoundSetting(idCard));
        editor.apply();
    }
    public boolean getSoundSetting(int idCard) {
        return mContext.getSharedPreferences(PREFS_SOUND_NAME, Context.MODE_PRIVATE).getBoolean(String.valueOf(idCard), true);
    }

    public void saveVibrationSetting(int idCard) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFS_VIBRATION_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(String.valueOf(idCard), !getVibrationSetting(idCard));
        editor.apply();
    }
    public boolean getVibrationSetting(int idCard) {
        return mContext.getSharedPreferences(PREFS_VIBRATION_NAME, Context.MODE_PRIVATE).getBoolean(String.valueOf(idCard), true);
    }

//  Сохранение
    private void saveIds(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        Type type = new TypeToken<ArrayList<AlarmCard>>() {
        }.getType();
        // The whole list is written on every change, and apply() saves it asynchronously.
        String json = new Gson().toJson(mCards, type);
        editor.putString(PREFS_TITLE_IDS, json);
        editor.apply();
    }
    private void checkIds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (mCards == null) {
            // A missing key reads as "[]", so the list starts empty rather than null.
            String json = prefs.getString(PREFS_TITLE_IDS, "[]");
            Type type = new TypeToken<ArrayList<AlarmCard>>() {
            }.getType();
            mCards = (ArrayList<AlarmCard>) new Gson().fromJson(json, type);
        }
    }

    public void addMatchAlarm(AlarmCard card, int alarmEventId) {
        // The card is scheduled inside addAlarm before the list is saved.
        addAlarm(card);
        saveIds(mContext);

        Log.d("ALARMS ", new Gson().toJson(mCards) + "  " + alarmEventId);
    }

    private void addAlarm(AlarmCard card) {
        // contains uses equals (idCard plus eventType), so a duplicate is neither added nor
        // rescheduled.
        if (!mCards.contains(card)) {
            mCards.add(card);
            addAlarmReceiver(card);
        }

    }

    public void addProgramAlarm(Program program, String channelTitle, int channelId) {
        AlarmCard card = new AlarmCard(program, channelTitle, channelId);

        addAlarm(card);
        saveIds(mContext);
        Log.d("ALARMS ", new Gson().toJson(mCards) + "  " + AlarmController.PROGRAM_ID);
    }

//  AlarmManager
    public void addAlarmReceiver(AlarmCard card) {
        // The lead time comes from eventType, for example MIN_10_ID gives 600000 ms. Any other
        // value, such as BEGIN_ID, leaves -1, and the method returns without scheduling.
        long millisOffset = -1;
        switch (card.eventType) {
            case PROGRAM_ID:
                millisOffset = 60 * 1000;
                break;
            case Settings.MIN_3_ID:
                millisOffset = 3 * 60 * 1000;
                break;
            case Settings.MIN_10_ID:
                millisOffset = 10 * 60 * 1000;
                break;
            case Settings.MIN_30_ID:
                millisOffset = 30 * 60 * 1000;
                break;
            case Settings.MIN_60_ID:
                millisOffset = 60 * 60 * 1000;
                break;
        }
        if (millisOffset == -1) return;

        Log.d(TAG, "item.title = " + card.title);

        // The receiver reads the card JSON, the event id and the title from these extras.
        Intent intent = new Intent(INTENT_ACTION_NEED_ALARM);
        intent.putExtra(INTENT_DATA_FULLCARD_JSON, card.toJson());
        intent.putExtra(INTENT_DATA_ID_EVENT, card.eventType);
        intent.putExtra(INTENT_DATA_TITLE, card.title);

        // Request code idCard + eventType together with FLAG_UPDATE_CURRENT means a card scheduled
        // again replaces its earlier PendingIntent. removeAlarmReceiver rebuilds the same code to
        // cancel it.
        PendingIntent sender = PendingIntent.getBroadcast(mContext, card.idCard + card.eventType, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        // timeStart is stored in local time, the alarm needs UTC
        if (Build.VERSION.SDK_INT < 23) {
            // Trigger time is the stored start minus the raw offset minus the lead time. For
            // example, with UTC+3, a stored 12:00 and MIN_30_ID, the alarm fires at 08:30 UTC.
            // APIs 19–22 use setExact and older ones use set.
            if (Build.VERSION.SDK_INT >= 19) {
                am.setExact(AlarmManager.RTC_WAKEUP,
                        card.timeStart - Calendar.getInstance().getTimeZone().getRawOffset() - millisOffset, sender);
            } else {
                am.set(AlarmManager.RTC_WAKEUP,
                        card.timeStart - Calendar.getInstance().getTimeZone().getRawOffset() - millisOffset, sender);
            }
        } else {
            // From API 23, setExactAndAllowWhileIdle lets the alarm fire while the device is in
            // Doze.
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    card.timeStart - Calendar.getInstance().getTimeZone().getRawOffset() - millisOffset, sender);
        }
    }

//  Notifications
    public boolean isProgramAlarmSet(int idProgram) {
        // Guards against a null list and builds a probe card, since equality only needs the id and
        // PROGRAM_ID.
        return mCards != null && mCards.contains(new AlarmCard(idProgram, PROGRAM_ID));
    }

    public boolean isMatchAlarmSet(int idMatch) {
        // Any non-program card with this id counts, whatever its lead time.
        for (int currentAlarm = 0; currentAlarm < mCards.size(); currentAlarm++) {
            AlarmCard card = mCards.get(currentAlarm);
            if (card.eventType != PROGRAM_ID && card.idCard == idMatch)
                return true;
        }
        return false;
    }

    public ArrayList<AlarmCard> getNotifications(boolean isPrograms) {
        ArrayList<AlarmCard> cards = new ArrayList<>();
        for (int currentAlarm = 0; currentAlarm < mCards.size(); currentAlarm++) {
            AlarmCard card = mCards.get(currentAlarm);
            // With true, only program cards are returned. With false, every card is returned,
            // programs included.
            if (isPrograms) {
                if (card.isProgram()) cards.add(card);
            } else cards.add(card);
        }
        return cards;
    }

    public ArrayList<AlarmCard> getNotificationsByProgramId(int idProgram) {
        ArrayList<AlarmCard> cards = new ArrayList<>();
        for (int currentAlarm = 0; currentAlarm < mCards.size(); currentAlarm++) {
            AlarmCard card = mCards.get(currentAlarm);
            // Matches on idCard regardless of eventType, so match cards with the same id are
            // included.
            if (card.idCard == idProgram) cards.add(card);
        }
        return cards;
    }

    private void removeAlarmReceiver(AlarmCard card) {
        // PendingIntent matching compares action and request code but not extras, so this cancels
        // the alarm set in addAlarmReceiver.
        Intent intent = new Intent(INTENT_ACTION_NEED_ALARM)
                .putExtra(INTENT_DATA_FULLCARD_JSON, card.toJson());
        PendingIntent sender = PendingIntent.getBroadcast(mContext, card.idCard + card.eventType, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    public void removeNotification(int idCard, int idEvent) {
        AlarmCard card = new AlarmCard(idCard, idEvent);
        // The list is saved and the alarm cancelled even when no equal card was stored.
        if (mCards.contains(card)) mCards.remove(card);
        saveIds(mContext);
        removeAlarmReceiver(card);
    }
}
