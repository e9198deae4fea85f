/*
 * Looks up four views by id in the source and assigns them to the matching fields of a
 * SmartTvListFragment target; unbind nulls those same fields. bind must run before the fragment
 * uses any of them.
 */
package com.allatia.tviz2x45.screens.profile.smarttv;

import android.view.View;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class SmartTvListFragment$$ViewBinder<T extends SmartTvListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.noItemsStub, "field 'noItemsStub'");
    target.noItemsStub = finder.castView(view, R.id.noItemsStub, "field 'noItemsStub'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.keyEditText, "field 'keyEditText'");
    target.keyEditText = finder.castView(view, R.id.keyEditText, "field 'keyEditText'");
    view = finder.findRequiredView(source, R.id.addTvButton, "field 'addTvButton'");
    target.addTvButton = finder.castView(view, R.id.addTvButton, "field 'addTvButton'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the target drop its references to the view hierarchy.
    target.noItemsStub = null;
    target.recyclerView = null;
    target.keyEditText = null;
    target.addTvButton = null;
  }
}
