/*
 * Binds five views from a CoinHistoryFragment layout to the fragment's fields, and clears them
 * again. bind looks up each id with findRequiredView, which fails at once if the id is absent from
 * source. The text and list views are cast to their field types, while progress, add and the empty
 * stub stay plain Views. unbind nulls the same five fields so the fragment keeps no view
 * references after teardown.
 */
package com.allatia.tviz2x45.screens.profile.coin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class CoinHistoryFragment$$ViewBinder<T extends CoinHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id countTextView fills the field named coinsTextView; the quoted text only labels
    // the field in error messages.
    view = finder.findRequiredView(source, R.id.countTextView, "field 'coinsTextView'");
    target.coinsTextView = (TextView) finder.castView(view, R.id.countTextView, "field 'coinsTextView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.add, "field 'addCoins'");
    target.addCoins = view;
    view = finder.findRequiredView(source, R.id.noItemsStub, "field 'noItemsStub'");
    target.noItemsStub = view;
  }

  /**
   * Must clear every field that bind set, or the fragment keeps references to views it no longer
   * owns.
   */
  @Override public void unbind(T target) {
    target.coinsTextView = null;
    target.recyclerView = null;
    target.progress = null;
    target.addCoins = null;
    target.noItemsStub = null;
  }
}
