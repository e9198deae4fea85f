/*
 * Connects the icon, title, checkbox and divider line of AlarmItemViewHolder by id, and nulls them
 * in unbind. The line field is declared as a plain View, so the found view is assigned without a
 * cast.
 */
package com.allatia.tviz2x45.screens.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class SettingsAdapter$AlarmItemViewHolder$$ViewBinder<T extends com.allatia.tviz2x45.screens.settings.SettingsAdapter.AlarmItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.enable_checkbox, "field 'enabled'");
    target.enabled = finder.castView(view, R.id.enable_checkbox, "field 'enabled'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    // Clears all four fields set in bind.
    target.icon = null;
    target.title = null;
    target.enabled = null;
    target.line = null;
  }
}
