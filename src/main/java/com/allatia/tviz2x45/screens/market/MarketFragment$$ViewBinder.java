/*
 * Finds the required view with id webView in the source and casts it into the target's webView
 * field; unbind clears that field, so MarketFragment's ButterKnife.bind and unbind drive it.
 */
package com.allatia.tviz2x45.screens.market;

import android.view.View;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.web.ObservableWebView;

public class MarketFragment$$ViewBinder<T extends MarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
