/*
 * Converts server timestamp strings in the "yyyy-MM-dd'T'HH:mm:ss'Z'" layout into epoch
 * milliseconds, calendars and display strings, and also builds duration strings and
 * today/tomorrow/yesterday labels. Parsing methods choose a zone for the text, turn it into
 * milliseconds, and most then hand the instant to getCorrectedDate or getDate, which format it in
 * the device's default zone and locale. There are no fields, and every call creates its own
 * SimpleDateFormat, so the methods share no state. makeTimeCorrectionGMTtoLocal and
 * correctTimeLocalToGMT leave their input unchanged, so the correction step many conversions pass
 * through does not alter any result. Parse failures are printed with printStackTrace and become an
 * empty string, 0 or the current time, depending on the method.
 */
package ru.zenrovik.android.utils;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ru.zenrovik.android.R;

public class DateUtilsEx {

    /**
     * Разбирает дату по исходному формату и переводит её в желаемый формат.
     *
     * @param frompatern Исходный формат даты
     * @param toPatern Желаемый формат даты
     * @param satelliteUnix Дата с сервера.
     * **/
    public static String getRightSatelliteDay(String frompatern, String toPatern, String satelliteUnix) {

       // No zone is set here, so the text is read in the device's default zone and locale. getDate
       // then formats the instant in that same zone. A parse failure leaves the empty string.
       SimpleDateFormat formatter = new SimpleDateFormat(frompatern);

        Calendar calendar = new GregorianCalendar();
        Date testDate = null;
        String finalStringDate = "";
        try
        {
            testDate = formatter.parse(satelliteUnix);

            calendar.setTimeInMillis(testDate.getTime());
            // This call leaves the calendar unchanged, because makeTimeCorrectionGMTtoLocal has an
            // empty body.
            makeTimeCorrectionGMTtoLocal(calendar);

            finalStringDate = getDate(toPatern, calendar.getTimeInMillis());

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return finalStringDate;
    }

    public static long getRightSatelliteDay(String satelliteUnix) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // GMT-0 makes the literal 'Z' text read as UTC, so the result is the true instant. A parse
        // failure returns 0.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT-0"));

        Calendar calendar = new GregorianCalendar();
        Date testDate = null;
        long result = 0;

        try
        {
            testDate = formatter.parse(satelliteUnix);

            result =  testDate.getTime();

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return  result;
    }

    /**
     * Reads the text as UTC and formats the instant with destinationFormat in the device zone. At
     * GMT+3, "2015-10-12T16:00:00Z" with "HH:mm" gives "19:00". Returns an empty string when
     * parsing fails.
     */
    public static String getRightSatelliteDay(String destinationFormat, String satelliteUnix) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT-0"));

        Calendar calendar = new GregorianCalendar();
        Date testDate = null;
        String finalStringDate = "";
        try
        {
            testDate = formatter.parse(satelliteUnix);

            calendar.setTimeInMillis(testDate.getTime());
            makeTimeCorrectionGMTtoLocal(calendar);

            finalStringDate = getCorrectedDate(destinationFormat, calendar.getTimeInMillis());

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return finalStringDate;
    }

    /**
     * Gives the same instant as the single-argument getRightSatelliteDay. It passes through a
     * calendar whose correction step changes nothing, and returns 0 on parse failure.
     */
    public static long getRightSatelliteDayEx(String satelliteUnix) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT-0"));

        Calendar calendar = new GregorianCalendar();
        Date testDate = null;
        long finalStringDate = 0;
        try
        {
            testDate = formatter.parse(satelliteUnix);

            calendar.setTimeInMillis(testDate.getTime());
            makeTimeCorrectionGMTtoLocal(calendar);

            finalStringDate = calendar.getTimeInMillis();

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return finalStringDate;
    }

    public static String getRightSatelliteDay2(String destinationFormat, String satelliteUnix) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // Unlike the other parsers, this one reads the text as GMT+3 even though it ends in Z. So
        // "2015-10-12T16:00:00Z" becomes 13:00 UTC before it is formatted in the device zone.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+3"));

        Calendar calendar = new GregorianCalendar();
        Date testDate = null;
        String finalStringDate = "";
        try
        {
            testDate = formatter.parse(satelliteUnix);

            calendar.setTimeInMillis(testDate.getTime());
            makeTimeCorrectionGMTtoLocal(calendar);

            finalStringDate = getCorrectedDate(destinationFormat, calendar.getTimeInMillis());

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return finalStringDate;
    }

    public static Calendar getRightCalendar(String satelliteUnix) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT-0"));

        // The calendar starts at the current time in the default zone. A parse failure therefore
        // returns a calendar for now, not null.
        Calendar calendar = new GregorianCalendar();
        Date testDate = null;
        try
        {
            testDate = formatter.parse(satelliteUnix);

            calendar.setTimeInMillis(testDate.getTime());
            makeTimeCorrectionGMTtoLocal(calendar);

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return calendar;
    }

    public static long getRightSatelliteMills(String satelliteUnix) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // A colon-separated offset ("+03:00", 25 characters) loses its colon, since ZZZZZ reads
        // "+0300" on every platform. Only a 24-character string then switches to the pattern with a
        // numeric zone, and the offset in the text fixes the instant. Any other length uses the
        // literal-Z pattern, read as GMT-3, so "2015-10-12T16:00:00Z" means 19:00 UTC.
        if(satelliteUnix.length() == 25 && satelliteUnix.charAt(22) == ':') satelliteUnix = satelliteUnix.substring(0, 22) + satelliteUnix.substring(23);
        if(satelliteUnix.length() == 24) formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT-3"));

        Calendar calendar = new GregorianCalendar();
        Date testDate = null;

        try
        {
            testDate = formatter.parse(satelliteUnix);

            calendar.setTimeInMillis(testDate.getTime());
            makeTimeCorrectionGMTtoLocal(calendar);

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        // при ошибке разбора возвращается текущее время
        return calendar.getTimeInMillis();
    }

    /**
     * Получаем милисекунды с учётом времени на устройстве,
     *
     * @return Возвращает милисекунды в GMT 0
     */
    public static long getCurrentTimeGMT() {

        // correctTimeLocalToGMT returns its argument, so this equals getCurrentTimeIgnoreZone: the
        // device's wall-clock time read as if it were UTC.
        return correctTimeLocalToGMT(getCurrentTimeIgnoreZone());

    }

    /**
     * Both ends are formatted as HH:mm in the device zone and joined with " - ", for example
     * "10:00 - 11:30".
     */
    public static String getCorrectedTimeInterval(long startTime, long finishTime) {
        return String.format("%s - %s", getCorrectedDate("HH:mm", startTime), getCorrectedDate("HH:mm", finishTime));
    }

    /**
     * Получаем милисекунды, не учитывая зону устройства
     *
     * @return Возвращает милисекунды в GMT 0
     */
    public static long getCurrentTimeIgnoreZone() {
        //Текущее локальное время
        Calendar gregorieanCalendar = new GregorianCalendar();
        Date finalTime = gregorieanCalendar.getTime();   //исходное время

        //Локальное время разбираем как время в GMT+0.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String formatted = formatter.format(finalTime); //отформатированный
        // The zone is switched only after formatting. The text holds local wall-clock fields, and
        // parsing them as GMT shifts the instant by the device offset. At GMT+3, local 12:00:00
        // (09:00 UTC) yields the millis of 12:00:00 UTC. Milliseconds are lost because the pattern
        // stops at seconds.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        try {
            return formatter.parse(formatted).getTime();//конвертируем
        } catch (ParseException e) {
            e.printStackTrace();
            // The fallback returns the real current instant, without the offset shift.
            return System.currentTimeMillis();
        }
    }

