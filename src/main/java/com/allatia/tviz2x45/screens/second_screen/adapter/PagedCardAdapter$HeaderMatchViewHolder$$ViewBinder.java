/*
 * Binds a HeaderMatchViewHolder's date and banner fields to the header_text and banner views
 * through ButterKnife's finder, failing when either view is missing, and nulls both fields on
 * unbind.
 */
package com.allatia.tviz2x45.screens.second_screen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class PagedCardAdapter$HeaderMatchViewHolder$$ViewBinder<T extends PagedCardAdapter.HeaderMatchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named date is bound to the header_text id, so the field name and the view id
    // differ.
    view = finder.findRequiredView(source, R.id.header_text, "field 'date'");
    target.date = (TextView) finder.castView(view, R.id.header_text, "field 'date'");

    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (ImageView) finder.castView(view, R.id.banner, "field 'banner'");
  }

  @Override public void unbind(T target) {
    target.date = null;
    target.banner = null;
  }
}
