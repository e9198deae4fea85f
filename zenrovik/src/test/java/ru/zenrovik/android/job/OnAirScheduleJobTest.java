/*
 * Tests programme reminders at two levels. First it calls the job's static methods directly: it
 * schedules a reminder, checks the list of scheduled ids, and cancels it. Then it binds a schedule
 * row through the adapter and clicks the row's notify button. Each programme is built from JSON
 * with Gson, so its start time is parsed the same way as the server's start times.
 */
package ru.zenrovik.android.job;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.ui.onair_schedule.adapter.ScheduleAdapter;
import ru.zenrovik.android.widgets.CheckableImageView;

/**
 * A programme reminder is scheduled with Android-Job (set up by App) before the start, and can be cancelled; the
 * schedule row's notify button stays off when no reminder could be set.
 */
@RunWith(RobolectricTestRunner.class)
public class OnAirScheduleJobTest {

    /**
     * The start is formatted in UTC with a literal trailing Z. For example, a start of 0 ms
     * becomes "1970-01-01T00:00:00Z".
     */
    private static OnAirSchedule programme(int id, long startMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new Gson().fromJson("{\"id\":" + id + ",\"title\":\"Match\",\"dt_start\":\""
                + format.format(new Date(startMillis)) + "\"}", OnAirSchedule.class);
    }

    @Test
    public void remindsOnlyOfProgrammesStillAhead() {
        long now = System.currentTimeMillis();
        // A start one hour ahead is accepted. The call returns true, and the programme's id then
        // appears among the scheduled jobs.
        assertTrue(OnAirScheduleJob.scheduleJob(programme(501, now + 60 * 60 * 1000), 0, 0));
        assertTrue(OnAirScheduleJob.retJobs().contains(501));

        // One minute ahead is too close. The call returns false and the id is not added.
        assertFalse("a programme starting within two minutes gets no reminder",
                OnAirScheduleJob.scheduleJob(programme(502, now + 60 * 1000), 0, 0));
        assertFalse(OnAirScheduleJob.retJobs().contains(502));

        // After cancelling, the id is gone from the list that retJobs returns.
        OnAirScheduleJob.cancelJobByIdprogram(501);
        assertFalse(OnAirScheduleJob.retJobs().contains(501));
    }

    @Test
    public void notifyButtonOfAProgrammeTooCloseForAReminderStaysOff() {
        // The activity is only created and not started. Setting the app theme lets the row layout
        // inflate with the app's styles.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        OnAirSchedule soon = programme(503, System.currentTimeMillis() + 60 * 1000);
        soon.setType(250);
        // The finish time is set equal to the start, so the programme has both times filled in
        // before the row is bound.
        soon.setDt_finish(soon.getDt_start());
        List<BaseObject> rows = new ArrayList<>();
        rows.add(soon);
        ScheduleAdapter adapter = new ScheduleAdapter(activity, rows, null);
        // The row is created and bound through the adapter's public calls, the way a RecyclerView
        // would do it.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);

        CheckableImageView notify = row.itemView.findViewById(R.id.btnNotify);
        // The click tries to set a reminder for a start one minute away. Scheduling refuses it, so
        // both the button and the model must stay unchecked.
        notify.performClick();
        assertFalse("no reminder was set, so the button shows off", notify.isChecked());
        assertFalse(soon.isChecked());
    }
}
