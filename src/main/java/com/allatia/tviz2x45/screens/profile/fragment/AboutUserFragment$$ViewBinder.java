/*
 * Binds the name field, the edit icon and the header avatar of an AboutUserFragment layout to its
 * fields, and clears them again in unbind. Each lookup uses findRequiredView, so a missing id
 * fails at bind time, and castView types each view for its field. The avatar field is filled from
 * the header_avatar id.
 */
package com.allatia.tviz2x45.screens.profile.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class AboutUserFragment$$ViewBinder<T extends AboutUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'");
    target.nameEditText = (EditText) finder.castView(view, R.id.nameEditText, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.editName, "field 'editName'");
    target.editName = (ImageView) finder.castView(view, R.id.editName, "field 'editName'");
    view = finder.findRequiredView(source, R.id.header_avatar, "field 'avatar'");
    target.avatar = (ImageView) finder.castView(view, R.id.header_avatar, "field 'avatar'");
  }

  @Override public void unbind(T target) {
    target.nameEditText = null;
    target.editName = null;
    target.avatar = null;
  }
}
