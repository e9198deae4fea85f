/*
 * Renders SCHEDULE_DATE entries as date header rows. Each OnAirDate is labelled today, tomorrow,
 * yesterday or a short weekday, followed by its day and month. The delegate uses the same create,
 * bind and recycle path as the schedule row delegates, with a lazily cached inflater and a holder
 * whose recycled hook does nothing. populate compares the item's timestamp with the device clock
 * at bind time, so a header bound before midnight keeps its label until it is bound again.
 * RelativeWeekday is a separate helper whose toString gives a relative day phrase or the full
 * weekday name.
 */
package ru.zenrovik.android.adapterdelegates.onAirSchedule;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirDate;
import ru.zenrovik.android.utils.DateUtilsEx;

public class ScheduleDateDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ScheduleDateDelegate";
    private LayoutInflater inflater;
    @Nullable
    private OnClickItem itemsClick;

    /**
     * The callback is stored, but populate sets no click listener on date rows.
     */
    public ScheduleDateDelegate(Context context, @Nullable OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_DATE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater comes from the first parent's context and is reused for every later header.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_date, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((OnAirDate) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
        }

        public void recycled() {

        }

        public void populate(final OnAirDate item) {
            // Day and month part of the label, for example 05.03 for the fifth of March.
            String time = DateUtilsEx.getCorrectedDate("dd.MM", item.getDate());

            // This calendar holds the current moment and is cut to midnight below, while
            // curCalendar holds the item's date.
            Calendar mySelectedCalendar = Calendar.getInstance(Locale.getDefault());
            Calendar curCalendar = Calendar.getInstance();
            curCalendar.setTime(new Date(item.getDate()));

            mySelectedCalendar.set(Calendar.HOUR_OF_DAY, 00);
            mySelectedCalendar.set(Calendar.MINUTE, 00);
            mySelectedCalendar.set(Calendar.SECOND, 00);
            mySelectedCalendar.set(Calendar.MILLISECOND, 00);
            long selectedDate = mySelectedCalendar.getTimeInMillis();

            // The item's timestamp after removeTimeFromDate is compared with today's midnight in
            // the two one-day offset checks below.
            long currentDateWithoutTime = DateUtilsEx.removeTimeFromDate(item.getDate());
            String week = "";

            // The same day, month and year as now gives the today label, and this is checked
            // before the offset tests.
            if (curCalendar.get(Calendar.DAY_OF_MONTH) == mySelectedCalendar.get(Calendar.DAY_OF_MONTH)
                    && curCalendar.get(Calendar.YEAR) == mySelectedCalendar.get(Calendar.YEAR)
                    && curCalendar.get(Calendar.MONTH) == mySelectedCalendar.get(Calendar.MONTH)) {
                week = txtDate.getContext().getString(R.string.today) + ", ";
            } else if (selectedDate < currentDateWithoutTime && currentDateWithoutTime - selectedDate <= 86400000) {
                week = txtDate.getContext().getString(R.string.tomorrow) + ", ";
            } else if (selectedDate > currentDateWithoutTime && selectedDate - currentDateWithoutTime <= 86400000) {
                week = txtDate.getContext().getString(R.string.yesterday) + ", ";
            }
            // Any other day falls back to the abbreviated weekday from the EEE pattern, so the
            // text reads as the short weekday, a comma, then 05.03.
            if (TextUtils.isEmpty(week)) {
                week = DateUtilsEx.getCorrectedDate("EEE", item.getDate()) + ", ";
            }
            txtDate.setText(week + time);

        }
    }


    /**
     * Wraps a Calendar and formats it only when toString is called, so the text reflects the
     * calendar's value at that moment.
     */
    public class RelativeWeekday {
        private final Calendar mCalendar;

        public RelativeWeekday(Calendar calendar) {
            mCalendar = calendar;
        }

        @Override
        public String toString() {
            Calendar today = Calendar.getInstance(Locale.getDefault());
            // Both times pass through removeTimeFromDate; their difference is divided by one day
            // and rounded, so an absolute result of 0 or 1 uses the relative form, and 2 or more
            // uses the weekday name.
            if (Math.abs(Math.round((DateUtilsEx.removeTimeFromDate(mCalendar.getTimeInMillis()) -
                    DateUtilsEx.removeTimeFromDate(today.getTimeInMillis())) / (double) DateUtils.DAY_IN_MILLIS)) < 2) {
                return getRelativeDay(today);
            }
            return getWeekDay();
        }

        private String getRelativeDay(Calendar today) {
            long when = mCalendar.getTimeInMillis();
            long now = today.getTimeInMillis();
            long minResolution = DateUtils.DAY_IN_MILLIS;
            int flags = DateUtils.FORMAT_ABBREV_TIME;
            // Platform formatting with day resolution, so the result is a day-level phrase rather
            // than hours or minutes.
            return DateUtils.getRelativeTimeSpanString(when, now, minResolution, flags).toString();
        }

        private String getWeekDay() {
            // EEEE yields the full weekday name in the default locale.
            SimpleDateFormat format = new SimpleDateFormat("EEEE");
            return format.format(mCalendar.getTimeInMillis());
        }
    }


}
