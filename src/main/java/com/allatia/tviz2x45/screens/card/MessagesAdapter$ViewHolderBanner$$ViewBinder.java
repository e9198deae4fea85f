/*
 * Binds and releases the six views of a banner row for MessagesAdapter.ViewHolderBanner. bind
 * looks up each id in the row through the Finder and stores it in the holder's package-visible
 * field, casting wherever the field is narrower than View. unbind clears the same six fields so
 * the holder no longer holds the row's views.
 */
package com.allatia.tviz2x45.screens.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.utils.emoji.views.EmojiconTextView;

// Generated code from Butter Knife. Do not modify!
public class MessagesAdapter$ViewHolderBanner$$ViewBinder<T extends MessagesAdapter.ViewHolderBanner> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports an error instead of returning null when an id is missing, so the
   * inflated banner row must contain all six ids. backgroundView is stored as a plain View, so it
   * needs no cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
    target.backgroundView = view;
    view = finder.findRequiredView(source, R.id.pictureImageView, "field 'picture'");
    target.picture = finder.castView(view, R.id.pictureImageView, "field 'picture'");
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'title'");
    target.title = finder.castView(view, R.id.titleTextView, "field 'title'");
    view = finder.findRequiredView(source, R.id.descriptionTextView, "field 'description'");
    target.description = finder.castView(view, R.id.descriptionTextView, "field 'description'");
    view = finder.findRequiredView(source, R.id.bannerImage, "field 'banner'");
    target.banner = finder.castView(view, R.id.bannerImage, "field 'banner'");
    view = finder.findRequiredView(source, R.id.linkTitle, "field 'link'");
    target.link = finder.castView(view, R.id.linkTitle, "field 'link'");
  }

  /**
   * Nulls exactly the fields that bind filled, in the same order.
   */
  @Override public void unbind(T target) {
    target.backgroundView = null;
    target.picture = null;
    target.title = null;
    target.description = null;
    target.banner = null;
    target.link = null;
  }
}
