/*
 * Builds an alert dialog with month and year number pickers side by side. The constructor reduces
 * the given timestamps to distinct year-month pairs. That list widens the year range and then
 * gates the OK button: the listener fires only when the chosen pair is in the list, or when the
 * list is empty. Cancel and a rejected choice both just close the dialog.
 */
package ru.zenrovik.android.widgets.MonthYearPicker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A month and year picker (month 0..11 as in Calendar). When dates are given, only the months
 * that hold one of them can be picked.
 */
public class SimpleDatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int year, int month);
    }

    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    /**
     * Distinct {year, month} pairs taken from the dates; when it is empty, every month is
     * accepted.
     */
    private final List<int[]> allowed = new ArrayList<>();

    public SimpleDatePickerDialog(Context context, final OnDateSetListener listener, int year, int month, long[] dates) {
        super(context);
        if (dates != null) {
            // Timestamps are read in the device's default time zone and locale calendar.
            Calendar c = Calendar.getInstance();
            for (long date : dates) {
                c.setTimeInMillis(date);
                int[] ym = {c.get(Calendar.YEAR), c.get(Calendar.MONTH)};
                boolean known = false;
                // A linear duplicate check, so two timestamps in the same month give a single
                // entry.
                for (int[] a : allowed) known |= a[0] == ym[0] && a[1] == ym[1];
                if (!known) allowed.add(ym);
            }
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // Month names come from the default locale, indexed 0..11 to match Calendar.MONTH.
        monthPicker.setDisplayedValues(new DateFormatSymbols().getMonths());
        monthPicker.setValue(month);
        yearPicker = new NumberPicker(context);
        // The year range spans the given year and every allowed year, so each allowed pair can be
        // reached; year 2020 with dates in 2018 and 2021 gives 2018..2021.
        int minYear = year;
        int maxYear = year;
        for (int[] a : allowed) {
            minYear = Math.min(minYear, a[0]);
            maxYear = Math.max(maxYear, a[0]);
        }
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(year);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface d, int which) -> {
            // Both pickers are read when the button is pressed; the listener is skipped if it is
            // null or the pair is not allowed.
            if (listener != null && isAllowed(yearPicker.getValue(), monthPicker.getValue())) {
                listener.onDateSet(yearPicker.getValue(), monthPicker.getValue());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface d, int which) -> {
        });
    }

    private boolean isAllowed(int year, int month) {
        if (allowed.isEmpty()) return true;
        for (int[] a : allowed) {
            if (a[0] == year && a[1] == month) return true;
        }
        return false;
    }
}
