/*
 * Bottom sheet for choosing a month and a year with two NumberPickers. Callers build its arguments
 * with getBundle, onCreate reads them into month and year, and onCreateView inflates the layout in
 * a dark-themed context.
 */
package ru.zenrovik.android.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import ru.zenrovik.android.R;

public class MonthSelectDialog extends BaseBottomRoundedDialog {

    private static final String YEAR = "year";
    private static final String MONTH = "month";

    private int year;
    private int month;

    private Bundle data;

    private String screen;

    private AppCompatButton btnNext;

    /**
     * Uses the same MONTH and YEAR keys that onCreate reads; if the fragment has no arguments,
     * both fields stay 0.
     */
    public static Bundle getBundle(int month, int year) {
        Bundle bundle = new Bundle();
        bundle.putInt(MONTH, month);
        bundle.putInt(YEAR, year);

        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            month = getArguments().getInt(MONTH);
            year = getArguments().getInt(YEAR);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    private NumberPicker monthp;
    private NumberPicker yearp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a ContextThemeWrapper makes the inflated views use
        // AppThemeDark, while the sheet keeps the theme returned by getTheme.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(),
                R.style.AppThemeDark));
        View view = inflater.inflate(R.layout.dialog_month_select, container, false);
        monthp = view.findViewById(R.id.month);
        yearp = view.findViewById(R.id.year);

        return view;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

}