    /**
     * Mutates the given calendar and returns that same instance, truncated to midnight in the
     * calendar's own zone. Callers that still need the original time must pass a copy.
     */
    public static Calendar getCalendarWithoutTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The calendar is in GMT+3, so HOUR_OF_DAY and the other fields read in that zone whatever the
     * device zone is. getTimeInMillis still gives the current instant.
     */
    public static Calendar getRightCurrentCalendar() {
        return getCorrectedCalendar(System.currentTimeMillis());
    }

    /**
     * Получаем милисекунды начала текущего дня, не учитывая зону устройства
     *
     * @return Возвращает милисекунды в GMT 0
     */
    public static long getCurrentDayStartTimeIgnoreZone() {
        //Начало текущего дня по локальному времени
        Calendar gregorieanCalendar = new GregorianCalendar();
        // Sets 00:00:01 of today's local date. This set call keeps the old MILLISECOND value, but
        // the seconds-only pattern below drops it. The wall-clock time is then read as UTC: local
        // date 2015-10-12 gives the millis of 2015-10-12 00:00:01 UTC.
        gregorieanCalendar.set(gregorieanCalendar.get(Calendar.YEAR),
                gregorieanCalendar.get(Calendar.MONTH),
                gregorieanCalendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 1);
        Date finalTime = gregorieanCalendar.getTime();   //исходное время

        //Локальное время разбираем как время в GMT+0.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String formatted = formatter.format(finalTime); //отформатированный
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        try {
            return formatter.parse(formatted).getTime();//конвертируем
        } catch (ParseException e) {
            e.printStackTrace();
            // The fallback returns the local instant without the shift and still carries the
            // leftover milliseconds.
            return gregorieanCalendar.getTimeInMillis();
        }
    }

