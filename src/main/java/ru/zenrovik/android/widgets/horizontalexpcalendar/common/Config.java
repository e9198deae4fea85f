package ru.zenrovik.android.widgets.horizontalexpcalendar.common;

import org.joda.time.DateTime;

/**
 * The span of the calendar (a year either side of the day the app started) and its two views.
 */
public class Config {
    public static final DateTime START_DATE = new DateTime().withTimeAtStartOfDay().minusYears(1);
    public static final DateTime END_DATE = new DateTime().withTimeAtStartOfDay().plusYears(1);

    public enum ViewPagerType {
        MONTH, WEEK
    }
}
