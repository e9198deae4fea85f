/*
 * A ButterKnife binder for FormulaViewHolder. bind looks up each of the twelve annotated views in
 * the source by id and casts it into the matching field. A missing view makes the lookup fail, and
 * the field name is given in the error. unbind sets the same twelve fields back to null.
 */
package com.allatia.tviz2x45.screens.second_screen.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

/**
 * The type parameter lets the binder also serve subclasses of FormulaViewHolder.
 */
public class FormulaViewHolder$$ViewBinder<T extends FormulaViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One View local is reused for every lookup, and each result is cast straight into its
		// field, whose type must match the view in the layout.
		View view;
		// The quoted string is used only to name the field in the error raised when a required
		// view is not found.
		view = finder.findRequiredView(source, R.id.title_match_screen, "field 'matchTitle'");
		target.matchTitle = finder.castView(view, R.id.title_match_screen, "field 'matchTitle'");
		view = finder.findRequiredView(source, R.id.titleTextView, "field 'title'");
		target.title = finder.castView(view, R.id.titleTextView, "field 'title'");
		view = finder.findRequiredView(source, R.id.timeTextView, "field 'time'");
		target.time = finder.castView(view, R.id.timeTextView, "field 'time'");
		view = finder.findRequiredView(source, R.id.descriptionTextView, "field 'description'");
		target.description = finder.castView(view, R.id.descriptionTextView, "field 'description'");
		view = finder.findRequiredView(source, R.id.beforeEnd, "field 'beforeEndLayout'");
		target.beforeEndLayout = finder.castView(view, R.id.beforeEnd, "field 'beforeEndLayout'");
		view = finder.findRequiredView(source, R.id.ball_animation_image, "field 'animation'");
		target.animation = finder.castView(view, R.id.ball_animation_image, "field 'animation'");
		view = finder.findRequiredView(source, R.id.bgFormulaImage, "field 'background'");
		target.background = finder.castView(view, R.id.bgFormulaImage, "field 'background'");
		view = finder.findRequiredView(source, R.id.endTitle, "field 'endTitle'");
		target.endTitle = finder.castView(view, R.id.endTitle, "field 'endTitle'");
		view = finder.findRequiredView(source, R.id.endDescription, "field 'endDescription'");
		target.endDescription = finder.castView(view, R.id.endDescription, "field 'endDescription'");
		view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
		target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
		view = finder.findRequiredView(source, R.id.afterEnd, "field 'afterEndLayout'");
		target.afterEndLayout = finder.castView(view, R.id.afterEnd, "field 'afterEndLayout'");
		view = finder.findRequiredView(source, R.id.matchCard, "field 'cardView'");
		target.cardView = finder.castView(view, R.id.matchCard, "field 'cardView'");
	}

	/**
	 * After unbind, any use of these fields in the holder hits null, so the holder must not be
	 * bound to a card again.
	 */
	@Override public void unbind(T target) {
		target.matchTitle = null;
		target.title = null;
		target.time = null;
		target.description = null;
		target.beforeEndLayout = null;
		target.animation = null;
		target.background = null;
		target.endTitle = null;
		target.endDescription = null;
		target.endTime = null;
		target.afterEndLayout = null;
		target.cardView = null;
	}
}