    /**
     * Формат: 2015-10-12T16:00:00Z
     * <p/>
     * Получаем милисекунды, #НЕ УЧИТЫВАЯ# время и зону на устройстве
     *
     * @return Возвращает милисекунды в GMT+0
     */
    public static long getCorrectDateInMillis(String unixDate) {
        TimeZone defaultZone = TimeZone.getTimeZone("GMT+0");
        // GMT+0 makes the literal 'Z' text read as UTC: "2015-10-12T16:00:00Z" gives 16:00 UTC.
        // Returns 0 if parsing fails.

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter.setTimeZone(defaultZone);
        try {
            return formatter.parse(unixDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Формат: 2015-10-12T19:00:00+03:00
     * <p/>
     * Получаем милисекунды, #НЕ УЧИТЫВАЯ# время и зону на устройстве
     *
     * @return Возвращает милисекунды в GMT+0
     */
    public static long getCorrectDateInMillis2(String unixDate) {
        TimeZone defaultZone = TimeZone.getDefault();
        defaultZone.setRawOffset(TimeZone.getTimeZone("GMT+0").getRawOffset());

        // ZZZZZ reads a numeric offset from the text, and that offset fixes the instant. Returns 0
        // if parsing fails.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        formatter.setTimeZone(defaultZone);
        try {
            return formatter.parse(unixDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Форматирует милисекунды в желаемый формат с учётом зоны на устройстве
     *
     * @return Возвращает дату в желаемом формате
     */
    public static String getCorrectedDate(String destinationFormat, long unixDate) {
        GregorianCalendar gr = new GregorianCalendar();
        gr.clear();
        // The GMT+0 zone only affects the calendar's own fields. getTime() returns the same
        // instant, and the formatter below renders it in the device zone and locale. At GMT+3, 0
        // millis with "HH:mm" gives "03:00".
        gr.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        gr.setTimeInMillis(unixDate);
        makeTimeCorrectionGMTtoLocal(gr);
        Date resultDate = gr.getTime();
        //Применяем желаемый формат
        return new SimpleDateFormat(destinationFormat, Locale.getDefault()).format(resultDate);
    }

    /**
     * Gives the same output as getCorrectedDate(String, long): the instant is formatted in the
     * device zone and locale, with no shift.
     */
    public static String getDate(String pattern, long milliSeconds) {
        GregorianCalendar gr = new GregorianCalendar();
        gr.clear();
        gr.setTimeInMillis(milliSeconds);
        makeTimeCorrectionGMTtoLocal(gr);
        Date resultDate = gr.getTime();
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(resultDate);
    }

    public static String getChatBannerDate(String pattern, long milliSeconds) {
        GregorianCalendar gr = new GregorianCalendar();
        gr.clear();
        gr.setTimeInMillis(milliSeconds);
        makeTimeCorrectionGMTtoLocal(gr);
        Date resultDate = gr.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // Formatting in GMT+0 shows the UTC fields whatever the device zone is: 0 millis with
        // "HH:mm" gives "00:00".
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return simpleDateFormat.format(resultDate);
    }


    public static String getCorrectedDate(String destinationFormat, String unixDate) {
        String result = "";
        try {
            // The string must hold decimal epoch millis. A non-numeric or null value throws
            // NumberFormatException, and the method returns an empty string.
            long unixDateLong = Long.parseLong(unixDate);
            result = getCorrectedDate(destinationFormat, unixDateLong);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Обработка даты
     * @param resourseID - ID ресурса где хранятся склонения
     * @param number - число которое требуется типизировать
     * @return - строку в зависимости от числа, вид.  5 минут. 10 минут. 21 минуту
     * */
    private static String getPlural(Context context, int resourseID, int number){
        number = Math.abs(number);
        // Picks one of three word forms. Index 0 is used when the last digit is 1, index 1 for
        // 2–4, and index 2 otherwise. Last two digits of 11–19 force index 2. So 21 gives 0, 3
        // gives 1, 12 gives 2 and 5 gives 2. The string array must have at least three entries.
        int n2 = number % 100;
        int n1 = number % 10;
        int  OneTwoThree =  (n1 == 1) ? 0 : ((n1 >= 2) && (n1 <= 4)) ? 1 : 2; // 1, 2, 3;
        int HundredTwenty = ((n2 >= 10) && (n2 < 20)) || (n2 == 0)? 2: OneTwoThree; // 11-19, 0;
        return context.getResources().getStringArray(resourseID)[HundredTwenty];
    }

    /**
     * Formats both instants as zero-padded HH:mm in the default zone, for example "09:05 - 10:30".
     * The correction calls have no effect on the fields.
     */
    public static String getProgramTime(long dateFrom, long dateTo) {
        Calendar gregorieanCalendar = Calendar.getInstance();
        gregorieanCalendar.clear();

        //dateFrom
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        DateUtilsEx.makeTimeCorrectionGMTtoLocal(calendar);
        calendar.setTimeInMillis(dateFrom);
        String stringFromDate = String.format(Locale.ENGLISH, "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

        //dateTo
        calendar = Calendar.getInstance();
        DateUtilsEx.makeTimeCorrectionGMTtoLocal(calendar);
        calendar.setTimeInMillis(dateTo);
        String stringFinalDate = String.format(Locale.ENGLISH, "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

        return stringFromDate + " - " + stringFinalDate;
    }

    // Коррекция не выполняется
    public static void makeTimeCorrectionGMTtoLocal(Calendar calendar) {
    }

    // Коррекция не выполняется, время возвращается без изменений
    public static long correctTimeLocalToGMT( long timeInMillis) {
        return timeInMillis;
    }

    /**
     * A null timeInMillis throws NullPointerException on unboxing. The returned calendar reads its
     * fields in GMT+3.
     */
    public static Calendar getCorrectedCalendar(Long timeInMillis) {
        GregorianCalendar gr = new GregorianCalendar();
        gr.clear();
        gr.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        gr.setTimeInMillis(timeInMillis);
        makeTimeCorrectionGMTtoLocal(gr);
        return gr;
    }

    public static long getProgramMinTime(){
        Calendar gregorieanCalendar = Calendar.getInstance();
        // The day is subtracted before the time fields are cleared, so month and year boundaries
        // roll over correctly. On March 1 the result is February 28 or 29 at 00:00 in the default
        // zone.
        gregorieanCalendar.add(Calendar.DAY_OF_MONTH, -1);
        gregorieanCalendar.set(Calendar.HOUR_OF_DAY, 0);
        gregorieanCalendar.set(Calendar.MINUTE, 0);
        gregorieanCalendar.set(Calendar.SECOND, 0);
        gregorieanCalendar.set(Calendar.MILLISECOND, 0);
        return gregorieanCalendar.getTimeInMillis();
    }

    public static String secondsToMinSecForm(long seconds, String daySuffix, String hourSuffix, String minSuffix, String secSuffix) {
        long longVal = seconds;
        // sec holds whole days here. Each later part is the remainder left after the larger units:
        // 90061 seconds gives sec 1, hours 1, min 1 and s 1, printed as "01" plus daySuffix and so
        // on. Division truncates toward zero, so negative input gives negative parts.
        long sec = (seconds / 60) / 60/ 24;
        long hours = (longVal / 60) / 60 - (sec * 24);
        long min = (longVal / 60 - (sec * 24) * 60) - (hours * 60);
        long s = (seconds - (seconds / 60) * 60);

        // The day part is left out when the span is under one whole day in either direction.
        if (Math.abs(sec) == 0) {
            return String.format("%02d%s %02d%s %02d%s",
                    hours, hourSuffix,
                    min, minSuffix,
                    s, secSuffix);
        } else {
            return String.format("%02d%s %02d%s %02d%s %02d%s",
                    sec, daySuffix,
                    hours, hourSuffix,
                    min, minSuffix,
                    s, secSuffix);
        }
    }

    public static String secondsToMinSecForm(long seconds, String daySuffix, String hourSuffix, String minSuffix, String secSuffix, boolean fullMode, IDayFormatCallback callback) {
        long longVal = seconds;
        long sec = (seconds / 60) / 60/ 24;
        long hours = (longVal / 60) / 60 - (sec * 24);
        long min = (longVal / 60 - (sec * 24) * 60) - (hours * 60);
        long s = (seconds - (seconds / 60) * 60);

        if (Math.abs(sec) == 0) {
            return String.format("%02d%s %02d%s %02d%s",
                    hours, hourSuffix,
                    min, minSuffix,
                    s, secSuffix);
        } else {

            // With fullMode and at least one day, only the day count and the callback's word are
            // returned, for example "3 " plus declension(3). A null callback leaves a trailing
            // space. Negative day counts fall back to the four-part form.
            if (fullMode && sec >= 1) {
                return fullMode ? String.format("%d %s",
                        sec,
                        callback != null ?
                                callback.declension(sec) : "") : "";
            } else {
                return String.format("%02d%s %02d%s %02d%s %02d%s",
                        sec, daySuffix,
                        hours, hourSuffix,
                        min, minSuffix,
                        s, secSuffix);
            }
        }
    }

    public static String secondsToHMForm(long seconds) {
        // The argument is milliseconds and is divided by 1000 first. Whole days are removed, so
        // hours wrap at 24: 93,600,000 ms gives "02:00".
        seconds /= 1000;
        long longVal = seconds;
        long sec = (seconds / 60) / 60 / 24;
        long hours = (longVal / 60) / 60 - (sec * 24);
        long min = (longVal / 60 - (sec * 24) * 60) - (hours * 60);
        long s = (seconds - (seconds / 60) * 60);

        return String.format("%02d:%02d",
                hours,
                min);
    }

    public static String secondsToMSForm(long seconds) {
        // Only minutes within the hour and the seconds are printed, so whole hours are dropped:
        // 3725 gives "02:05".
        long s = seconds % 60;
        seconds = (seconds - s) / 60;
        long min = seconds % 60;
        seconds = (seconds - min) / 60;
        long h = seconds % 24;

        return String.format("%02d:%02d",
                min,
                s);
    }

    /**
     * Receives the whole-day count and returns the word printed after it in fullMode output.
     */
    public interface IDayFormatCallback {
        String declension(long sec);
    }

    public static CharSequence getRelativeTimeSpanString(long utc, long localMills, long minResolution) {
        // utc is passed to Android DateUtils as the time to describe and localMills as "now".
        // minResolution is in milliseconds.
        return DateUtils.getRelativeTimeSpanString(utc, localMills, minResolution);
    }

    /**
     * These four helpers each truncate and return the total in their unit, not a remainder. For
     * 90,061,000 ms they give 1 day, 25 hours, 1501 minutes and 90061 seconds.
     */
    public static long getDays(long millis){
        long cur = millis / 1000;
        cur = cur / 60;
        cur = cur / 60;

        return cur / 24;
    }

    public static long getHours(long millis){
        long cur = millis / 1000;
        cur = cur / 60;

        return cur / 60;
    }

    public static long getMinutes(long millis){
        long cur = millis / 1000;

        return cur / 60;
    }

    public static long getSeconds(long millis){
        return millis / 1000;
    }

    public static long removeTimeFromDate(long date){
        // Returns midnight of the date's day in the device's default zone.
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(date);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        return today.getTimeInMillis();
    }

    public static String getDateText(long date, Context context){
        Calendar today = Calendar.getInstance(Locale.getDefault());

        Calendar tt = Calendar.getInstance();
        tt.setTime(new Date(date));

        long typedDateTime = DateUtilsEx.removeTimeFromDate(date);

        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        long todayDateTime = today.getTimeInMillis();

        Log.d("DATE", " date = " + tt.get(Calendar.DAY_OF_MONTH) + " / todaye = " + today.get(Calendar.DAY_OF_MONTH));
        Log.d("DATE", " date = " + tt.get(Calendar.YEAR) + " / todaye = " + today.get(Calendar.YEAR));
        Log.d("DATE", " date = " + tt.get(Calendar.MONTH) + " / todaye = " + today.get(Calendar.MONTH));

        // Day, month and year are compared in the default zone, so any time on the current
        // calendar day counts as today.
        if(tt.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) &&
           tt.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
           tt.get(Calendar.MONTH) == today.get(Calendar.MONTH)){
            return context.getString(R.string.today);
        }else if((todayDateTime < typedDateTime) && (typedDateTime - todayDateTime <= 24 * 3600 * 1000)){
            return context.getString(R.string.tomorrow);
        }else if((todayDateTime > typedDateTime) && (todayDateTime - typedDateTime <= 24 * 3600 * 1000)){
            return context.getString(R.string.yesterday);
        }

        // A date two or more days away gets an empty string.
        return "";
    }

    /**
     * Three passes. First, a date on today's calendar day. Second, the first date in list order
     * whose calendar day is today or later. Otherwise, the date closest to now in either
     * direction. An empty list makes Collections.min throw NoSuchElementException.
     */
    public static long getNearestDate(List<Long> dates){
        Calendar calendar = Calendar.getInstance();

        int d = calendar.get(Calendar.DAY_OF_MONTH);
        int m = calendar.get(Calendar.MONTH);
        int y = calendar.get(Calendar.YEAR);

        Log.d("getNearestDate", "d = " + d);
        Log.d("getNearestDate", "m = " + m);
        Log.d("getNearestDate", "y = " + y);

        final long now = calendar.getTimeInMillis();
        // Today's midnight is the cutoff that the second pass compares day starts against.
        final long today = removeTimeFromDate(now);

        for(int i = 0; i < dates.size(); i++){
            calendar.setTimeInMillis(dates.get(i));
            if(d == calendar.get(Calendar.DAY_OF_MONTH) &&
               m == calendar.get(Calendar.MONTH) &&
               y == calendar.get(Calendar.YEAR)){
                return dates.get(i);
            }
        }

        // Dates on the current day were already returned by the first pass, so this pass returns
        // the first date in list order that falls on a later day.
        for (int i = 0; i < dates.size(); i++){
            calendar.setTimeInMillis(dates.get(i));
            Log.d("getNearestDate", "d = " + d);
            Log.d("getNearestDate", "m = " + m);
            Log.d("getNearestDate", "y = " + y);
            Log.d("getNearestDate", "d = " + calendar.get(Calendar.DAY_OF_MONTH) + " m = " + calendar.get(Calendar.MONTH) + " y = " + calendar.get(Calendar.YEAR) );
            if(removeTimeFromDate(dates.get(i)) >= today){
                Log.d("getNearestDate", "2");
                Log.d("getNearestDate", "d = " + calendar.get(Calendar.DAY_OF_MONTH) + " m = " + calendar.get(Calendar.MONTH) + " y = " + calendar.get(Calendar.YEAR));
                return dates.get(i);
            }
        }

        Log.d("getNearestDate", "3");

        // For a non-empty list this is reached only when every date falls on an earlier day, so
        // the one closest to now is the latest of them.
        return Collections.min(dates, new Comparator<Long>() {
            public int compare(Long d1, Long d2) {
                return Long.compare( Math.abs(d1 - now), Math.abs(d2 - now) );
            }
        });
    }

}
