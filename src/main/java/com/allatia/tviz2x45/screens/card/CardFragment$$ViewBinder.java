/*
 * Ties CardFragment's view fields to views in the inflated layout and clears them on unbind. The
 * web view, spinner and chat button are required, so binding fails if they are missing.
 */
package com.allatia.tviz2x45.screens.card;

import android.view.View;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.web.ObservableWebView;

public class CardFragment$$ViewBinder<T extends CardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view_second_screen, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view_second_screen, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.chatFab, "field 'fabButton'");
    target.fabButton = view;
    // Optional, so this field may stay null. CardFragment checks it to decide between an embedded
    // rating table and the menu action.
    view = finder.findOptionalView(source, R.id.ratingContainer, null);
    target.ratingContainer = view;
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.fabButton = null;
    target.ratingContainer = null;
  }
}
