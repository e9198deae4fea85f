/*
 * Renders date header rows for items of type SCHEDULE_DATE, each backed by an OnAirDate whose
 * getDate() gives epoch milliseconds. The ViewHolder shows the date as day and month name. It adds
 * a today, tomorrow or yesterday prefix from string resources when the date falls in that range
 * relative to the current moment. RelativeWeekday is a separate helper that turns a Calendar into
 * a relative day phrase near today, or a weekday name otherwise. The row has no click handling and
 * nothing to release on recycling.
 */
package ru.zenrovik.android.adapterdelegates.purchaseSubscribes;

import android.content.Context;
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

public class SecondScreenDateDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "SecondScreenDateDelegate";
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public SecondScreenDateDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Any object reporting SCHEDULE_DATE must be an OnAirDate, because onBindViewHolder casts
        // to it.
        return ((items.get(position).getObjectType() == ObjectTypes.SCHEDULE_DATE) );
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (this.inflater == null)
            this.inflater = (LayoutInflater) parent.getContext().getSystemService(Context.
                    LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_list_on_second_screen_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        OnAirDate item = (OnAirDate)items.get(position);
        final ViewHolder vh = (ViewHolder)holder;
        vh.populate(item);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        final ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }

    public class RelativeWeekday {

        /**
         * Kept by reference and read at each toString call, so changes made to the Calendar after
         * construction show in the text.
         */
        private final Calendar mCalendar;

        public RelativeWeekday(Calendar calendar) {
            mCalendar = calendar;
        }

        /**
         * Relative day name when the date is within one calendar day of today,
         * otherwise the full weekday name.
         */
        @Override
        public String toString() {

            // Taken fresh on every call, so the same object can give different text on different
            // days.
            final Calendar today = Calendar.getInstance(Locale.getDefault());

            final long calendarDay = DateUtilsEx.removeTimeFromDate(mCalendar.getTimeInMillis());
            final long todayDay = DateUtilsEx.removeTimeFromDate(today.getTimeInMillis());

            // Whole calendar days between the two dates are counted, so 31 December against
            // 1 January of the next year differs by 1.
            if (Math.abs(Math.round((calendarDay - todayDay) / (double) DateUtils.DAY_IN_MILLIS)) <2) {
                return getRelativeDay(today);
            }
            return getWeekDay();
        }

        private String getRelativeDay(Calendar today) {
            // DAY_IN_MILLIS as the minimum resolution makes the platform describe the gap in whole
            // days rather than hours or minutes; the last argument is passed as the flags value.
            return DateUtils.getRelativeTimeSpanString(mCalendar.getTimeInMillis(), today.getTimeInMillis(), DateUtils.DAY_IN_MILLIS,
                    16384).toString();
        }

        private String getWeekDay() {
            // A new formatter is built on each call with the default locale, so "EEEE" gives the
            // full weekday name in the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            return sdf.format(mCalendar.getTimeInMillis());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
        }

        public void populate(OnAirDate date) {
            // The date text is day number and full month name, for example "05 March" in an
            // English locale, with any prefix put in front of it.
            String realDate = DateUtilsEx.getCorrectedDate("dd MMMM", date.getDate());
            Calendar today = Calendar.getInstance(Locale.getDefault());
            // Uses the default time zone, as today does, so the day, month and year comparison
            // below is made in local time.
            Calendar dateDate = Calendar.getInstance();
            dateDate.setTime(new Date(date.getDate()));

            // Order matters here. The calendar match is checked before both windows, so a date
            // that falls on today's date is labelled today even when it is within a day of now.
            String prefix = "";
            long realDateInLong = DateUtilsEx.removeTimeFromDate(today.getTimeInMillis());
            // Both sides are epoch milliseconds, counted from today's midnight. A later date before
            // the midnight after tomorrow gets the tomorrow prefix, a date at most 86400000 ms
            // before today's midnight gets the yesterday prefix.
            if( dateDate.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) &&
                                dateDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                                dateDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                prefix = txtDate.getContext().getString(R.string.today)+", ";
            } else  if( realDateInLong < date.getDate() && date.getDate()  - realDateInLong < 2 * 86400000L) {
                prefix = txtDate.getContext().getString(R.string.tomorrow) +", ";
            } else  if(realDateInLong > date.getDate()&& realDateInLong - date.getDate()  <= 86400000 ) {
                prefix = txtDate.getContext().getString(R.string.yesterday)+", ";
            }
            // With no match, prefix stays empty and only the date is shown.
            txtDate.setText(prefix+realDate);

        }

        /**
         * Does nothing, since the row holds no image loads or listeners; it exists so
         * onViewRecycled can call it like the other delegates do.
         */
        public void recycled() {
        }
    }
}
