/*
 * Binds the profile layout's views to the fragment's fields: bind looks up the required list and
 * progress views in the source and assigns them, casting the list, and unbind sets both fields
 * back to null.
 */
package com.allatia.tviz2x45.screens.profile.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class ProfileFragment$$ViewBinder<T extends com.allatia.tviz2x45.screens.profile.fragment.ProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.progress = null;
  }
}
