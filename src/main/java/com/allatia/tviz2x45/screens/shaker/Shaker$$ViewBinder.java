/*
 * Binds the shaker dialog's views. bind looks up five required views by id and stores them in the
 * target's fields. title and progress are cast to ImageView and timer to TextView. beforeTitle and
 * shakingBg are stored as plain views. unbind sets all five fields back to null.
 */
package com.allatia.tviz2x45.screens.shaker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;

public class Shaker$$ViewBinder<T extends com.allatia.tviz2x45.screens.shaker.Shaker> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.shakerTitle, "field 'title'");
        target.title = (ImageView) finder.castView(view, R.id.shakerTitle, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.shakerProgress, "field 'progress'");
        target.progress = (ImageView) finder.castView(view, R.id.shakerProgress, "field 'progress'");
        view = (View) finder.findRequiredView(source, R.id.timer, "field 'timer'");
        target.timer = (TextView) finder.castView(view, R.id.timer, "field 'timer'");
        view = (View) finder.findRequiredView(source, R.id.beforeTitle, "field 'beforeTitle'");
        // beforeTitle and shakingBg are typed as View, so no cast is needed.
        target.beforeTitle = view;
        view = (View) finder.findRequiredView(source, R.id.shakingBg, "field 'shakingBg'");
        target.shakingBg = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the target's references to the inflated views.
        target.title = null;
        target.progress = null;
        target.timer = null;
        target.beforeTitle = null;
        target.shakingBg = null;
    }
}
