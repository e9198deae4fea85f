/*
 * A FrameLayout around a horizontal row of seven equal-width day labels, Monday to Sunday of
 * weekStart. showWeekOf moves weekStart to the Monday of a date and relabels the days: the day
 * equal to selected is bold and selected, and days outside the range are disabled. A tap on an
 * in-range day goes through selectDate, which redraws the week and then tells the listener.
 * Horizontal flings are seen in onInterceptTouchEvent and move a week through scrollWeek. The
 * listener may be null.
 */
package ru.zenrovik.android.widgets.horizontalexpcalendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;

import java.util.Locale;

import ru.zenrovik.android.widgets.horizontalexpcalendar.common.Config;

/**
 * A one-week strip of days (Monday to Sunday) within Config.START_DATE..END_DATE. A tap selects a
 * day; a horizontal swipe shows the week before or after and reports its Monday
 * (onCalendarScroll); each selection is reported with onDateSelected.
 */
public class HorizontalExpCalendar extends FrameLayout {

    public interface HorizontalExpCalListener {
        void onCalendarScroll(DateTime dateTime);

        void onDateSelected(DateTime dateTime, boolean isFromPager);

        void onChangeViewPager(Config.ViewPagerType viewPagerType);
    }

    private final LinearLayout week;
    /**
     * Index i shows weekStart plus i days, so 0 is Monday.
     */
    private final TextView[] days = new TextView[7];
    private HorizontalExpCalListener listener;
    /**
     * Always the Monday of the shown week at the start of the day; the constructor sets it, so day
     * taps never find it null.
     */
    private DateTime weekStart;
    /**
     * Null until the first selectDate; it is kept at the start of the day because DateTime.equals
     * compares instant and chronology.
     */
    private DateTime selected;
    private GestureDetector gestureDetector;

    public HorizontalExpCalendar(Context context) {
        this(context, null);
    }

    public HorizontalExpCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        week = new LinearLayout(context);
        week.setOrientation(LinearLayout.HORIZONTAL);
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 7; i++) {
            final int index = i;
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            day.setPadding(0, pad, 0, pad);
            // The click reads weekStart when tapped, so it follows the week shown at that moment.
            day.setOnClickListener(v -> {
                DateTime date = weekStart.plusDays(index);
                // Days outside the range are ignored.
                if (inRange(date)) selectDate(date);
            });
            days[i] = day;
            week.addView(day, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A mostly vertical fling is left alone.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                // A leftward fling has negative velocity and shows the next week.
                scrollWeek(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        // Starts on the current week with nothing selected.
        showWeekOf(new DateTime().withTimeAtStartOfDay());
    }

    public void setHorizontalExpCalListener(HorizontalExpCalListener listener) {
        this.listener = listener;
    }

    /** Selects today. */
    public void refreshToday() {
        selectDate(new DateTime().withTimeAtStartOfDay());
    }

    public void selectDate(DateTime date) {
        selectDate(date, false);
    }

    /** isFromPager: the selection comes from the page shown below, which need not be moved. */
    public void selectDate(DateTime date, boolean isFromPager) {
        // This does not check the range; only day taps do.
        selected = date.withTimeAtStartOfDay();
        // The week is moved to the selection before the listener hears of it.
        showWeekOf(selected);
        if (listener != null) listener.onDateSelected(selected, isFromPager);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets the day views still get their taps, while the detector sees the
        // whole stream and catches flings.
        gestureDetector.onTouchEvent(ev);
        return false;
    }

    private void scrollWeek(int weeks) {
        DateTime next = weekStart.plusWeeks(weeks);
        // Moves only if the new week overlaps the range by its Monday or its Sunday. If START_DATE
        // is a Thursday, a week whose Monday is three days earlier is still allowed.
        if (!inRange(next) && !inRange(next.plusDays(6))) return;
        showWeekOf(next);
        if (listener != null) listener.onCalendarScroll(weekStart);
    }

    private boolean inRange(DateTime date) {
        // START_DATE is included and END_DATE excluded.
        return !date.isBefore(Config.START_DATE) && date.isBefore(Config.END_DATE);
    }

    private void showWeekOf(DateTime date) {
        // Day 1 is Monday in Joda's ISO chronology. A Thursday goes back 3 days, and a Sunday goes
        // back 6.
        weekStart = date.withTimeAtStartOfDay().withDayOfWeek(1);
        for (int i = 0; i < 7; i++) {
            DateTime day = weekStart.plusDays(i);
            boolean isSelected = selected != null && day.equals(selected);
            // Short day name in the default locale, then the day of the month on a second line.
            days[i].setText(day.dayOfWeek().getAsShortText(Locale.getDefault()) + "\n" + day.getDayOfMonth());
            days[i].setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            days[i].setSelected(isSelected);
            days[i].setEnabled(inRange(day));
        }
    }
}
