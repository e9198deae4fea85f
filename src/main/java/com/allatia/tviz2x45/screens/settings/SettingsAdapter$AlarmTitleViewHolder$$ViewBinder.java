/*
 * Connects the single title TextView of AlarmTitleViewHolder by id, failing if it is absent, and
 * nulls it in unbind.
 */
package com.allatia.tviz2x45.screens.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class SettingsAdapter$AlarmTitleViewHolder$$ViewBinder<T extends com.allatia.tviz2x45.screens.settings.SettingsAdapter.AlarmTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
  }
}
