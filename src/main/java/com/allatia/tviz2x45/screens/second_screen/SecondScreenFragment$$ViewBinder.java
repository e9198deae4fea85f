/*
 * Looks up the list and progress bar views in an inflated layout by id and assigns them to a
 * SecondScreenFragment's fields; findRequiredView throws if either id is absent.
 */
package com.allatia.tviz2x45.screens.second_screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class SecondScreenFragment$$ViewBinder<T extends com.allatia.tviz2x45.screens.second_screen.SecondScreenFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
  }

  /**
   * Nulling both fields lets the fragment's own null checks on recyclerView and progressBar detect
   * a view that is gone.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.progressBar = null;
  }
}
