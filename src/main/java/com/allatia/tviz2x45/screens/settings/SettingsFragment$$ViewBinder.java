/*
 * Binds the settings fragment's recycler view. bind finds the required view by id, casts it to
 * RecyclerView and stores it in the target's field. unbind sets that field back to null.
 */
package com.allatia.tviz2x45.screens.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class SettingsFragment$$ViewBinder<T extends com.allatia.tviz2x45.screens.settings.SettingsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.alarms_recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.alarms_recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
