/*
 * Connects SubscribesFragment's two view fields to the views with ids noItemsStub and
 * recyclerView, failing if either is absent from the source, and sets both fields back to null on
 * unbind.
 */
package com.allatia.tviz2x45.screens.profile.subscibe;

import android.view.View;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class SubscribesFragment$$ViewBinder<T extends SubscribesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noItemsStub, "field 'noItemsStub'");
    target.noItemsStub = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.noItemsStub = null;
    target.recyclerView = null;
  }
}
