/*
 * Schedules a reminder notification five minutes before a match and posts it when due. scheduleJob
 * writes the teams' names and the match, tournament and alias values into the extras of an exact
 * android-job request tagged TAG. When the request comes due, ScheduleJobCreator builds this job
 * and onRunJob turns those extras into a deep-link intent and posts it through showNotification.
 * retJobs and cancelJobByMatch read the pending requests back and find them by the stored "id"
 * string, so the extras keys written in scheduleJob must stay in step with the ones read in
 * onRunJob.
 */
package ru.zenrovik.android.job;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.utils.DateUtilsEx;

/**
 * Holds no fields, so everything a run needs travels in the request extras written by scheduleJob.
 */
public class MatchScheduleJob extends Job {

    /**
     * Used both for the request built in scheduleJob and in the ScheduleJobCreator switch;
     * changing it leaves requests already filed under the old tag with no job to create.
     */
    public static final String TAG = "MatchScheduleJob";


    @Override
    @NonNull
    protected Result onRunJob(@NonNull Params params) {
        // ACTION_MAIN with the launcher category makes a tap open MainActivity the way the
        // home-screen icon does, while the data set below says which match it concerns.
        Intent notificationIntent = new Intent(getContext(), MainActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);


        // Without extras nothing is posted, yet the run still returns SUCCESS, so the request is
        // not run again.
        if (params != null && params.getExtras() != null) {
            // scheduleJob writes all five keys, so these defaults only come into play for extras
            // that lack a key.
            final String title = params.getExtras().getString("title", "МАТЧ!");
            final String body = params.getExtras().getString("body", "");
            final int id_tournament = params.getExtras().getInt("id_tournament", 0);
            final String id = params.getExtras().getString("id", "");
            final String alias = params.getExtras().getString("alias", "");


            notificationIntent.setData(Uri.parse("matchtvclub://screens?type=match&id=" + id + "&id_tournament=" + String.valueOf(id_tournament) + "&alias=" + alias));
            // Posts to the channel id "stream", the same id OnAirScheduleJob uses.
            showNotification(getContext(), title, body, notificationIntent, "stream", "Начало матча");

        }
        return Result.SUCCESS;
    }

    /**
     * CHANNEL_ID binds the builder to a channel on every version, while CHANNEL_NAME is used only
     * when the channel is created on Android O and later.
     */
    public void showNotification(Context context, String title, String body, Intent intent, String CHANNEL_ID, String CHANNEL_NAME) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Durations in milliseconds, starting with a delay: wait 1 s, vibrate 1 s, wait 1 s.
        final long[] ACTIVITY_NOTIFICATION_VIBRATE_PATTERN = {1000, 1000, 1000};
        // Channels exist only from API 26; registering an id that already exists does not change
        // its sound or vibration, so these settings take effect only the first time "stream" is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            chan.setDescription("Начало трансляции");

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            Uri defaultSoundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
            chan.setSound(defaultSoundUri, audioAttributes);
            chan.setVibrationPattern(ACTIVITY_NOTIFICATION_VIBRATE_PATTERN);
            notificationManager.createNotificationChannel(chan);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        // The builder's sound and vibration apply below Android O, where there are no channels;
        // from O on, the channel's settings are used.
        builder.setVibrate(ACTIVITY_NOTIFICATION_VIBRATE_PATTERN);
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        builder.setContentTitle(title);
        builder.setContentText(body);

        // From Lollipop on, small icons are drawn as a silhouette, so a dedicated icon tinted with
        // the accent color is used there; older versions fall back to the round launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_match_notification_icon);
            builder.setColor(getContext().getResources().getColor(R.color.ugly_gold_color));
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
        }

        builder.setAutoCancel(true);
        // Also pushes any parent activities declared for MainActivity, so Back from the opened
        // screen goes to them instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
        // its extras; intents whose deep-link data differ do not match, so each match keeps its
        // own target.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        builder.setContentIntent(resultPendingIntent);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getContext());
        // A random id makes each reminder a new notification instead of replacing an earlier one;
        // two equal ids would still overwrite each other.
        Random r = new Random();
        int notificationId = r.nextInt();
        notificationManagerCompat.notify(notificationId, builder.build());
    }


    /**
     * Returns true only when the reminder time is still ahead and a request was filed; a null
     * schedule, or a start less than five minutes away, returns false and schedules nothing.
     */
    public static boolean scheduleJob(SecondScreenGame schedule, int id_tournament, String id, String alias) {
        if (schedule == null) return false;

        PersistableBundleCompat extras = new PersistableBundleCompat();
        // Both the home team and the away team must be non-null, or this line throws.
        final String subtitle = schedule.getHome_team().getTitle() + " - " + schedule.getAway_team().getTitle();

        final long currentMillis = Calendar.getInstance().getTimeInMillis();
        final long uptimeMillis = SystemClock.uptimeMillis();

        final long start = DateUtilsEx.getCorrectDateInMillis(schedule.getDate());
        final long alertMillis = start - (5 * 60 * 1000); // за 5 минут до запуска

        extras.putString("title", "Не пропусти!");
        extras.putString("body", subtitle + "  " + "скоро начнется!");
        extras.putString("id", id);
        extras.putString("alias", alias);
        extras.putInt("id_tournament", id_tournament);

        // Example: a start at 20:00 with now at 19:30 puts the alert at 19:55 and gives an
        // interval of 1,500,000 ms; with now at 19:57 the interval is negative and no request is
        // made.
        final long interval = alertMillis - (currentMillis);
        if (interval > 0) {
            // Runs once after exactly interval ms; nothing here checks for an existing request, so
            // two calls for the same match schedule two reminders.
            JobRequest jobRequest = new JobRequest.Builder(MatchScheduleJob.TAG)
                    .setExact(interval)
                    .setExtras(extras)
                    .build();
            jobRequest.schedule();
        }
        return interval > 0;
    }

    /**
     * Collects the "id" extra from every pending request, whatever its tag; a request without that
     * key adds an empty string.
     */
    public static ArrayList<String> retJobs() {
        ArrayList<String> jobslist = new ArrayList<>();
        // Copied into a list so it can be walked by index.
        List<JobRequest> allJobRequests = new ArrayList<>(JobManager.instance().getAllJobRequests());
        for (int i = 0; i < allJobRequests.size(); i++) {
            Log.d("JOB", "job = " + allJobRequests.get(i).toString());
            if (allJobRequests.get(i).getExtras() != null) {
                jobslist.add(allJobRequests.get(i).getExtras().getString("id", ""));
            }
        }
        return jobslist;
    }

    /**
     * Takes the library's numeric job id, not the match id stored in the extras.
     */
    public static void cancelJob(int id) {
        JobManager.instance().cancel(id);
    }

    /**
     * idmatch must be non-null, since equals is called on it; only the first pending request whose
     * "id" equals it is cancelled, because the loop breaks there.
     */
    public static void cancelJobByMatch(String idmatch) {
        List<JobRequest> allJobRequests = new ArrayList<>(JobManager.instance().getAllJobRequests());
        for (int i = 0; i < allJobRequests.size(); i++) {
            Log.d("JOB", "job = " + allJobRequests.get(i).toString());
            if (allJobRequests.get(i).getExtras() != null) {
                if (idmatch.equals(allJobRequests.get(i).getExtras().getString("id", ""))) {
                    cancelJob(allJobRequests.get(i).getJobId());
                    break;
                }
            }
        }
    }
}
