/*
 * Checks two DateUtilsEx helpers: parsing UTC server strings while the device zone has daylight
 * saving, and picking the nearest coming date from a list.
 */
package ru.zenrovik.android.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** Server dates read as the instants they name, and the schedule's nearest match day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsExTest {

    @Test
    public void utcDateReadsTheSameInSummerOnADeviceWithDaylightSaving() {
        TimeZone device = TimeZone.getDefault();
        // Berlin is one hour ahead of UTC in winter and two in summer, so a parse that applied one
        // fixed offset would be wrong for one of the two strings.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // Each expected value is the instant its string names, read as UTC. The two strings
            // fall in summer and in winter.
            assertEquals(1593604800000L, DateUtilsEx.getCorrectDateInMillis("2020-07-01T12:00:00Z"));
            assertEquals(1577880000000L, DateUtilsEx.getCorrectDateInMillis("2020-01-01T12:00:00Z"));
        } finally {
            // The default zone is shared by the whole process, so it is restored even when an
            // assert fails.
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void nearestDateIsTheComingOneThoughItsDayAndMonthAreSmaller() {
        // Yesterday is already past, so it must lose, even though it comes first in the list.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // Noon on January 1 of next year has the smallest day and month, so comparing day and
        // month without the year would rank it wrongly.
        long newYear = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 12, 0).getTimeInMillis();
        assertEquals(newYear, DateUtilsEx.getNearestDate(Arrays.asList(yesterday, newYear)));
    }
}
