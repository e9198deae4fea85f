/*
 * Two small view helpers for this package: one sets a view's width in its layout params, the other
 * resolves the theme's selectable item background to a resource id.
 */
package ru.zenrovik.android.widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

class AndroidUtils {

    static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has not yet been added to a parent may have no params; new ones get the
        // given width and a wrap_content height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        // Params are set again even when edited in place, so the view requests a new layout.
        view.setLayoutParams(params);
    }

    /** The theme's selectableItemBackground drawable. */
    static int getSelectableItemBackground(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs true the value carries the drawable's resource id; if the theme lacks
        // the attribute it stays 0.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        return value.resourceId;
    }
}
