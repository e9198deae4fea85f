/*
 * Renders schedule day headers (SCHEDULE_DATE entries, cast to OnAirDate) as one line: a relative
 * word or weekday name, a comma, and the day with its month name. It follows the same delegate
 * flow as the other row types, and the inflater is created lazily on the first view creation. The
 * first row in the list drops its top spacing. The nested RelativeWeekday builds a similar label
 * from a Calendar using the platform's DateUtils relative-span formatting.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import ru.zenrovik.android.utils.UtilsMethods;

public class RPLScheduleDate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "RPLScheduleDate";
    /**
     * Null until the first onCreateViewHolder, then reused for every header row.
     */
    private LayoutInflater inflater;

    private OnClickItem itemsClick;

    public RPLScheduleDate(Context context, OnClickItem click) {
        itemsClick = click;

    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only SCHEDULE_DATE entries; binding casts them to OnAirDate.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE_DATE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // The parent supplies layout params; attachToRoot is false because RecyclerView attaches
        // the row.
        return new RPLScheduleDate.ViewHolder(inflater.inflate(R.layout.item_list_on_air_schedule_date, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ((RPLScheduleDate.ViewHolder) holder).populate((OnAirDate) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Calls the holder's cleanup, which does nothing for this row.
        super.onViewRecycled(holder);
        ((RPLScheduleDate.ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private View topPadding;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            topPadding = itemView.findViewById(R.id.topPadding);
        }

        public void populate(final OnAirDate item, int position) {
            // Only the header at adapter position 0 hides its top spacing, so the list starts
            // flush while later headers stay separated from the rows above.
            topPadding.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            long date = item.getDate();
            // Day number plus month name, formatted by DateUtilsEx; this text always ends the
            // label.
            String localizedDate = DateUtilsEx.getCorrectedDate("d MMMM", date);
            Calendar calendar = Calendar.getInstance(java.util.Locale.getDefault());
            Calendar scheduleCalendar = Calendar.getInstance();
            scheduleCalendar.setTime(new Date(date));
            // Clearing the time fields turns the current moment into the start of today in the
            // default time zone, which the tomorrow and yesterday checks measure from.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long today = calendar.getTimeInMillis();
            long removedTimeFromDate = DateUtilsEx.removeTimeFromDate(date);
            String title = "";
            // Today is matched field by field on day, month and year, so any time on the current
            // date qualifies, whatever the hour.
            if (scheduleCalendar.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH) &&
                    scheduleCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                    scheduleCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                title = txtDate.getContext().getString(R.string.today) + ", ";
            } else if (today < removedTimeFromDate && removedTimeFromDate - today <= 24 * 60 * 60 * 1000) {
                title = txtDate.getContext().getString(R.string.tomorrow) + ", ";
            } else if (today > removedTimeFromDate && today - removedTimeFromDate <= 24 * 60 * 60 * 1000) {
                title = txtDate.getContext().getString(R.string.yesterday) + ", ";
            }

            // When no relative word matched, the weekday name in full form, capitalized by
            // UtilsMethods, takes its place.
            if (TextUtils.isEmpty(title)) {
                title = UtilsMethods.capitalize(DateUtilsEx.getCorrectedDate("EEEE", date)) + ", ";
            }

            // For example, a header for the current date reads as the today string, a comma, then
            // the day and month text.
            String schedDate = title + localizedDate;
            txtDate.setText(schedDate);
        }

        /**
         * Nothing to release; kept so that onViewRecycled can call it on every holder.
         */
        public void recycled() {
        }
    }

    /**
     * Formats a calendar as a relative day when it is within one calendar day of now, otherwise as
     * the weekday name.
     */
    public class RelativeWeekday {
        /**
         * The moment being labelled; the caller keeps ownership and the instance only reads it.
         */
        private final Calendar mCalendar;

        public RelativeWeekday(Calendar calendar) {
            mCalendar = calendar;
        }

        @Override
        public String toString() {
            // Today is...
            Calendar today = Calendar.getInstance(Locale.getDefault());
            // Whole calendar days between the two dates are counted, e.g. tomorrow gives 1, which
            // gives the relative form.
            long diff = Math.round((DateUtilsEx.removeTimeFromDate(mCalendar.getTimeInMillis()) -
                    DateUtilsEx.removeTimeFromDate(today.getTimeInMillis())) / (double) (1000 * 60 * 60 * 24));

            // A whole-day difference of -1, 0 or 1 gives the relative form; for example, 2 days
            // ahead gives the weekday name instead.
            if (Math.abs(diff) < 2) {
                return getRelativeDay(today);
            }
            return getWeekDay();
        }

        /**
         * minResolution is one day, so DateUtils reports the span in day units relative to the
         * current moment and never in hours or minutes.
         */
        private String getRelativeDay(Calendar today) {
            long startDay = mCalendar.getTimeInMillis();
            long currentDay = today.getTimeInMillis();
            // 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int before it is widened to
            // long.
            long oneDay = 1000 * 60 * 60 * 24;

            return DateUtils.getRelativeTimeSpanString(startDay, currentDay, oneDay,
                    DateUtils.FORMAT_ABBREV_TIME).toString();
        }

        private String getWeekDay() {
            // SimpleDateFormat with the default locale gives the full weekday name, which is then
            // capitalized.
            return UtilsMethods.capitalize(new SimpleDateFormat("EEEE").format(mCalendar.getTimeInMillis()));
        }
    }

}
