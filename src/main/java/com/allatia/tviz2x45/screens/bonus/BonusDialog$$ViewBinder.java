/*
 * Connects the views in BonusDialog's layout to the dialog's fields by resource id. bind looks up
 * each required view and casts it where the field has a typed view. unbind sets the same five
 * fields back to null.
 */
package com.allatia.tviz2x45.screens.bonus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class BonusDialog$$ViewBinder<T extends BonusDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.closeDialog, "field 'close'");
    target.close = view;
    view = finder.findRequiredView(source, R.id.bannerImage, "field 'image'");
    target.image = finder.castView(view, R.id.bannerImage, "field 'image'");
    view = finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.descriptionTextView, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.shareButton, "field 'shareButton'");
    target.shareButton = view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
  }

  @Override public void unbind(T target) {
    target.close = null;
    target.image = null;
    target.descriptionTextView = null;
    target.shareButton = null;
    target.content = null;
  }
}
