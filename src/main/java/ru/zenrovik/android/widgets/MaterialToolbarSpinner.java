/*
 * Horizontal container holding one AppCompatSpinner, which init creates with the
 * toolbarSpinnerStyle attribute and adds as a child. The nested abstract Adapter lets subclasses
 * supply the closed-state view and the dropdown rows. It wraps the closed-state view in an
 * inflated layout, and gives new dropdown rows a fixed width and, from API 21, a selectable
 * background. setAdapter and setOnItemSelectedListener forward to whichever spinner the field
 * currently holds.
 */
package ru.zenrovik.android.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import ru.zenrovik.android.R;

public class MaterialToolbarSpinner extends LinearLayout {
    private Spinner spinner;

    public abstract static class Adapter extends BaseAdapter {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new wrapper is built only here; the subclass view goes in at index 0, which is
            // where the reuse branch looks for it.
            if (convertView == null) {
                View v = getToolbarView(position, null, parent);
                convertView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wrapper_spinner_toolbar, parent, false);
                ((LinearLayout) convertView).addView(v, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                v.getContext().getResources().getDimensionPixelSize(R.dimen.item_toolbar_width);
            } else {
                // The return value is ignored and the wrapper is kept, so on reuse getToolbarView
                // must update the passed child in place.
                getToolbarView(position, ((LinearLayout) convertView).getChildAt(0), parent);
            }
            return convertView;
        }



        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Width and background are applied only when the row is first created; reused rows
                // keep them.
                convertView = getDownView(position, null, parent);
                AndroidUtils.setViewWidth(convertView, convertView.getContext().getResources().getDimensionPixelSize(R.dimen.item_toolbar_width));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    convertView.setBackgroundResource(AndroidUtils.getSelectableItemBackground(convertView.getContext()));
                }
            } else {
                // Whatever getDownView returns is used, even if it is a different view from the
                // one passed in.
                convertView = getDownView(position, convertView, parent);
            }
            return convertView;
        }

        public abstract View getDownView(int position, View convertView, ViewGroup parent);

        public abstract View getToolbarView(int position, View convertView, ViewGroup parent);
    }

    public MaterialToolbarSpinner(Context context) {
        super(context);
        init();
    }

    public MaterialToolbarSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialToolbarSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MaterialToolbarSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        spinner = new AppCompatSpinner(getContext(), null, R.attr.toolbarSpinnerStyle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the dropdown is shifted vertically by a dimension resource.
            int offset = getResources().getDimensionPixelSize(R.dimen.popup_dropdown_v_offset_ge_21);
            spinner.setDropDownVerticalOffset(offset);
        }
        addView(spinner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        this.spinner.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.spinner.setOnItemSelectedListener(listener);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setSpinner(Spinner spinner) {
        // Replaces only the reference used by the forwarding methods; the child added in init
        // stays in the layout.
        this.spinner = spinner;
    }


}
