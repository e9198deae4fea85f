/*
 * Drives AlarmController through Robolectric's shadow AlarmManager and NotificationManager. Each
 * test adds a reminder, reads the scheduled alarm back, fires it by hand, then idles the main
 * looper so the broadcast is handled, and finally inspects the posted notification. The @Before
 * method clears the controller's static fields, so each AlarmController.init call builds a
 * controller around the current test's application instead of reusing one kept from an earlier
 * test.
 */
package com.allatia.tviz2x45.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.Program;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Programme reminders: one is set a minute before the start, and when the AlarmManager fires it, it notifies and opens the guide. */
@RunWith(BackendRunner.class)
public class AlarmControllerTest {

    /** A new process for each test: the controller is made again with this test's application. */
    @Before
    public void newController() throws Exception {
        // Each name must match a static field of AlarmController, because set with a null target
        // only works on static fields. If a field is renamed, getDeclaredField throws and every
        // test in the class fails.
        for (String name : new String[]{"alarmController", "mCards"}) {
            Field field = AlarmController.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void programmeReminderNotifiesAMinuteBefore() {
        Application app = RuntimeEnvironment.getApplication();
        // ts is in epoch seconds, one hour ahead, and tf ends two hours after it. The trigger
        // below is in milliseconds and must equal getTimeStart() minus 60000, so getTimeStart
        // yields milliseconds: ts 1000 gives a trigger of 940000.
        long start = System.currentTimeMillis() / 1000 + 3600;
        Program program = new Gson().fromJson("{\"id\": 1001, \"t\": \"Футбол. Спартак - Зенит\", \"ts\": " + start + ", \"tf\": " + (start + 7200) + "}", Program.class);
        // The channel name passed here is the one the notification later shows as its title.
        AlarmController.init(app).addProgramAlarm(program, "Спорт 1", 1);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // peekNextScheduledAlarm reads the alarm without removing it, so the same alarm can still
        // be fired below.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(program.getTimeStart() - 60000, alarm.getTriggerAtMs());
        assertTrue(AlarmController.init(app).isProgramAlarmSet(1001));

        // the alarm comes due: the AlarmManager sends its intent
        alarms.fireAlarm(alarm);
        // Firing only queues the broadcast on the main looper, so idling is what runs the receiver
        // and posts the notification before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Спорт 1", shadowOf(notification).getContentTitle().toString());
        assertTrue(shadowOf(notification).getContentText().toString().endsWith("Футбол. Спартак - Зенит"));
        // The tap intent carries the TV guide menu id under extras_intent_to.
        assertEquals(R.id.tv_program_item, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("extras_intent_to", 0));
        // After firing, id 1001 is no longer reported as having a reminder set.
        assertTrue(!AlarmController.init(app).isProgramAlarmSet(1001));
    }

    @Test
    public void formula1ReminderNamesTheStageAndThePlace() {
        Application app = RuntimeEnvironment.getApplication();
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The start is three hours ahead, formatted as ISO text in UTC, which leaves room for the
        // one-hour lead before the alarm time.
        String start = utc.format(new Date(System.currentTimeMillis() + 3 * 3600 * 1000L));
        FullCard card = new Gson().fromJson("{\"id\": 301, \"title\": \"Формула 1\", \"stage\": \"Гран-при России\", \"location\": \"Сочи\", \"start\": \"" + start + "\", \"sport\": {\"alias\": \"formula1\"}}", FullCard.class);
        // 3600000 ms is one hour, the same hour that appears in the expected text.
        AlarmController.init(app).addMatchAlarm(new AlarmCard(card, 3600000), 3600000);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The text joins the lead, the stage and the location; the card's title is not part of it.
        assertEquals("1 час до Гран-при России Сочи", shadowOf(notification).getContentText().toString());
    }
}
