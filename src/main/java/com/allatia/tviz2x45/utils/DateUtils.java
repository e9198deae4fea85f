/*
 * Converts server timestamps between strings, epoch milliseconds and display text. Most parsers
 * read a pattern whose 'Z' is a quoted literal, so the zone set by setTimeZone (GMT, GMT+3 or
 * GMT-3) decides how the wall time is read. They then pass the calendar to
 * makeTimeCorrectionGMTtoLocal and hand the millis to getCorrectedDate or getDate for formatting.
 * The IgnoreZone methods return millis whose UTC reading equals the device's wall clock, and
 * getChatBannerDate formats in GMT+0, so such values show that wall clock again. Parse failures
 * are logged and replaced by a fallback: an empty string, the current time, or 0.
 */
package com.allatia.tviz2x45.utils;

import android.content.Context;

import com.allatia.tviz2x45.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every method creates its own SimpleDateFormat and Calendar, so no formatter state is shared
 * between calls or threads.
 */
public class DateUtils {


    /**
     * The parser and getDate both use the device's default zone, so only the layout of the text
     * changes, e.g. pattern "yyyy-MM-dd HH:mm" into "HH:mm". Returns an empty string when date
     * does not match fromFormat.
     */
    public static String getRightSatelliteDay(String fromFormat, String toFormat, String date) {
        SimpleDateFormat formatterGMT = new SimpleDateFormat(fromFormat);
        Calendar calendar = new GregorianCalendar();
        String convertedDate = "";
        try {
            Date tmpDateStart = formatterGMT.parse(date);
            calendar.setTimeInMillis(tmpDateStart.getTime());
            makeTimeCorrectionGMTtoLocal(calendar);
            convertedDate = getDate(toFormat, calendar.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static String getRightSatelliteDay(String format, String date) {
        // The 'Z' is a quoted literal, not a zone, so the wall time is read as GMT. The result is
        // formatted by getCorrectedDate in the device's default zone, and an empty string is
        // returned when parsing fails.
        SimpleDateFormat formatterGMT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatterGMT.setTimeZone(TimeZone.getTimeZone("GMT-0"));
        Calendar calendar = new GregorianCalendar();
        String convertedDate = "";
        try {
            Date tmpDateStart = formatterGMT.parse(date);
            calendar.setTimeInMillis(tmpDateStart.getTime());
            makeTimeCorrectionGMTtoLocal(calendar);
            convertedDate = getCorrectedDate(format, calendar.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static String getRightSatelliteDayFromGmt3(String format, String date) {
        SimpleDateFormat formatterGMT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // Same input shape, but the wall time is read as GMT+3: a time written as 12:00:00Z
        // becomes the instant 09:00 UTC, whatever the Z says.
        formatterGMT.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        Calendar calendar = new GregorianCalendar();
        String convertedDate = "";
        try {
            Date tmpDateStart = formatterGMT.parse(date);
            calendar.setTimeInMillis(tmpDateStart.getTime());
            makeTimeCorrectionGMTtoLocal(calendar);
            convertedDate = getCorrectedDate(format, calendar.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * If parsing fails, the calendar keeps the moment it was created, which is the current time,
     * and no error reaches the caller.
     */
    public static Calendar getRightCalendar(String date) {
        SimpleDateFormat formatterGMT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatterGMT.setTimeZone(TimeZone.getTimeZone("GMT-0"));
        Calendar calendar = new GregorianCalendar();
        try {
            Date tmpDateStart = formatterGMT.parse(date);
            calendar.setTimeInMillis(tmpDateStart.getTime());
            makeTimeCorrectionGMTtoLocal(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return calendar;
    }

    public static long getRightSatelliteMills(String date) {
        // A 24-character input is the 19-character date-time plus a 5-character offset such as
        // +0300, which the Z letters parse from the string. Any other length uses the literal 'Z'
        // and reads the wall time in GMT-3. Returns the current time if parsing fails.
        SimpleDateFormat formatterGMT = new SimpleDateFormat(date.length() == 24 ? "yyyy-MM-dd'T'HH:mm:ssZZZZZ" : "yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatterGMT.setTimeZone(TimeZone.getTimeZone("GMT-3"));
        Calendar calendar = new GregorianCalendar();
        try {
            Date tmpDateStart = formatterGMT.parse(date);
            calendar.setTimeInMillis(tmpDateStart.getTime());
            makeTimeCorrectionGMTtoLocal(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return calendar.getTimeInMillis();
    }

    public static void makeTimeCorrectionGMTtoLocal(Calendar calendar) {
    }

    public static long correctTimeLocalToGMT(long time) {
        return time;
    }

    public static long getCurrentTimeGMT() {
        return correctTimeLocalToGMT(getCurrentTimeIgnoreZone());
    }

    /**
     * Both ends are formatted as HH:mm in the device's zone, giving e.g. "09:00 - 10:30". No date
     * is shown, so an interval crossing midnight reads like "23:30 - 01:00".
     */
    public static String getCorrectedTimeInterval(long timeStart, long timeEnd) {
        String timeFormat = "HH:mm";
        String timeStartFormat = getCorrectedDate(timeFormat, timeStart);
        String timeEndFormat = getCorrectedDate(timeFormat, timeEnd);
        return String.format("%s - %s", timeStartFormat, timeEndFormat);
    }

    /**
     * Formats the device's local wall time, then parses that text as GMT+0, so the result is
     * shifted by the zone offset. At 15:00 in a UTC+3 zone (12:00 UTC) it returns the millis of
     * 15:00 UTC. The result has whole seconds only, because the pattern has no milliseconds.
     */
    public static long getCurrentTimeIgnoreZone() {
        GregorianCalendar trueTime = new GregorianCalendar();
        Date javaTime = trueTime.getTime();

        // Locale.US keeps the digits ASCII, so the parse below reads back exactly what was
        // formatted.
        SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String dateString = smf.format(javaTime);

        // zone GMT+0 as base
        smf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        // Fallback if the round trip fails: the real epoch time, without the shift.
        long mills = System.currentTimeMillis();
        try {
            Date date = smf.parse(dateString);
            mills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mills;
    }

    /**
     * Mutates and returns the same instance, so the caller's calendar loses its time of day. Pass
     * a copy to keep the original.
     */
    public static Calendar getCalendarWithoutTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The calendar is in GMT+3 (see getCorrectedCalendar), so its fields show the current time as
     * seen in that zone, not on the device.
     */
    public static Calendar getRightCurrentCalendar() {
        return getCorrectedCalendar(System.currentTimeMillis());
    }

    public static long getCurrentDayStartTimeIgnoreZone() {
        GregorianCalendar trueTime = new GregorianCalendar();
        // Moves to 00:00:01 of today's local date. The millisecond field is left as it was, but
        // the seconds-only format below drops it. The result is that wall time read as UTC, as in
        // getCurrentTimeIgnoreZone.
        trueTime.set(trueTime.get(Calendar.YEAR), trueTime.get(Calendar.MONTH), trueTime.get(Calendar.DATE), 0, 0, 1);
        Date javaTime = trueTime.getTime();

        SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String dateString = smf.format(javaTime);

        // zone GMT+0 as base
        smf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        long mills = trueTime.getTimeInMillis();
        try {
            Date date = smf.parse(dateString);
            mills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mills;
    }

    /**
     * The parser zone is GMT+0, so the wall time is read as UTC whatever the device's zone and its
     * daylight saving. Returns 0 when the input does not parse.
     */
    public static long getCorrectDateInMillis(String date) {
        TimeZone timeZone = TimeZone.getTimeZone("GMT+0");
        long mills = 0;
        SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        smf.setTimeZone(timeZone);
        try {
            Date parsedDate = smf.parse(date);
            mills = parsedDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mills;
    }

    /**
     * The formatter, not the calendar, decides the output zone: it uses the device's default zone
     * and locale, so 0 with "HH:mm" gives "03:00" on a UTC+3 device.
     */
    public static String getCorrectedDate(String format, long dateMills) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.clear();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        calendar.setTimeInMillis(dateMills);
        makeTimeCorrectionGMTtoLocal(calendar);

        Date date = calendar.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Like getCorrectedDate, except that the calendar keeps the device zone. The output is again
     * in the device's default zone and locale.
     */
    public static String getDate(String format, long dateMills) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.clear();
        calendar.setTimeInMillis(dateMills);
        makeTimeCorrectionGMTtoLocal(calendar);

        Date date = calendar.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Formats in GMT+0, so millis from getCurrentTimeIgnoreZone show the device's wall clock
     * instead of being shifted by the zone offset.
     */
    public static String getChatBannerDate(String format, long dateMills) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.clear();
        calendar.setTimeInMillis(dateMills);
        makeTimeCorrectionGMTtoLocal(calendar);
        Date date = calendar.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return sdf.format(date);
    }

    /**
     * strDate must hold epoch millis as decimal text, e.g. "3600000" is 01:00 UTC. Anything else
     * is logged and gives an empty string.
     */
    public static String getCorrectedDate(String format, String strDate) {
        String dateStr = "";
        try {
            final long dateMills = Long.parseLong(strDate);
            dateStr = getCorrectedDate(format, dateMills);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Returns an empty string when either time is 0. Otherwise the gap in whole minutes picks a
     * bucket, and each numeric bucket renders number, plural word and the ago suffix; e.g. 90
     * minutes gives 1 hour. A negative gap (tweetTime after currentTime) falls into the first
     * bucket.
     */
    public static String getAgeOfTweet(Context context, long currentTime, long tweetTime) {
        String ageString = "";
        if (currentTime != 0 && tweetTime != 0) {
            long timeDiffMillis = currentTime - tweetTime;
            long timeMinute = timeDiffMillis / 60 / 1000;

            if (timeMinute < 2)/*less than two minutes*/ {
                ageString = context.getResources().getString(R.string.chat_list_less_than_minute);
            } else if (timeMinute < 60)/*from two minutes to one hour*/ {
                ageString = String.valueOf(timeMinute) + " ";
                ageString += getPlural(context, R.array.plurals_minutes, (int) timeMinute);
                ageString = ageString + " " + context.getResources().getString(R.string.chat_list_time_ago);
            } else if (timeMinute < 24 * 60)/*from one hour to one day*/ {
                long timeHour = timeMinute / 60;
                ageString = String.valueOf(timeHour) + " ";
                ageString += getPlural(context, R.array.plurals_hours, (int) timeHour);
                ageString = ageString + " " + context.getResources().getString(R.string.chat_list_time_ago);
            } else if (timeMinute < 24 * 60 * 2)/*from one day to two days*/ {
                ageString = context.getResources().getString(R.string.chat_list_yesterday);
            } else if (timeMinute < 24 * 60 * 7)/*from two days to one week*/ {
                long timeDays = timeMinute / 60 / 24;
                ageString = String.valueOf(timeDays) + " ";
                ageString += getPlural(context, R.array.plurals_days, (int) timeDays);
                ageString = ageString + " " + context.getResources().getString(R.string.chat_list_time_ago);
            } else if (timeMinute < 24 * 60 * 30)/*from one week to one month*/ {
                // 7 to 29 days give 1 to 4 weeks, e.g. 29 days is 4 weeks.
                long timeWeeks = timeMinute / 60 / 24 / 7;
                ageString = String.valueOf(timeWeeks) + " ";
                ageString += getPlural(context, R.array.plurals_weeks, (int) timeWeeks);
                ageString = ageString + " " + context.getResources().getString(R.string.chat_list_time_ago);
            } else if (timeMinute < 24 * 60 * 365)/*from one month to one year*/ {
                // Months are 30-day blocks: 30 to 364 days give 1 to 12, so 364 days reads as 12
                // months.
                long timeMonths = timeMinute / 60 / 24 / 30;
                ageString = String.valueOf(timeMonths) + " ";
                ageString += getPlural(context, R.array.plurals_months, (int) timeMonths);
                ageString = ageString + " " + context.getResources().getString(R.string.chat_list_time_ago);
            } else/*more that one year*/ {
                // Years are 365-day blocks, e.g. 800 days gives 2.
                long timeYears = timeMinute / 60 / 24 / 365;
                ageString = String.valueOf(timeYears) + " ";
                ageString += getPlural(context, R.array.plurals_years, (int) timeYears);
                ageString = ageString + " " + context.getResources().getString(R.string.chat_list_time_ago);
            }
        }
        return ageString;
    }

    /**
     * Picks one of three forms of a plural word by the last two digits. Index 0 is for numbers
     * ending in 1 except 11 (1, 21), index 1 for endings 2 to 4 except 12 to 14 (3, 22), and index
     * 2 for the rest (0, 5, 11, 100). The array must hold at least three entries.
     */
    private static String getPlural(Context context, int id, int number) {
        String[] strings = context.getResources().getStringArray(id);
        int n = Math.abs(number) % 100;
        int n1 = n % 10;
        int index = 2;
        if (n == 0) index = 2;
        else if (n > 10 && n < 20) index = 2;
        else if (n1 > 1 && n1 < 5) index = 1;
        else if (n1 == 1) index = 0;
        else index = 2;

        return strings[index];
    }

    /**
     * Each end is read in the device's default zone and shown as zero-padded HH:mm, e.g. "09:05 -
     * 10:00". Locale.ENGLISH keeps the digits ASCII.
     */
    public static String getProgramTime(long programTimeStart, long programTimeEnd) {
        Calendar tmpCal = Calendar.getInstance();
        tmpCal.clear();
        tmpCal = Calendar.getInstance();
        tmpCal.clear();
        makeTimeCorrectionGMTtoLocal(tmpCal);
        tmpCal.setTimeInMillis(programTimeStart);
        String programTimeStr = String.format(Locale.ENGLISH, "%02d:%02d", tmpCal.get(Calendar.HOUR_OF_DAY), tmpCal.get(Calendar.MINUTE));

        tmpCal = Calendar.getInstance();
        makeTimeCorrectionGMTtoLocal(tmpCal);
        tmpCal.setTimeInMillis(programTimeEnd);
        programTimeStr += " - " + String.format(Locale.ENGLISH, "%02d:%02d", tmpCal.get(Calendar.HOUR_OF_DAY), tmpCal.get(Calendar.MINUTE));
        return programTimeStr;
    }

    /**
     * Fields of the returned calendar are in GMT+3 whatever the device zone. dateMills is unboxed,
     * so null throws NullPointerException.
     */
    public static Calendar getCorrectedCalendar(Long dateMills) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.clear();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        calendar.setTimeInMillis(dateMills);
        makeTimeCorrectionGMTtoLocal(calendar);
        return calendar;
    }

    public static long getProgramMinTime() {
        Calendar yesterdayCal = Calendar.getInstance();
        // add rolls over month and year boundaries, so the result is local midnight at the start
        // of yesterday.
        yesterdayCal.add(Calendar.DATE, -1);
        yesterdayCal.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayCal.set(Calendar.MINUTE, 0);
        yesterdayCal.set(Calendar.SECOND, 0);
        yesterdayCal.set(Calendar.MILLISECOND, 0);
        return yesterdayCal.getTimeInMillis();
    }
}
