/*
 * Schedules a reminder notification two minutes before a channel broadcast and posts it when due.
 * scheduleJob stores the channel title, the start time with the program text, and the program id,
 * channel id, ppv id and match number in an exact android-job request tagged TAG. When the request
 * comes due, ScheduleJobCreator builds this job and onRunJob turns the channel and ppv ids into a
 * broadcast deep link and posts it via showNotification. retJobs and cancelJobByIdprogram find
 * pending requests by the integer "id" extra, which holds the program id.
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
import android.text.TextUtils;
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
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.utils.DateUtilsEx;

/**
 * Holds no fields and shares the channel id "stream" with MatchScheduleJob, so whichever class
 * creates that channel first fixes its sound and vibration.
 */
public class OnAirScheduleJob extends Job {

    public static final String TAG = "OnAirScheduleJob";


    @Override
    @NonNull
    protected Result onRunJob(@NonNull Params params) {
        Intent notificationIntent = new Intent(getContext(), MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front, finishes the
        // activities above it and hands it this intent instead of starting a new copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Without extras nothing is posted, but the run still counts as SUCCESS.
        if (params.getExtras() != null) {
            final String title = params.getExtras().getString("title", "МАТЧ!");
            final String body = params.getExtras().getString("body", "");
            // channel_id falls back to 0 when the schedule had no channel, because scheduleJob
            // then leaves the key out; for example, channel 5 and ppv 42 give
            // type=broadcast&id=5&ppv_id=42.
            notificationIntent.setData(Uri.parse("matchtvclub://screens?type=broadcast&id=" + params.getExtras().getInt("channel_id", 0) + "&ppv_id=" + params.getExtras().getLong("ppv_id", 0)));
            showNotification(getContext(), title, body, notificationIntent, "stream", "Начало передачи");
        }

        return Result.SUCCESS;
    }

    /**
     * Follows the same steps as MatchScheduleJob.showNotification, differing only in the channel
     * description and the back stack.
     */
    public void showNotification(Context context, String title, String body, Intent intent, String CHANNEL_ID, String CHANNEL_NAME) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Durations in milliseconds, starting with a delay: wait 1 s, vibrate 1 s, wait 1 s.
        final long[] ACTIVITY_NOTIFICATION_VIBRATE_PATTERN = {1000, 1000, 1000};
        // Channels exist only from API 26; an already registered "stream" channel keeps its
        // earlier sound and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            chan.setDescription("Начало передачи");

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

        // These apply below Android O; from O on, the channel's settings win.
        builder.setVibrate(ACTIVITY_NOTIFICATION_VIBRATE_PATTERN);
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        builder.setContentTitle(title);
        builder.setContentText(body);

        // Lollipop and later get the tinted silhouette icon, and older versions get the round
        // launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_match_notification_icon);
            builder.setColor(getContext().getResources().getColor(R.color.ugly_gold_color));
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
        }

        builder.setAutoCancel(true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Pushes only this intent, with no parent stack, so Back from the opened screen depends on
        // MainActivity's existing task.
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT: intents whose deep-link data differ stay
        // separate pending intents.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(resultPendingIntent);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getContext());
        // A random id keeps earlier reminders from being replaced, unless two ids happen to
        // collide.
        Random r = new Random();
        int notificationId = r.nextInt();
        notificationManagerCompat.notify(notificationId, builder.build());
    }


    /**
     * Returns true only when the alert time is still ahead and a request was filed; a null
     * schedule, or fewer than two minutes to the start, returns false. match and ppvid are stored
     * as given.
     */
    public static boolean scheduleJob(OnAirSchedule schedule, int match, long ppvid) {
        if (schedule == null) return false;

        PersistableBundleCompat extras = new PersistableBundleCompat();

        String subtitle = "";

        // With no subtitle the text is the title alone; otherwise the title and subtitle sit on
        // two lines, e.g. Final and Live give Final, a line break, then Live.
        if (TextUtils.isEmpty(schedule.getSubtitle())) {
            subtitle = schedule.getTitle();
        } else {
            subtitle = schedule.getTitle() + "\n" + schedule.getSubtitle();
        }

        final long currentMillis = Calendar.getInstance().getTimeInMillis();
        final long uptimeMillis = SystemClock.uptimeMillis();

        final long start = DateUtilsEx.getCorrectDateInMillis(schedule.getDt_start());

        // The start time as hours:minutes, used at the head of the body text.
        final String hm = DateUtilsEx.getCorrectedDate("HH:mm", start);

        final long alertMillis = start - (120 * 1000); //за 2 минуты до запуска

        // Without a channel the title is an empty string, and onRunJob shows it as empty rather
        // than its default, because the key is present.
        if (schedule.getChannel() != null) {
            extras.putString("title", schedule.getChannel().getTitle());
        } else extras.putString("title", "");

        extras.putString("body", hm + " | " + subtitle); //--:-- | {match name} подробное описание матча
        extras.putInt("id", schedule.getId());
        // With no channel this key is left out, and onRunJob then builds the deep link with
        // channel id 0.
        if (schedule.getChannel() != null) {
            extras.putInt("channel_id", schedule.getChannel().getId());
        }
        extras.putLong("ppv_id", ppvid);
        extras.putInt("match", match);


        // Example: a start at 18:00 with now at 17:00 puts the alert at 17:58 and gives 3,480,000
        // ms; with now at 17:59 the interval is negative and nothing is scheduled.
        final long interval = alertMillis - (currentMillis);
        if (interval > 0) {
            JobRequest jobRequest = new JobRequest.Builder(TAG)
                    .setExact(interval)
                    .setExtras(extras)
                    .build();
            jobRequest.schedule();
        }
        return interval > 0;
    }

    /**
     * Collects the integer "id" extra from every pending request, whatever its tag; a request
     * lacking that key adds 0.
     */
    public static ArrayList<Integer> retJobs() {
        ArrayList<Integer> jobslist = new ArrayList<>();
        List<JobRequest> allJobRequests = new ArrayList<>(JobManager.instance().getAllJobRequests());
        for (int i = 0; i < allJobRequests.size(); i++) {
            Log.d("JOB", "job = " + allJobRequests.get(i).toString());
            if (allJobRequests.get(i).getExtras() != null) {
                jobslist.add(allJobRequests.get(i).getExtras().getInt("id", 0));
            }
        }
        return jobslist;
    }

    /**
     * Takes the library's numeric job id, not the program id kept in the extras.
     */
    public static void cancelJob(int id) {
        JobManager.instance().cancel(id);
    }

    /**
     * Cancels only the first pending request whose "id" equals id_program; the loop breaks there,
     * so any other reminder for the same program stays scheduled.
     */
    public static void cancelJobByIdprogram(int id_program) {
        List<JobRequest> allJobRequests = new ArrayList<>(JobManager.instance().getAllJobRequests());
        for (int i = 0; i < allJobRequests.size(); i++) {
            Log.d("JOB", "job = " + allJobRequests.get(i).toString());
            if (allJobRequests.get(i).getExtras() != null) {
                if (allJobRequests.get(i).getExtras().getInt("id", 0) == id_program) {
                    cancelJob(allJobRequests.get(i).getJobId());
                    break;
                }
            }
        }
    }
}
