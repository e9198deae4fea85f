/*
 * Keeps the process-wide list of reminders, saves it as JSON in shared preferences, and turns each
 * entry into an AlarmManager broadcast aimed at AlarmReceiver. init creates the single instance
 * and loads the stored list once. The add methods append a card, schedule its alarm and rewrite
 * preferences, and removeNotification undoes those steps. Match reminders are also posted to a
 * remote endpoint before they are stored locally. Per-item sound and vibration flags live in two
 * more preference files, keyed by the item id.
 */
package com.allatia.tviz2x45.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.gcm_notification.GCMRegistrationIntentService;
import com.allatia.tviz2x45.rest.model.Program;
import com.allatia.tviz2x45.screens.settings.SettingsAdapter;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AlarmController {

    public static final String INTENT_DATA_FULLCARD_JSON = "fullcard_json";
    public static final String INTENT_DATA_ID_EVENT = "id_event";

    public static final int PROGRAM_ID = 60000;

    public static final String INTENT_ACTION_NEED_ALARM = "com.allatia.intent.action.NEED_ALARM";

    private Context mContext;

    /**
     * Both are static: the first context passed to init is kept for the life of the process, and
     * the card list is shared by every caller.
     */
    private static AlarmController alarmController = null;
    private static ArrayList<AlarmCard> mCards = null;

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static AlarmController init(Context context) {
        if (alarmController == null) {
            alarmController = new AlarmController(context);
        }
        return alarmController;

    }

    private AlarmController(Context context) {
        mContext = context;
        checkIds(mContext);
    }

    /**
     * Toggles rather than sets: it stores the negation of the current value, so the first call on
     * a fresh id writes false, because the getter defaults to true.
     */
    public void saveSoundSetting(int id) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFS_SOUND_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(String.valueOf(id), !getSoundSetting(id));
        editor.apply();
    }

    public boolean getSoundSetting(int id) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFS_SOUND_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(String.valueOf(id), true);
    }

    public void saveVibrationSetting(int id) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFS_VIBRATION_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(String.valueOf(id), !getVibrationSetting(id));
        editor.apply();
    }

    public boolean getVibrationSetting(int id) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFS_VIBRATION_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(String.valueOf(id), true);
    }


    private static final String PREFS_NAME = "xefdbsdgnrg";
    private static final String PREFS_SOUND_NAME = "sdfasdfa";
    private static final String PREFS_VIBRATION_NAME = "sawrhxvbn";
    private static final String PREFS_TITLE_IDS = "vmtiohrmgf";

    /**
     * Rewrites the whole list under one key each time; apply commits in the background.
     */
    private void saveIds(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Type type = (new TypeToken<ArrayList<AlarmCard>>() {
        }).getType();
        editor.putString(PREFS_TITLE_IDS, new Gson().toJson(mCards, type));
        editor.apply();
    }

    /**
     * Loads only while the static list is still null, so preferences are read once per process. A
     * missing key yields "[]", an empty list, which the callers below rely on being non-null.
     */
    private void checkIds(Context context) {
        if (mCards == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String obj_json = sharedPreferences.getString(PREFS_TITLE_IDS, "[]");
            Type type = (new TypeToken<ArrayList<AlarmCard>>() {
            }).getType();
            mCards = new Gson().fromJson(obj_json, type);
        }
    }

    /**
     * The server call is asynchronous and its result is only logged, so the local alarm is stored
     * whether or not the request succeeds.
     */
    public void addMatchAlarm(AlarmCard card, int timeFlag) {
        saveAlarmsServer(mContext, card, String.valueOf(timeFlag));
        addAlarm(card);
        saveIds(mContext);
        Log.d("ALARMS ", (new Gson().toJson(mCards) + "  " + timeFlag));
    }

    private void addAlarm(AlarmCard card) {
        // Duplicates, meaning the same id and event type, are skipped, so they are neither
        // re-added nor rescheduled.
        if (!mCards.contains(card)) {
            mCards.add(card);
            addAlarmReceiver(card);
        }
    }

    public void addProgramAlarm(Program program, String channelTitle, int channelId) {
        AlarmCard card = new AlarmCard(program, channelTitle, channelId);
        addAlarm(card);
        saveIds(mContext);
        Log.d("ALARMS ", (new Gson().toJson(mCards) + "  " + PROGRAM_ID));
    }

    /**
     * Builds the request from two parallel arrays that must stay the same length and order,
     * because each key is paired with the value at the same index.
     */
    public static void saveAlarmsServer(Context context, AlarmCard card, String timeEvent) {
        AQuery aq = new AQuery(context);
        final String ALARM_URL = BuildConfig.local("http://push.example/reminder");

        String[] keys = {"app_id", "entity_id", "flags", "device_id", "push_id"};
        String[] values = {"YOUR_APP_ID", card.idCard + "", timeEvent, UtilsMethods.getDeviceId(context), GCMRegistrationIntentService.getRegistrationId(context)
        };
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], values[i]);
        }
        // The callback only logs the status code and message; no state changes on failure.
        aq.ajax(ALARM_URL, params, String.class, new AjaxCallback<String>() {

            @Override
            public void callback(String url, String json, AjaxStatus status) {
                Log.d("Alarms sent: ", status.getCode() + " " + status.getMessage());
            }
        });
    }

    public void addAlarmReceiver(AlarmCard item) {
        // -1 means no local alarm. Begin, important, final and video events only send an analytics
        // action, while the timed cases set a lead time in milliseconds: 1, 3, 10, 30 or 60
        // minutes. An unmatched event type does nothing.
        long timeBeforeAlarm = -1;
            switch (item.eventType) {
                case PROGRAM_ID:
                    timeBeforeAlarm = 60000;
                    break;
                case SettingsAdapter.BEGIN_ID:
                    NewGA.sendAction("Game", item.title, "NotificationOnStart");
                    break;
                case SettingsAdapter.IMPORTANT_ID:
                    NewGA.sendAction("Game", item.title, "NotificationOnImportant");
                    break;
                case SettingsAdapter.FINAL_ID:
                    NewGA.sendAction("Game", item.title, "NotificationOnFinish");
                    break;
                case SettingsAdapter.VIDEO_ID:
                    NewGA.sendAction("Game", item.title, "NotificationOnHighLight");
                    break;
                case SettingsAdapter.MIN_30_ID:
                    timeBeforeAlarm = 1800000;
                    NewGA.sendAction("Game", item.title, "NotificationOn30M");
                    break;
                case SettingsAdapter.MIN_10_ID:
                    timeBeforeAlarm = 600000;
                    NewGA.sendAction("Game", item.title, "NotificationOn10M");
                    break;
                case SettingsAdapter.MIN_60_ID:
                    timeBeforeAlarm = 3600000;
                    NewGA.sendAction("Game", item.title, "NotificationOn1H");
                    break;
                case SettingsAdapter.MIN_3_ID:
                    timeBeforeAlarm = 180000;
                    NewGA.sendAction("Game", item.title, "NotificationOn3M");
                    break;
            }
        if (timeBeforeAlarm != -1) {
            // Explicit: an implicit broadcast reaches no receiver declared in the manifest.
            Intent resultIntent = new Intent(INTENT_ACTION_NEED_ALARM, null, mContext, AlarmReceiver.class);
            resultIntent.putExtra(INTENT_DATA_FULLCARD_JSON, item.toJson());
            resultIntent.putExtra(INTENT_DATA_ID_EVENT, item.eventType);
            // The request code is id plus event type, so different events on one card normally get
            // separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of an already
            // scheduled one.
            PendingIntent resultPendingIntent = PendingIntent.getBroadcast(mContext, item.idCard + item.eventType, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // Below API 19, set allows the system to deliver late. API 19 to 22 uses setExact.
            // From API 23, setExactAndAllowWhileIdle also fires while the device is dozing.
            if(Build.VERSION.SDK_INT < 23) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Fire time is the real start minus the lead. Example: stored 1,010,800,000
                    // minus offset 10,800,000 minus 600,000 for the 10-minute case gives
                    // 999,400,000.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, item.timeStart - Calendar.getInstance().getTimeZone().getRawOffset() - timeBeforeAlarm, resultPendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, item.timeStart - Calendar.getInstance().getTimeZone().getRawOffset() - timeBeforeAlarm, resultPendingIntent);
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, item.timeStart - Calendar.getInstance().getTimeZone().getRawOffset() - timeBeforeAlarm, resultPendingIntent);
            }
        }
    }

    public boolean isProgramAlarmSet(int id) {
        // Relies on equals with a key card, so only an entry with this id and the program event
        // type matches.
        return mCards != null && mCards.contains(new AlarmCard(id, PROGRAM_ID));

    }

    /**
     * Matches any non-program event for this id; a program alarm with the same id does not count.
     */
    public boolean isMatchAlarmSet(int id) {
        for (int i = 0; i < mCards.size(); i++) {
            AlarmCard card = mCards.get(i);
            if (card.eventType != PROGRAM_ID && card.idCard == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * With false, every stored card is returned, programs included; the result is a new list, so
     * callers can change it without touching the stored one.
     */
    public ArrayList<AlarmCard> getNotifications(boolean forPrograms) {
        ArrayList<AlarmCard> items = new ArrayList<>();
            for (int i = 0; i < mCards.size(); i++) {
                AlarmCard item = mCards.get(i);
                if (forPrograms) {
                    if(item.isProgram()) {
                        items.add(item);
                    }
                } else {
                    items.add(item);
                }
            }
        return items;
    }

    /**
     * Filters on idCard only, so match and program cards sharing this id are both returned.
     */
    public ArrayList<AlarmCard> getNotificationsByProgramId(int program) {
        ArrayList<AlarmCard> items = new ArrayList<>();
        for (int i = 0; i < mCards.size(); i++) {
            AlarmCard item = mCards.get(i);
            if (item.idCard == program) {
                items.add(item);
            }
        }
        return items;
    }

    private void removeAlarmReceiver(final AlarmCard item) {
            Intent intent = new Intent(INTENT_ACTION_NEED_ALARM, null, mContext, AlarmReceiver.class).putExtra(INTENT_DATA_FULLCARD_JSON, item.toJson());


            // Same action, receiver and request code as in addAlarmReceiver, so cancel hits the scheduled
            // intent even without the event extra.
            PendingIntent resultPendingIntent = PendingIntent.getBroadcast(mContext, item.idCard + item.eventType, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            mAlarmManager.cancel(resultPendingIntent);
    }

    /**
     * Preferences are rewritten and the alarm is cancelled even when no stored card matched.
     */
    public void removeNotification(int id, int eventId) {
        AlarmCard alarmCard = new AlarmCard(id, eventId);

        if (mCards.contains(alarmCard)) {
            mCards.remove(alarmCard);
        }
        saveIds(mContext);
        removeAlarmReceiver(alarmCard);
    }

}
