/*
 * Connects a BonusFragment's four view fields to views found in a source through a ButterKnife
 * Finder, then clears them again. bind must run before the fragment touches those fields, and
 * unbind nulls each one so the fragment keeps no views afterward.
 */
package com.allatia.tviz2x45.screens.bonus;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class BonusFragment$$ViewBinder<T extends BonusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'pager'");
    target.pager = finder.castView(view, R.id.viewPager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.bannerImage, "field 'banner'");
    target.banner = finder.castView(view, R.id.bannerImage, "field 'banner'");
    view = finder.findRequiredView(source, R.id.dotsContainer, "field 'dotsContainer'");
    target.dotsContainer = finder.castView(view, R.id.dotsContainer, "field 'dotsContainer'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    // rootLayout is declared as a plain View, so the found view is assigned without a cast.
    target.rootLayout = view;
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.banner = null;
    target.dotsContainer = null;
    target.rootLayout = null;
  }
}
