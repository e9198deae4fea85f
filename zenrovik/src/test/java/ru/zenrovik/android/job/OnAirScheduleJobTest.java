package ru.zenrovik.android.job;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.zenrovik.android.models.V2.OnAirSchedule;

/** A programme reminder is scheduled with Android-Job (set up by App) before the start, and can be cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OnAirScheduleJobTest {

    private static OnAirSchedule programme(int id, long startMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new Gson().fromJson("{\"id\":" + id + ",\"title\":\"Match\",\"dt_start\":\""
                + format.format(new Date(startMillis)) + "\"}", OnAirSchedule.class);
    }

    @Test
    public void remindsOnlyOfProgrammesStillAhead() {
        long now = System.currentTimeMillis();
        assertTrue(OnAirScheduleJob.scheduleJob(programme(501, now + 60 * 60 * 1000), 0, 0));
        assertTrue(OnAirScheduleJob.retJobs().contains(501));

        assertFalse("a programme starting within two minutes gets no reminder",
                OnAirScheduleJob.scheduleJob(programme(502, now + 60 * 1000), 0, 0));
        assertFalse(OnAirScheduleJob.retJobs().contains(502));

        OnAirScheduleJob.cancelJobByIdprogram(501);
        assertFalse(OnAirScheduleJob.retJobs().contains(501));
    }
}
