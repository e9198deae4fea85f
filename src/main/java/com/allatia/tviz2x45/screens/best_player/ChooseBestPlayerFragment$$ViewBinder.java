/*
 * Assigns the fragment's recyclerView field from the R.id.recyclerView view when ButterKnife.bind
 * runs, going through findRequiredView so a missing view is reported with the field name, and sets
 * the field back to null on unbind.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

/**
 * INTERNAL. Also see {@link com.allatia.tviz2x45.screens.best_player.ChooseBestPlayerFragment ChooseBestPlayerFragment}.
 */
public class ChooseBestPlayerFragment$$ViewBinder<T extends com.allatia.tviz2x45.screens.best_player.ChooseBestPlayerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
