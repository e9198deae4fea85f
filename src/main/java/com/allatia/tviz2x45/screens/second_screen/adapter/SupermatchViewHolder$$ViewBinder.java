/*
 * Connects the nine view fields of SupermatchViewHolder to views found by resource id in a source,
 * and clears them again. bind looks up each id with findRequiredView and then casts the view to
 * the field's declared type with castView. unbind sets the same nine fields back to null. The
 * quoted field name passed with each lookup is what the Finder reports when an id cannot be found.
 */
package com.allatia.tviz2x45.screens.second_screen.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class SupermatchViewHolder$$ViewBinder<T extends com.allatia.tviz2x45.screens.second_screen.adapter.SupermatchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_match_screen, "field 'matchTitle'");
    target.matchTitle = finder.castView(view, R.id.title_match_screen, "field 'matchTitle'");
    view = finder.findRequiredView(source, R.id.timeTextView, "field 'time'");
    target.time = finder.castView(view, R.id.timeTextView, "field 'time'");
    view = finder.findRequiredView(source, R.id.ball_animation_image, "field 'animation'");
    target.animation = finder.castView(view, R.id.ball_animation_image, "field 'animation'");
    view = finder.findRequiredView(source, R.id.bgFormulaImage, "field 'background'");
    target.background = finder.castView(view, R.id.bgFormulaImage, "field 'background'");
    view = finder.findRequiredView(source, R.id.afterEnd, "field 'afterEndLayout'");
    target.afterEndLayout = finder.castView(view, R.id.afterEnd, "field 'afterEndLayout'");
    view = finder.findRequiredView(source, R.id.matchCard, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.matchCard, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.firstPlace, "field 'firstPlace'");
    target.firstPlace = finder.castView(view, R.id.firstPlace, "field 'firstPlace'");
    view = finder.findRequiredView(source, R.id.secondPlace, "field 'secondPlace'");
    target.secondPlace = finder.castView(view, R.id.secondPlace, "field 'secondPlace'");
    view = finder.findRequiredView(source, R.id.threadPlace, "field 'threadPlace'");
    target.threadPlace = finder.castView(view, R.id.threadPlace, "field 'threadPlace'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference that bind set, so the holder keeps no views until it is bound
    // again.
    target.matchTitle = null;
    target.time = null;
    target.animation = null;
    target.background = null;
    target.afterEndLayout = null;
    target.cardView = null;
    target.firstPlace = null;
    target.secondPlace = null;
    target.threadPlace = null;
  }
}
