/*
 * getInstance puts year, month and the optional dates array into the fragment arguments.
 * onCreateDialog reads them back and builds the dialog with the listener field as it is at that
 * moment. setOnDateSetListener therefore has to be called before the dialog is created.
 */
package ru.zenrovik.android.widgets.MonthYearPicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Shows SimpleDatePickerDialog for the given year and month (0..11), limited to the months of the
 * given dates.
 */
public class SimpleDatePickerDialogFragment extends DialogFragment {
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DATES = "dates";

    private SimpleDatePickerDialog.OnDateSetListener onDateSetListener;

    public static SimpleDatePickerDialogFragment getInstance(int year, int month, long[] dates) {
        SimpleDatePickerDialogFragment fragment = new SimpleDatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(YEAR, year);
        bundle.putInt(MONTH, month);
        // A null array is stored as given and reaches the dialog as null, which leaves every month
        // selectable.
        bundle.putLongArray(DATES, dates);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnDateSetListener(SimpleDatePickerDialog.OnDateSetListener listener) {
        this.onDateSetListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without arguments, that is, not through
        // getInstance.
        Bundle args = requireArguments();
        return new SimpleDatePickerDialog(requireContext(), onDateSetListener, args.getInt(YEAR),
                args.getInt(MONTH), args.getLongArray(DATES));
    }
}
