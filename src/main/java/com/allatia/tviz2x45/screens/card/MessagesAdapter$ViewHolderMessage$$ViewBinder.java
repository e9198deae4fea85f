/*
 * Binds and releases the six views of a message row for MessagesAdapter.ViewHolderMessage. bind
 * finds each id in the row, casts it to the holder field's type and stores it. unbind nulls those
 * fields again.
 */
package com.allatia.tviz2x45.screens.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

// Generated code from Butter Knife. Do not modify!
public class MessagesAdapter$ViewHolderMessage$$ViewBinder<T extends MessagesAdapter.ViewHolderMessage> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name in each call only labels the error if the view is absent or has the
   * wrong type. Several ids are shared with the banner row but land in differently named fields
   * here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'name'");
    target.name = finder.castView(view, R.id.titleTextView, "field 'name'");
    view = finder.findRequiredView(source, R.id.badge_description, "field 'message'");
    target.message = finder.castView(view, R.id.badge_description, "field 'message'");
    view = finder.findRequiredView(source, R.id.timeTextView, "field 'time'");
    target.time = finder.castView(view, R.id.timeTextView, "field 'time'");
    view = finder.findRequiredView(source, R.id.pictureImageView, "field 'pic'");
    target.pic = finder.castView(view, R.id.pictureImageView, "field 'pic'");
    view = finder.findRequiredView(source, R.id.repplyImageView, "field 'repply'");
    target.repply = finder.castView(view, R.id.repplyImageView, "field 'repply'");
    view = finder.findRequiredView(source, R.id.backgroundView, "field 'bg'");
    target.bg = finder.castView(view, R.id.backgroundView, "field 'bg'");
  }

  /**
   * Clears every field bind set, so a released holder keeps no views alive.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.message = null;
    target.time = null;
    target.pic = null;
    target.repply = null;
    target.bg = null;
  }
}
